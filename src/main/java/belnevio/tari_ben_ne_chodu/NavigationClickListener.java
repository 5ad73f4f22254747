package belnevio.tari_ben_ne_chodu;

import android.view.View;

import jalvomex.dpmaker.vidstatus.activity.PreviewActivity;

/** The toolbar's back arrow goes the way of the back key. */
public class NavigationClickListener implements View.OnClickListener {
    private final PreviewActivity activity;

    public NavigationClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
