package belnevio.tari_ben_ne_chodu;

import android.media.MediaPlayer;

import jalvomex.dpmaker.vidstatus.activity.SongEditActivity;

/**
 * Starts the player of a newly chosen song at the start of the selected range.
 */
public class PreviewPreparedListener implements MediaPlayer.OnPreparedListener {
    private final SongEditActivity activity;

    public PreviewPreparedListener(SongEditActivity activity) {
        this.activity = activity;
    }

    public void onPrepared(MediaPlayer player) {
        player.seekTo(SongEditActivity.getRangeSeekBar(this.activity).getSelectedMinValue());
        player.start();
    }
}
