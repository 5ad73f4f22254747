// Stand-in for the ad SDK's close-button styles (the served SDK holds other classes under these
// names).
package com.facebook.ads.internal.view;

public enum i$a {
    CROSS, DOWN_ARROW
}
