package belnevio.tari_ben_ne_chodu;

import jalvomex.dpmaker.vidstatus.activity.ProgressActivity;

/**
 * Shows the percent done on the UI thread, in the format ProgressActivity starts with.
 */
public class PercentUpdateRunnable implements Runnable {
    private final ProgressActivity activity;
    private final float percent;

    public PercentUpdateRunnable(ProgressActivity activity, float percent) {
        this.activity = activity;
        this.percent = percent;
    }

    @Override
    public void run() {
        this.activity.percent = (int) this.percent;
        this.activity.progressText.setText(this.activity.percent + "%COMPLETE...");
    }
}
