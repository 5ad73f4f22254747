package belnevio.tari_ben_ne_chodu;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import jalvomex.dpmaker.vidstatus.activity.VideoPlayActivity;

/**
 * The player's native ad listener. The ad service is not rebuilt and no ad ever loads, so there
 * is nothing to show.
 */
public class PlayerNativeAdListener implements NativeAdListener {
    private final VideoPlayActivity activity;
    private final NativeAd nativeAd;

    public PlayerNativeAdListener(VideoPlayActivity activity, NativeAd nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    public void onMediaDownloaded(Ad ad) {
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
