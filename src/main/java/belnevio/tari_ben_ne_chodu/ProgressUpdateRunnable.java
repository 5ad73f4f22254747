/*
 * Runnable posted to the UI thread, carrying a single progress value.
 */
package belnevio.tari_ben_ne_chodu;

import jalvomex.dpmaker.vidstatus.activity.ProgressActivity;

/**
 * Sets the progress ring on the UI thread.
 */
public class ProgressUpdateRunnable implements Runnable {
    private final ProgressActivity activity;
    private final float progress;

    public ProgressUpdateRunnable(ProgressActivity activity, float progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void run() {
        // The float is truncated, so 99.9 shows as 99.
        ProgressActivity.getProgressBar(this.activity).setProgress((int) this.progress);
    }
}
