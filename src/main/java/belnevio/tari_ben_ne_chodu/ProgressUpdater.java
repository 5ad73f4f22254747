package belnevio.tari_ben_ne_chodu;

import android.media.MediaPlayer;
import android.os.Handler;

import jalvomex.dpmaker.vidstatus.MyApplication;
import jalvomex.dpmaker.vidstatus.activity.SongEditActivity;
import jalvomex.dpmaker.vidstatus.service.ImageCreatorService;
import jalvomex.dpmaker.vidstatus.view.RangeSeekBar;

/**
 * Two jobs under one name. Made by SongEditActivity, it checks the playing song once a second and
 * loops it back to the range's start when it reaches the range's end. Made by
 * ImageCreatorService, it hands the frame progress in percent to the app's progress listener.
 */
public class ProgressUpdater implements Runnable {
    private final SongEditActivity activity;
    private final float percent;

    public ProgressUpdater(SongEditActivity activity) {
        this.activity = activity;
        this.percent = 0;
    }

    public ProgressUpdater(ImageCreatorService service, float percent) {
        this.activity = null;
        this.percent = percent;
    }

    public void run() {
        if (this.activity == null) {
            ProgressListener listener = MyApplication.getInstance().progressListener;
            if (listener != null) {
                listener.onProgressUpdate(this.percent);
            }
            return;
        }
        // Each play posts another updater; only this one goes on.
        Handler handler = SongEditActivity.getHandler(this.activity);
        handler.removeCallbacksAndMessages(null);
        MediaPlayer player = SongEditActivity.getMediaPlayer(this.activity);
        if (player == null || !this.activity.isPlaying) {
            return;
        }
        RangeSeekBar bar = SongEditActivity.getRangeSeekBar(this.activity);
        if (player.getCurrentPosition() >= bar.getSelectedMaxValue()) {
            player.seekTo(bar.getSelectedMinValue());
        }
        handler.postDelayed(this, 1000);
    }
}
