// Stand-in for the ad SDK's CTA callback (the served SDK holds other classes under these names).
package com.facebook.ads.internal.view.component;

public interface a$a {
    void a();
}
