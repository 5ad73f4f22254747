package belnevio.tari_ben_ne_chodu;

import android.view.View;

import jalvomex.dpmaker.vidstatus.activity.VideoPlayActivity;

/**
 * The player's toolbar navigation: the same as the back key.
 */
public class BackClickListener implements View.OnClickListener {
    private final VideoPlayActivity activity;

    public BackClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
