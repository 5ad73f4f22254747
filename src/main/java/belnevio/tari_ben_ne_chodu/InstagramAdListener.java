/*
 * Facebook interstitial listener whose one action comes on dismissal: it asks the video activity
 * to share to the Instagram package.
 */
package belnevio.tari_ben_ne_chodu;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import jalvomex.dpmaker.vidstatus.activity.VideoPlayActivity;

/**
 * After the interstitial, shares the video to Instagram.
 */
public class InstagramAdListener implements InterstitialAdListener {
    private final VideoPlayActivity activity;

    public InstagramAdListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs after the user closes the ad; all the other callbacks are empty, so sharing happens
     * only here.
     */
    public void onInterstitialDismissed(Ad ad) {
        this.activity.shareToPackage("com.instagram.android");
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
