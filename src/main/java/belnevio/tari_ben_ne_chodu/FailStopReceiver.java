/*
 * Broadcast receiver held by the preview: for any intent it receives, it stops the preview's
 * player and shows a short toast with the create_video_faild string. The intent's contents are not
 * read.
 */
package belnevio.tari_ben_ne_chodu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import jalvomex.dpmaker.vidstatus.R;
import jalvomex.dpmaker.vidstatus.activity.PreviewActivity;

/** The frame service gave up: the preview stops and says so. */
public class FailStopReceiver extends BroadcastReceiver {
    private final PreviewActivity activity;

    public FailStopReceiver(PreviewActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        PreviewActivity.getPlayer(this.activity).stop();
        Toast.makeText(this.activity, R.string.create_video_faild, Toast.LENGTH_SHORT).show();
    }
}
