/*
 * Listens to the song editor's range seek bar: whenever the chosen range changes, it seeks the
 * activity's media player to the range's lower bound.
 */
package belnevio.tari_ben_ne_chodu;

import android.media.MediaPlayer;

import jalvomex.dpmaker.vidstatus.activity.SongEditActivity;
import jalvomex.dpmaker.vidstatus.view.RangeSeekBar;

/**
 * A new range moves the playing song to the range's start.
 */
public class SeekBarChangeListener implements RangeSeekBar.OnRangeSeekBarChangeListener {
    private final SongEditActivity activity;

    public SeekBarChangeListener(SongEditActivity activity) {
        this.activity = activity;
    }

    public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Integer minValue, Integer maxValue) {
        MediaPlayer player = SongEditActivity.getMediaPlayer(this.activity);
        // When there is no player, the change is ignored.
        if (player != null) {
            // The lower bound is taken as milliseconds, the unit MediaPlayer.seekTo uses.
            player.seekTo(minValue);
        }
    }
}
