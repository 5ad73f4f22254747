/*
 * Listener for one native banner ad in the preview. The banner's container becomes visible only
 * when the loaded ad is the very object this listener was built with; any error hides it.
 */
package belnevio.tari_ben_ne_chodu;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import jalvomex.dpmaker.vidstatus.activity.PreviewActivity;

/** Shows the banner's place in the preview once its ad has loaded, and hides it on an error. */
public class BannerAdListener implements NativeAdListener {
    private final PreviewActivity activity;
    private final NativeBannerAd nativeBannerAd;

    public BannerAdListener(PreviewActivity activity, NativeBannerAd nativeBannerAd) {
        this.activity = activity;
        this.nativeBannerAd = nativeBannerAd;
    }

    public void onAdLoaded(Ad ad) {
        // This is an identity comparison: a load reported for another ad leaves the container as
        // it is.
        if (ad == this.nativeBannerAd) {
            PreviewActivity.getViewLayout(this.activity).setVisibility(View.VISIBLE);
        }
    }

    public void onError(Ad ad, AdError adError) {
        PreviewActivity.getViewLayout(this.activity).setVisibility(View.GONE);
    }

    public void onMediaDownloaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
