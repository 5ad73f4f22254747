package belnevio.tari_ben_ne_chodu;

import android.media.MediaPlayer;

import jalvomex.dpmaker.vidstatus.activity.SongEditActivity;
import jalvomex.dpmaker.vidstatus.view.RangeSeekBar;

/**
 * The listener of the range set up for the first song: a new range moves its player to the start.
 */
public class InitialSeekListener implements RangeSeekBar.OnRangeSeekBarChangeListener {
    private final SongEditActivity activity;

    public InitialSeekListener(SongEditActivity activity) {
        this.activity = activity;
    }

    public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Integer minValue, Integer maxValue) {
        MediaPlayer player = SongEditActivity.getMediaPlayer(this.activity);
        if (player != null) {
            player.seekTo(minValue);
        }
    }
}
