package belnevio.tari_ben_ne_chodu;

import android.view.View;

import jalvomex.dpmaker.vidstatus.MyApplication;
import jalvomex.dpmaker.vidstatus.activity.ProgressActivity;

/**
 * Cancels the save: the frame and encoding services stop on the flag, the partial video is
 * dropped and the studio opens.
 */
public class CancelClickListener implements View.OnClickListener {
    private final ProgressActivity activity;

    public CancelClickListener(ProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MyApplication.isCancelled = true;
        Storage.tempVideoFile.delete();
        ProgressActivity.returnToStudio(this.activity);
    }
}
