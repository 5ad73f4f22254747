/*
 * Confirm button of the delete dialog: removes the player's video file, finishes the player and
 * opens the studio with CLEAR_TOP and EXTRA_FROM_VIDEO through NavigationHelper.
 */
package belnevio.tari_ben_ne_chodu;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

import jalvomex.dpmaker.vidstatus.activity.StudioActivity;
import jalvomex.dpmaker.vidstatus.activity.VideoPlayActivity;

/**
 * Deletes the played video and returns to the studio.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    private final VideoPlayActivity activity;

    public DeleteConfirmListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result of delete is not checked, so navigation goes ahead even if the file remains.
        new File(VideoPlayActivity.getVideoPath(this.activity)).delete();
        this.activity.finish();
        Intent i = new Intent(this.activity, StudioActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("EXTRA_FROM_VIDEO", true);
        NavigationHelper.startActivity(VideoPlayActivity.getToolbar(this.activity), i);
    }
}
