package belnevio.tari_ben_ne_chodu;

import android.media.MediaPlayer;

import jalvomex.dpmaker.vidstatus.activity.SongEditActivity;

/**
 * Starts the player made by the play button at the start of the selected range.
 */
public class PlayPreparedListener implements MediaPlayer.OnPreparedListener {
    private final SongEditActivity activity;

    public PlayPreparedListener(SongEditActivity activity) {
        this.activity = activity;
    }

    public void onPrepared(MediaPlayer player) {
        player.seekTo(SongEditActivity.getRangeSeekBar(this.activity).getSelectedMinValue());
        player.start();
    }
}
