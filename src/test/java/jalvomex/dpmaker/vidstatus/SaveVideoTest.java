/*
 * Drives the save flow under Robolectric with real media files. setUp puts three generated photos
 * into the shared application's selection. save() opens the preview, fills and confirms its name
 * dialog and returns whatever activity that starts. The tests then run the started services and
 * poll the file system until encoding finishes or is cancelled. MyApplication carries the
 * selection, the current music and the frame list between activities, and probe reads the written
 * file back through ffprobe.
 */
package jalvomex.dpmaker.vidstatus;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.Toolbar;

import belnevio.tari_ben_ne_chodu.AudioTrimmer;
import belnevio.tari_ben_ne_chodu.MediaItem;
import belnevio.tari_ben_ne_chodu.Storage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import jalvomex.dpmaker.vidstatus.activity.PreviewActivity;
import jalvomex.dpmaker.vidstatus.activity.ProgressActivity;
import jalvomex.dpmaker.vidstatus.activity.StudioActivity;
import jalvomex.dpmaker.vidstatus.data.MusicData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Saving the preview as a video: the name dialog, the encoding with its progress, and cancel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveVideoTest {
    /**
     * The singleton application; the tests set its selected images and current music and read its
     * frame list.
     */
    private MyApplication app;

    @Before
    public void setUp() {
        DeviceHelper.grantPermissions();
        app = MyApplication.getInstance();
        for (File photo : DeviceHelper.makePhotos(3)) {
            app.addSelectedImage(new MediaItem(photo.getPath()));
        }
    }

    @After
    public void tearDown() {
        // isCancelled is static and so outlives a test; resetting it keeps a cancel in one test
        // from reaching the next.
        MyApplication.isCancelled = false;
    }

    /**
     * Advances the main looper's virtual clock by ms, running every posted and delayed task that
     * comes due without real waiting.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens the preview, saves it under the name and returns the activity the save opened, if any. */
    private static Activity save(String name) {
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        ((Toolbar) preview.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.item_save, 0);
        preview.etYour.setText(name);
        preview.dialog.findViewById(R.id.tv_next).performClick();
        // One second of virtual time lets the dialog's click handling run and the next activity
        // start before it is collected.
        idle(1000);
        return DeviceHelper.openNextActivity();
    }

    /**
     * Uses error-only logging and CSV output without key prefixes, so the first stdout line is the
     * bare value, such as "4.000000" for format=duration, or null if nothing is printed. ffprobe
     * must be on the PATH.
     */
    static String probe(File video, String... args) throws Exception {
        ArrayList<String> command = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error", "-of", "csv=p=0"));
        command.addAll(Arrays.asList(args));
        command.add(video.getPath());
        Process p = new ProcessBuilder(command).start();
        String out = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
        p.waitFor();
        return out;
    }

    @Test
    public void savesTheFramesWithTheMusicShowingThePercentThenOpensTheStudio() throws Exception {
        File song = DeviceHelper.makeSong("tone", 1.5);
        app.currentMusic = new MusicData("1", "tone", song.getPath(), 1500);
        ProgressActivity progress = (ProgressActivity) save("holiday");
        assertEquals("holiday", ((Toolbar) progress.findViewById(R.id.toolbar)).getTitle());
        // Runs delayed work on the progress screen before the services it started are executed.
        idle(2000);
        DeviceHelper.runStartedServices();
        File video = new File(Storage.videoDir, "holiday.mp4");
        // Encoding runs in real time off the main thread, so this waits in 50 ms steps, up to 30 s
        // (600 × 50 ms), for the file. It idles the looper each pass so that progress posted back
        // to the screen is applied.
        for (int i = 0; i < 600 && !video.exists(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("100%COMPLETE...", progress.progressText.getText().toString());
        assertEquals(100, progress.progressBar.getProgress());
        // Two gaps between three photos, 50 frames each, shown at 2 seconds a gap.
        assertEquals(100, app.videoImageList.size());
        // Two gaps at 2 s each give 4.0 s, within 0.1 s. The audio stream must be AAC, although
        // the song is only 1.5 s long.
        assertEquals(4.0, Double.parseDouble(probe(video, "-show_entries", "format=duration")), 0.1);
        assertEquals("aac", probe(video, "-select_streams", "a", "-show_entries", "stream=codec_name"));
        // The studio opens after a delay, so 1.5 s of virtual time lets it start.
        idle(1500);
        assertTrue(DeviceHelper.openNextActivity() instanceof StudioActivity);
    }

    @Test
    public void anEmptyOrTakenNameShowsItsToastAndSavesNothing() throws Exception {
        // An empty name starts no activity, so save returns null.
        assertNull(save(""));
        assertEquals(app.getString(R.string.please_input_name_video), ShadowToast.getTextOfLatestToast());
        // A file with the same name must already exist for the name check to refuse "taken".
        Storage.videoDir.mkdirs();
        File taken = new File(Storage.videoDir, "taken.mp4");
        taken.createNewFile();
        assertNull(save("taken"));
        assertEquals(app.getString(R.string.video_name_is_exist), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelDuringTheEncodingKeepsNoVideoAndOpensTheStudioOnce() throws Exception {
        ProgressActivity progress = (ProgressActivity) save("dropped");
        idle(2000);
        DeviceHelper.runStartedServices();
        // Cancel is clicked only after the services run, so it lands during encoding.
        progress.findViewById(R.id.iv_cancel).performClick();
        // Waits in real time, up to 30 s, until the trimmer has no command running. Then 200 ms
        // more for its finishing callbacks, then virtual time so the posted studio start runs.
        for (int i = 0; i < 600 && AudioTrimmer.getInstance(app).isRunning(); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
        idle(1500);
        assertFalse(new File(Storage.videoDir, "dropped.mp4").exists());
        assertTrue(DeviceHelper.openNextActivity() instanceof StudioActivity);
        // A second null proves the studio was started exactly once.
        assertNull(DeviceHelper.openNextActivity());
        // The next project makes its frames again.
        Robolectric.buildActivity(PreviewActivity.class).setup();
        // The new preview's services must rebuild all 100 frames, so the cancelled run left
        // nothing that blocks the next project.
        DeviceHelper.runStartedServices();
        assertEquals(100, app.videoImageList.size());
    }
}
