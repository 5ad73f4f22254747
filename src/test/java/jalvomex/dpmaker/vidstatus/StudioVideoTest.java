/*
 * Fills the video folder with an empty "a trip.mp4" and a real one-second 64×64 clip
 * "birthday.mp4" made by ffmpeg. It then checks the studio's list and the player's share, delete
 * and back actions by reading the intents Robolectric records instead of starting other apps.
 * play() opens the player with the PATH and NAME_FILE extras that the studio's item click is
 * checked to send. assertStudioOpenedFromVideo is used by both the delete and the back test.
 */
package jalvomex.dpmaker.vidstatus;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ListView;

import belnevio.tari_ben_ne_chodu.Storage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import jalvomex.dpmaker.vidstatus.activity.StudioActivity;
import jalvomex.dpmaker.vidstatus.activity.VideoPlayActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The studio's list of saved videos and the player's share, delete and back. */
@RunWith(RobolectricTestRunner.class)
public class StudioVideoTest {
    private File video;

    @Before
    public void setUp() throws Exception {
        DeviceHelper.grantPermissions();
        DeviceHelper.mediaProvider();
        // Empties the folder first so only the two files made here are listed, whatever earlier
        // tests saved.
        Storage.deleteFile(Storage.videoDir);
        Storage.videoDir.mkdirs();
        // An empty file is enough to be listed; only birthday needs to be playable.
        new File(Storage.videoDir, "a trip.mp4").createNewFile();
        video = new File(Storage.videoDir, "birthday.mp4");
        // A one-second lavfi colour source. Exit code 0 confirms ffmpeg wrote the file.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=s=64x64:d=1", video.getPath()).start();
        assertEquals(0, p.waitFor());
    }

    private VideoPlayActivity play() {
        Intent intent = new Intent().putExtra("PATH", video.getPath()).putExtra("NAME_FILE", "birthday");
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
    }

    private static void assertStudioOpenedFromVideo() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StudioActivity.class.getName(), next.getComponent().getClassName());
        // The extra marks the studio as opened from a video.
        assertTrue(next.getBooleanExtra("EXTRA_FROM_VIDEO", false));
    }

    @Test
    public void listsTheSavedVideosAndOpensOne() {
        StudioActivity studio = Robolectric.buildActivity(StudioActivity.class).setup().get();
        ListView list = studio.findViewById(R.id.lvVideos);
        // Two entries, named without the .mp4 extension, with birthday at position 1.
        assertEquals(2, list.getCount());
        assertEquals("birthday", list.getItemAtPosition(1));
        // Clicking position 1 must send birthday's absolute path and its bare name.
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(studio).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), next.getStringExtra("PATH"));
        assertEquals("birthday", next.getStringExtra("NAME_FILE"));
    }

    @Test
    public void sharesThroughAChooserAndToAMissingAppNotAtAll() {
        VideoPlayActivity player = play();
        player.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent wrapped in the chooser carries the file URI as its stream.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(video), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // No app for this target is installed on the simulated device, so the button must start
        // nothing.
        player.findViewById(R.id.imgFacebook).performClick();
        assertNull(shadowOf(player).getNextStartedActivity());
    }

    @Test
    public void deletesAfterConfirmationAndReturnsToTheStudio() {
        VideoPlayActivity player = play();
        player.findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(video.exists());
        assertTrue(player.isFinishing());
        assertStudioOpenedFromVideo();
    }

    @Test
    public void theToolbarsBackReturnsToTheStudio() {
        VideoPlayActivity player = play();
        Toolbar toolbar = player.findViewById(R.id.toolbar);
        // Clicks every ImageButton child, which includes the navigation button, so the back arrow
        // is reached without knowing its id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(player.isFinishing());
        assertStudioOpenedFromVideo();
    }
}
