// Stand-in for the ad SDK's image-load listener (the served SDK holds other classes under these
// names).
package com.facebook.ads.internal.view.c;

public interface e {
    void a(boolean success);
}
