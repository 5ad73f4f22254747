package belnevio.tari_ben_ne_chodu;

import android.content.DialogInterface;

import jalvomex.dpmaker.vidstatus.activity.PreviewActivity;

/** "Go back" in the leave dialog: the preview stops and closes. */
public class BackConfirmListener implements DialogInterface.OnClickListener {
    private final PreviewActivity activity;

    public BackConfirmListener(PreviewActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        PreviewActivity.getPlayer(this.activity).stop();
        this.activity.finish();
    }
}
