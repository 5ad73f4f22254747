// Stand-in for the ad SDK's end-card data (the served SDK holds other classes under these names):
// the text of the call-to-action button.
package com.facebook.ads.internal.adapters.b;

public class h {
    private final String cta;

    public h(String cta) {
        this.cta = cta;
    }

    public String a() {
        return cta;
    }
}
