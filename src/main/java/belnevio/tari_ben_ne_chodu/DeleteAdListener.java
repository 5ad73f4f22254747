/*
 * Interstitial listener for the player's delete action: once the ad is dismissed, the player shows
 * its delete confirmation dialog. The other callbacks do nothing, so an ad that errors never opens
 * the dialog from here.
 */
package belnevio.tari_ben_ne_chodu;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import jalvomex.dpmaker.vidstatus.activity.VideoPlayActivity;

/**
 * After the interstitial, asks whether to delete the video.
 */
public class DeleteAdListener implements InterstitialAdListener {
    private final VideoPlayActivity activity;

    public DeleteAdListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    public void onInterstitialDismissed(Ad ad) {
        VideoPlayActivity.invokeShowDeleteDialog(this.activity);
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
