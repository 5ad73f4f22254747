/*
 * Interstitial listener for the player's back action; only dismissal does anything. Dismissal
 * finishes the player and then starts the studio with CLEAR_TOP and EXTRA_FROM_VIDEO through
 * NavigationHelper, using the player's toolbar. An ad that errors leaves the player open, because
 * onError is empty.
 */
package belnevio.tari_ben_ne_chodu;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import jalvomex.dpmaker.vidstatus.activity.StudioActivity;
import jalvomex.dpmaker.vidstatus.activity.VideoPlayActivity;

/**
 * After the interstitial, leaves the player for the studio.
 */
public class BackAdListener implements InterstitialAdListener {
    private final VideoPlayActivity activity;

    public BackAdListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    public void onInterstitialDismissed(Ad ad) {
        this.activity.finish();
        Intent i = new Intent(this.activity, StudioActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("EXTRA_FROM_VIDEO", true);
        NavigationHelper.startActivity(VideoPlayActivity.getToolbar(this.activity), i);
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
