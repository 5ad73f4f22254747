package belnevio.tari_ben_ne_chodu;

import android.media.MediaPlayer;

import jalvomex.dpmaker.vidstatus.activity.PreviewActivity;

/**
 * The preview's frame clock: while it runs, the activity shows the next tick every
 * secondsPerFrame / 50 seconds, 50 ticks making the gap between two photos.
 */
public class VideoPlayer implements Runnable {
    /**
     * Set while the clock stands still: a tap on the preview calls play() when it is set and
     * pause() otherwise.
     */
    public boolean playing = true;
    private final PreviewActivity activity;

    public VideoPlayer(PreviewActivity activity) {
        this.activity = activity;
    }

    public void play() {
        this.playing = false;
        this.activity.playbackListener.onPlaybackChanged(true);
        PreviewActivity.getHandler(this.activity).removeCallbacks(this);
        nextTick();
    }

    public void pause() {
        this.playing = true;
        PreviewActivity.getHandler(this.activity).removeCallbacks(this);
        this.activity.playbackListener.onPlaybackChanged(false);
    }

    /** Pauses and winds the frames and the music back to their start. */
    public void stop() {
        pause();
        PreviewActivity.getSeekBar(this.activity).setProgress(0);
        MediaPlayer mp = PreviewActivity.getMediaPlayer(this.activity);
        if (mp != null) {
            mp.seekTo(0);
        }
    }

    public void run() {
        PreviewActivity.runUpdateProgress(this.activity);
        if (!this.playing) {
            nextTick();
        } else if (this.activity.playMode == 1) {
            // The last tick stopped the clock: play mode 1 repeats from the first frame.
            play();
        }
    }

    private void nextTick() {
        PreviewActivity.getHandler(this.activity).postDelayed(this, (long) (this.activity.secondsPerFrame * 1000.0f / 50.0f));
    }
}
