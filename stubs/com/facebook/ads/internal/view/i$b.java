// Stand-in for the ad SDK's toolbar close listener (the served SDK holds other classes under these
// names).
package com.facebook.ads.internal.view;

public interface i$b {
    void a();
}
