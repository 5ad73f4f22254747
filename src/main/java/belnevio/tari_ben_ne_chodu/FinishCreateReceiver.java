package belnevio.tari_ben_ne_chodu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jalvomex.dpmaker.vidstatus.activity.ProgressActivity;

/**
 * Receives "Finish_create" when the video is saved and goes on to the studio.
 */
public class FinishCreateReceiver extends BroadcastReceiver {
    private final ProgressActivity activity;

    public FinishCreateReceiver(ProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ProgressActivity.returnToStudio(this.activity);
    }
}
