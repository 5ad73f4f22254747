/*
 * Negative button of the delete dialog: it only dismisses the dialog, leaving the video file and
 * the player as they are.
 */
package belnevio.tari_ben_ne_chodu;

import android.content.DialogInterface;

import jalvomex.dpmaker.vidstatus.activity.VideoPlayActivity;

/**
 * Keeps the video: closes the delete dialog.
 */
public class DeleteCancelListener implements DialogInterface.OnClickListener {
    private final VideoPlayActivity activity;

    public DeleteCancelListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
