/*
 * Exercises the video preview screen. openPreview copies generated photos into the device's
 * Pictures/Camera folder, adds them to the application's selection and builds PreviewActivity.
 * DeviceHelper.runStartedServices then runs the frame-making service that the activity started,
 * which fills app.videoImageList and reports to app.progressListener. For three photos the tests
 * expect 50 list entries for each of the two gaps, 22 of them transition images named img00 to
 * img21 in Storage.getImageDirectory(theme, gap). Playback, seeking, theme change, music and photo
 * results and the back dialog are then checked against that list, the seek bar and the media
 * player.
 */
package jalvomex.dpmaker.vidstatus;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import belnevio.tari_ben_ne_chodu.MediaItem;
import belnevio.tari_ben_ne_chodu.ProgressListener;
import belnevio.tari_ben_ne_chodu.Storage;
import belnevio.tari_ben_ne_chodu.TabOneFragment;
import belnevio.tari_ben_ne_chodu.TabTwoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jalvomex.dpmaker.vidstatus.activity.PreviewActivity;
import jalvomex.dpmaker.vidstatus.activity.SelectImageActivity;
import jalvomex.dpmaker.vidstatus.activity.SongEditActivity;
import jalvomex.dpmaker.vidstatus.data.MusicData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class PreviewTest {
    private MyApplication app;
    /**
     * Collects each onProgressUpdate value in order, for the frames test.
     */
    private final List<Float> progress = new ArrayList<>();

    @Test
    public void framesMoveFromEachPhotoToTheNext() {
        File[] photos = DeviceHelper.makePhotos(3);
        openPreview(photos);
        // The listener is set after the activity starts but before the service runs, so it
        // receives every update.
        app.progressListener = new ProgressListener() {
            public void onProgressUpdate(float p) {
                progress.add(p);
            }

            public void onTimeUpdate(float p) {
            }
        };
        assertEquals(1, DeviceHelper.runStartedServices());
        idle(0);
        // Three photos give two gaps of 22 + 28 entries, which is 100. There must be one progress
        // call per entry, strictly rising and ending at 100.
        assertEquals(2 * (22 + 28), app.videoImageList.size());
        assertEquals(app.videoImageList.size(), progress.size());
        assertEquals(100f, progress.get(progress.size() - 1), 0.01f);
        for (int i = 1; i < progress.size(); i++) {
            assertTrue(progress.get(i) > progress.get(i - 1));
        }
        for (int t = 0; t < 2; t++) {
            File dir = Storage.getImageDirectory(app.getSelectedTheme(), t);
            int from = centre(BitmapFactory.decodeFile(photos[t].getPath()));
            int to = centre(BitmapFactory.decodeFile(photos[t + 1].getPath()));
            // Each gap has exactly the frames img00 to img21.
            assertFalse(new File(dir, "img22.jpg").exists());
            double last = Double.MAX_VALUE;
            for (int f = 0; f < 22; f++) {
                Bitmap frame = BitmapFactory.decodeFile(new File(dir, String.format("img%02d.jpg", f)).getPath());
                double toFrom = distance(frame, from), toTo = distance(frame, to);
                // Frame 0 must lie within a mean distance of 8 of the first photo and frame 21
                // within 8 of the next. Frame 10 must be farther than 8 from both, since it is
                // mid-change. Other frames are unchecked here.
                assertTrue("transition " + t + " frame " + f, f == 0 ? toFrom < 8 : f == 21 ? toTo < 8 : f != 10 || toFrom > 8 && toTo > 8);
                // The distance to the target photo may grow by at most 3 from one frame to the
                // next, so frames move steadily toward it.
                assertTrue("transition " + t + " frame " + f, toTo <= last + 3);
                last = toTo;
            }
        }
    }

    @Test
    public void twoPhotosOrAnUnreadableOneStopThePreviewWithAMessage() throws Exception {
        File[] two = DeviceHelper.makePhotos(2);
        File broken = new File(two[0].getParentFile(), "broken.jpg");
        Files.write(broken.toPath(), "not a photo".getBytes());
        // Three failing inputs are tried in turn: only two photos, an unreadable file in the
        // middle, and an unreadable file first.
        for (File[] photos : new File[][]{two, {two[0], broken, two[1]}, {broken, two[0], two[1]}}) {
            app = (MyApplication) RuntimeEnvironment.getApplication();
            app.selectedImages.clear();
            PreviewActivity a = openPreview(photos);
            // Cleared after the activity opens, so only toasts from the service run are seen.
            ShadowToast.reset();
            DeviceHelper.runStartedServices();
            idle(0);
            assertEquals(a.getString(R.string.create_video_faild), ShadowToast.getTextOfLatestToast());
            // Playback never gets handed over on failure, so playing stays true.
            assertTrue(a.player.playing);
            a.finish();
        }
    }

    @Test
    public void playsPausesOnTapAndSeeksOnlyWithinTheFramesMade() throws Exception {
        PreviewActivity a = openPreview(DeviceHelper.makePhotos(3));
        DeviceHelper.runStartedServices();
        awaitPlaying(a);
        // Two seconds of looper time must move the bar at least 25 ticks.
        idle(2000);
        SeekBar bar = PreviewActivity.getSeekBar(a);
        assertTrue(bar.getProgress() >= 25);
        assertNotEquals("00:00", PreviewActivity.getTimeText(a).getText().toString());
        assertEquals(View.GONE, a.loader.getVisibility());
        View clicker = a.findViewById(R.id.video_clicker);
        // The first tap pauses, so one second later the bar has not moved; the second tap resumes
        // it.
        clicker.performClick();
        int at = bar.getProgress();
        idle(1000);
        assertEquals(at, bar.getProgress());
        clicker.performClick();
        idle(400);
        assertTrue(bar.getProgress() > at);
        idle(4000);
        // The last frame went by and the frames play again from the first.
        assertTrue(bar.getProgress() < at);
        // Keeps only the first 50 frame paths. A drag to 90 must then be held at 50.
        app.videoImageList.subList(50, app.videoImageList.size()).clear();
        idle(100);
        a.onStartTrackingTouch(bar);
        bar.setProgress(90);
        assertEquals(50, bar.getProgress());
    }

    @Test
    public void anotherThemeRendersTheFramesAgain() {
        PreviewActivity a = openPreview(DeviceHelper.makePhotos(3));
        DeviceHelper.runStartedServices();
        // Picking the Fade tab must clear the frames and start one new service run, which makes
        // 100 frames again. The last of them sits in Fade's second gap folder.
        View fade = findText(tab(a, TabOneFragment.class), "Fade");
        fade.performClick();
        assertEquals("Fade", app.getSelectedTheme());
        assertEquals(0, app.videoImageList.size());
        assertEquals(1, DeviceHelper.runStartedServices());
        assertEquals(100, app.videoImageList.size());
        assertTrue(((String) app.videoImageList.get(99)).contains("/Fade/1/"));
        // The second gap was a slide under the first theme; fading, its middle frame is alike all over.
        Bitmap middle = BitmapFactory.decodeFile(new File(Storage.getImageDirectory("Fade", 1), "img10.jpg").getPath());
        // Compares two pixels 340 apart on row 180; averaged channel difference below 8 means the
        // row is nearly uniform.
        assertTrue(diff(middle.getPixel(150, 180), middle.getPixel(490, 180)) < 8);
        a.finish();
    }

    @Test
    public void musicAndPhotoResultsRestartMusicAndFrames() throws Exception {
        PreviewActivity a = openPreview(DeviceHelper.makePhotos(3));
        DeviceHelper.runStartedServices();
        awaitPlaying(a);
        File song = DeviceHelper.putSongs(DeviceHelper.makeSong("Tone", 3)).get(0);
        View tab = tab(a, TabTwoFragment.class);
        tab.findViewById(R.id.btnMusic).performClick();
        ShadowActivity.IntentForResult music = shadowOf(a).getNextStartedActivityForResult();
        // The music button must start SongEditActivity for request code 101. The chosen song is
        // put into app.currentMusic directly before the result is faked.
        assertEquals(101, music.requestCode);
        assertEquals(SongEditActivity.class.getName(), music.intent.getComponent().getClassName());
        app.currentMusic = new MusicData("1", "Tone", song.getPath(), 3000);
        shadowOf(a).receiveResult(music.intent, Activity.RESULT_OK, null);
        idle(200);
        assertTrue(PreviewActivity.getMediaPlayer(a).isPlaying());
        // A new song restarts playback, so the bar is back near the start.
        assertTrue(PreviewActivity.getSeekBar(a).getProgress() <= 6);
        // A drag moves the music along, 50 ticks a photo.
        SeekBar bar = PreviewActivity.getSeekBar(a);
        a.onStartTrackingTouch(bar);
        bar.setProgress(25);
        a.onStopTrackingTouch(bar);
        idle(0);
        int at = PreviewActivity.getMediaPlayer(a).getCurrentPosition();
        // 25 ticks is half a photo, so the expected position is about secondsPerFrame × 500 ms,
        // with a 20-tick margin. With secondsPerFrame 2 the window is 1000 to 1041 ms.
        assertTrue(at + " ms", at >= a.secondsPerFrame * 500 && at <= a.secondsPerFrame * 520 + 1);
        // Music chosen again releases the earlier player.
        MediaPlayer first = PreviewActivity.getMediaPlayer(a);
        shadowOf(a).receiveResult(music.intent, Activity.RESULT_OK, null);
        // END is the shadow player's state after release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        tab.findViewById(R.id.btnPhotos).performClick();
        ShadowActivity.IntentForResult photos = shadowOf(a).getNextStartedActivityForResult();
        // The photos button must start SelectImageActivity for request code 103 with
        // extra_from_preview. Its result resets the bar to 100 and clears the frames until one
        // more service run remakes all 100.
        assertEquals(103, photos.requestCode);
        assertEquals(SelectImageActivity.class.getName(), photos.intent.getComponent().getClassName());
        assertTrue(photos.intent.hasExtra("extra_from_preview"));
        shadowOf(a).receiveResult(photos.intent, Activity.RESULT_OK, null);
        assertEquals(100, PreviewActivity.getSeekBar(a).getMax());
        assertEquals(0, app.videoImageList.size());
        assertEquals(1, DeviceHelper.runStartedServices());
        assertEquals(100, app.videoImageList.size());
    }

    @Test
    public void backAsksFirstAndLeavesOnlyOnGoBack() {
        PreviewActivity a = openPreview(DeviceHelper.makePhotos(3));
        // The seek bar and the tabs show below the frame box, which the preview image sizes.
        assertEquals(PreviewActivity.getPreviewImage(a).getHeight(), a.findViewById(R.id.video_clicker).getHeight());
        assertTrue(PreviewActivity.getSeekBar(a).getGlobalVisibleRect(new Rect()) && a.findViewById(R.id.tabLayout).getGlobalVisibleRect(new Rect()));
        // The negative button must leave the activity open. Only the positive button, labelled
        // go_back, finishes it.
        a.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(a.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(a.isFinishing());
        a.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.go_back), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(a.isFinishing());
    }

    /**
     * Permissions are granted before the activity is built. idle(0) runs already-posted work
     * without moving the clock.
     */
    private PreviewActivity openPreview(File[] photos) {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        DeviceHelper.grantPermissions();
        for (File photo : DeviceHelper.putPhotos("Camera", photos)) {
            app.addSelectedImage(new MediaItem(photo.getPath()));
        }
        PreviewActivity a = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        idle(0);
        return a;
    }

    /**
     * Moves the main looper's clock ahead by ms and runs every task due by then.
     */
    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** The playback thread hands over to the main thread once the first frames exist. */
    private static void awaitPlaying(PreviewActivity a) throws InterruptedException {
        // Polls up to 200 times with 20 ms of real sleep, about 4 s, running the looper each time.
        // It fails if playback has still not been handed over.
        for (int i = 0; i < 200 && a.player.playing; i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertFalse(a.player.playing);
    }

    /**
     * Returns the view of the first shown fragment of the given type, or throws AssertionError if
     * there is none.
     */
    private static View tab(PreviewActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly; returns null
     * when no view matches.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** Mean colour distance to c along the middle row of the photo's part of the frame. */
    private static double distance(Bitmap frame, int c) {
        double sum = 0;
        for (int x = 100; x < 540; x++) {
            sum += diff(frame.getPixel(x, 180), c);
        }
        return sum / 440;
    }

    /**
     * Mean of the three channel differences, truncated by integer division. For example, 30, 0, 0
     * gives 10, and 2, 2, 1 gives 1.
     */
    private static int diff(int a, int b) {
        return (Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b))) / 3;
    }
}
