/*
 * Exercises the song picker against songs generated on disk and registered with the media
 * provider. putSongs adds three songs out of name order. open builds the activity and waits in
 * real time until its background load has produced the list and the adapter. The tests then press
 * the transport buttons, drag the range bar and press add. Playback is checked through the shadow
 * MediaPlayer's recorded data source. Trimming runs a real command, so its results are awaited
 * with waitFor rather than by idling alone. The last test drives AudioTrimmer directly.
 */
package jalvomex.dpmaker.vidstatus;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import belnevio.tari_ben_ne_chodu.AudioTrimmer;
import belnevio.tari_ben_ne_chodu.CommandException;
import belnevio.tari_ben_ne_chodu.ExecuteCallback;
import belnevio.tari_ben_ne_chodu.MediaItem;
import belnevio.tari_ben_ne_chodu.Storage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import jalvomex.dpmaker.vidstatus.activity.PreviewActivity;
import jalvomex.dpmaker.vidstatus.activity.SongEditActivity;
import jalvomex.dpmaker.vidstatus.view.RangeSeekBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SongEditTest {
    /**
     * The three named songs in the order they were added (Bravo, Alpha, Charlie), without any
     * extra files passed to putSongs.
     */
    private List<File> songs;

    @Before
    public void setUp() {
        DeviceHelper.grantPermissions();
        DeviceHelper.mediaProvider();
    }

    private void putSongs(File... more) {
        // copyOf pads the extras with three empty slots for the named songs, so the extras come
        // first. subList then drops them. For example, putSongs(flac) gives all = [flac, Bravo,
        // Alpha, Charlie] and songs = [Bravo 4 s, Alpha 3 s, Charlie 5 s].
        File[] all = Arrays.copyOf(more, more.length + 3);
        all[more.length] = DeviceHelper.makeSong("Bravo", 4);
        all[more.length + 1] = DeviceHelper.makeSong("Alpha", 3);
        all[more.length + 2] = DeviceHelper.makeSong("Charlie", 5);
        songs = DeviceHelper.putSongs(all).subList(more.length, all.length);
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Polls every 20 ms for up to 30 s of wall time, draining the main looper each pass so
        // results posted from background threads are delivered. The assert fails the test on
        // timeout.
        long end = System.currentTimeMillis() + 30000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private static SongEditActivity open() throws Exception {
        return open(null);
    }

    private static SongEditActivity open(Intent intent) throws Exception {
        final SongEditActivity a = Robolectric.buildActivity(SongEditActivity.class, intent).setup().get();
        // The list is loaded off the main thread, so the screen is usable only once both the music
        // list and the adapter exist.
        waitFor(() -> SongEditActivity.getMusicList(a) != null && ((RecyclerView) a.findViewById(R.id.rvMusicList)).getAdapter() != null);
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_name_song)).getText().toString();
    }

    private static void assertPlaying(SongEditActivity a, File song) {
        MediaPlayer player = SongEditActivity.getMediaPlayer(a);
        assertTrue(player.isPlaying());
        // Wraps the path in DataSource so it compares the same way the shadow records it.
        assertEquals(DataSource.toDataSource(song.getPath()), shadowOf(player).getDataSource());
    }

    /** Drags a thumb of the range bar from one fraction of its width to another. */
    private static void drag(RangeSeekBar bar, float from, float to) {
        // Events sit at mid-height, with x as the fraction of the width: 0 grabs the left (min)
        // thumb and 1 the right (max) thumb. All three events share one timestamp.
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from * bar.getWidth(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to * bar.getWidth(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to * bar.getWidth(), y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static File output() {
        // The fixed file the add button's trim writes, which the add and failure tests inspect.
        return new File(Storage.audioDir, "temp1.mp3");
    }

    @Test
    public void listsTheDeviceSongsAndPlaysTheFirst() throws Exception {
        putSongs();
        SongEditActivity a = open();
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.rvMusicList)).getAdapter().getItemCount());
        // Alpha shows first although it was added second, so the test expects the list in name
        // order: Alpha, Bravo, Charlie. Alpha is songs.get(1).
        assertEquals("Alpha", title(a));
        click(a, R.id.iv_play);
        assertPlaying(a, songs.get(1));
    }

    @Test
    public void nextPreviousPlayAndPauseMoveThroughTheSongs() throws Exception {
        putSongs();
        SongEditActivity a = open();
        click(a, R.id.iv_next);
        assertEquals("Bravo", title(a));
        assertPlaying(a, songs.get(0));
        click(a, R.id.iv_next);
        // Two more nexts from Bravo end on Charlie, so next at the last song stays there rather
        // than wrapping.
        click(a, R.id.iv_next);
        assertPlaying(a, songs.get(2));
        click(a, R.id.iv_previous);
        assertPlaying(a, songs.get(0));
        // Play toggles: this press pauses, and the next resumes the same song.
        click(a, R.id.iv_play);
        assertFalse(SongEditActivity.getMediaPlayer(a).isPlaying());
        click(a, R.id.iv_play);
        assertPlaying(a, songs.get(0));
        RecyclerView list = a.findViewById(R.id.rvMusicList);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Charlie", title(a));
        assertPlaying(a, songs.get(2));
        // The last song, when the player can't load it, stays shown.
        ShadowMediaPlayer.addException(DataSource.toDataSource(songs.get(2).getPath()), new IOException("unreadable"));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Charlie", title(a));
    }

    @Test
    public void theRangeSetsWherePlaybackStartsAndLoopsAtItsEnd() throws Exception {
        putSongs();
        SongEditActivity a = open();
        RangeSeekBar bar = SongEditActivity.getRangeSeekBar(a);
        // Min thumb to 40% and max thumb to 70% of the width. On Alpha's 3000 ms that is about
        // 1200 and 2100 ms, and the 800/2400 bounds leave room for the thumbs' padding.
        drag(bar, 0, 0.4f);
        drag(bar, 1, 0.7f);
        int min = bar.getSelectedMinValue();
        int max = bar.getSelectedMaxValue();
        assertTrue(min > 800 && max < 2400 && max - min > 500);
        click(a, R.id.iv_play);
        MediaPlayer player = SongEditActivity.getMediaPlayer(a);
        assertTrue(player.isPlaying());
        // Playback must begin exactly at the selected minimum.
        assertEquals(min, player.getCurrentPosition());
        // 2.5 s is longer than the selected range. Still playing below max + 1000 shows playback
        // was sent back instead of running on to Alpha's end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(player.isPlaying());
        int position = player.getCurrentPosition();
        assertTrue(position + " in " + min + ".." + max, position >= min && position < max + 1000);
    }

    @Test
    public void addWritesTheChosenWholeSecondsAsTheCurrentMusicThatThePreviewPlays() throws Exception {
        putSongs();
        MyApplication app = MyApplication.getInstance();
        // The preview needs selected photos before it opens.
        for (File photo : DeviceHelper.makePhotos(3)) {
            app.addSelectedImage(new MediaItem(photo.getPath()));
        }
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        preview.findViewById(R.id.btnMusic).performClick();
        // Reusing the preview's own request opens the picker as its child, so the result can be
        // fed back later.
        Intent request = shadowOf(preview).getNextStartedActivity();
        final SongEditActivity a = open(request);
        // Two nexts from Alpha select Charlie, 5000 ms long.
        click(a, R.id.iv_next);
        click(a, R.id.iv_next);
        RangeSeekBar bar = SongEditActivity.getRangeSeekBar(a);
        drag(bar, 0, 0.3f);
        drag(bar, 1, 0.9f);
        // Each end is truncated to whole seconds separately: 1520 and 4480 ms give 4 − 1 = 3 s,
        // the length the written file must have within 60 ms.
        int seconds = bar.getSelectedMaxValue() / 1000 - bar.getSelectedMinValue() / 1000;
        click(a, R.id.tv_add_music);
        // The trim runs as a real process, so this waits for the screen to finish.
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(seconds * 1000, DeviceHelper.durationMs(output()), 60);
        assertEquals(output().getPath(), app.currentMusic.path);
        assertEquals("Charlie", app.currentMusic.title);
        // Delivers the picker's result to the preview, whose player must then hold the trimmed
        // file.
        shadowOf(preview).receiveResult(request, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertEquals(DeviceHelper.durationMs(output()), PreviewActivity.getMediaPlayer(preview).getDuration());
    }

    @Test
    public void aFlacFileOrARangeUnderOneSecondShowsItsToastAndWritesNothing() throws Exception {
        File mp3 = DeviceHelper.makeSong("Zulu", 1);
        // Converts the 1-second mp3 to FLAC with ffmpeg. putSongs(flac) places it ahead of the
        // three named songs.
        File flac = new File(mp3.getParentFile(), "Zulu.flac");
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-i", mp3.getPath(), flac.getPath()).start().waitFor());
        putSongs(flac);
        SongEditActivity a = open();
        // Removes output from earlier tests so the final existence check means something.
        output().delete();
        // The max thumb at 10% of Alpha's 3000 ms leaves about 300 ms, below the one-second
        // minimum.
        drag(SongEditActivity.getRangeSeekBar(a), 1, 0.1f);
        click(a, R.id.tv_add_music);
        assertEquals(a.getString(R.string.time_fail), ShadowToast.getTextOfLatestToast());
        // Three nexts from Alpha pass Bravo and Charlie and reach the FLAC file, the fourth entry.
        for (int i = 0; i < 3; i++) {
            click(a, R.id.iv_next);
        }
        click(a, R.id.tv_add_music);
        assertEquals(a.getString(R.string.not_support_this_file), ShadowToast.getTextOfLatestToast());
        assertFalse(output().exists());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aSongThatFfmpegCannotReadShowsTheToastAndStays() throws Exception {
        putSongs();
        SongEditActivity a = open();
        // Deleting Alpha's file after it was listed makes the trim command fail.
        assertTrue(songs.get(1).delete());
        click(a, R.id.tv_add_music);
        // The failure is reported from the background command, so this waits for any toast.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(a.getString(R.string.not_support_this_file), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void withNoSongsAddClosesTheScreen() throws Exception {
        // With no songs on the device, the title is empty and add just closes the screen.
        SongEditActivity a = open();
        assertEquals("", title(a));
        click(a, R.id.tv_add_music);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aSecondCommandIsRefusedWhileOneRuns() throws Exception {
        AudioTrimmer trimmer = AudioTrimmer.getInstance(RuntimeEnvironment.getApplication());
        // A one-element array lets the anonymous callback set a flag that the lambda below reads.
        final boolean[] done = new boolean[1];
        ExecuteCallback callback = new ExecuteCallback() {
            public void onProgress(String line) {
            }

            public void onSuccess(String output) {
                done[0] = true;
            }

            public void onFailure(String output) {
                fail(output);
            }
        };
        // A two-second sine source written to the null muxer keeps this command running while the
        // second execute is tried.
        trimmer.execute(new String[]{"-f", "lavfi", "-i", "sine=duration=2", "-f", "null", "-"}, callback);
        try {
            // The second call must throw CommandException at once; reaching fail() means it was
            // accepted.
            trimmer.execute(new String[]{"-version"}, callback);
            fail();
        } catch (CommandException expected) {
        }
        // Once the first command reports success, the trimmer must no longer count as running.
        waitFor(() -> done[0]);
        assertFalse(trimmer.isRunning());
    }
}
