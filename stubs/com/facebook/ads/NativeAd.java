// Stand-in for Facebook Audience Network's NativeAd: ad services are not rebuilt here, so an ad never
// loads (isAdLoaded() is false) and its listener is only stored.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // No ad service: nothing loads.
    }

    public boolean isAdLoaded() {
        return false;
    }
}
