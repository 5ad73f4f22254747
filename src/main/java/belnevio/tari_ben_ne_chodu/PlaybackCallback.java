/*
 * PlaybackListener that, on each start or stop, sets the button icon and resumes or pauses the
 * music through PreviewActivity's static helpers.
 */
package belnevio.tari_ben_ne_chodu;

import jalvomex.dpmaker.vidstatus.R;
import jalvomex.dpmaker.vidstatus.activity.PreviewActivity;

/** Keeps the play/pause icon and the music in step with the preview's clock. */
public class PlaybackCallback implements PlaybackListener {
    private final PreviewActivity activity;

    public PlaybackCallback(PreviewActivity activity) {
        this.activity = activity;
    }

    public void onPlaybackChanged(boolean playing) {
        // While playing, the button offers pause; while stopped, it offers play.
        if (playing) {
            PreviewActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.ic_pause_black_24dp);
            PreviewActivity.resumeMusic(this.activity);
        } else {
            PreviewActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.ic_play_arrow_black_24dp);
            PreviewActivity.pauseMusic(this.activity);
        }
    }
}
