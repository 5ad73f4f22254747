// Stand-in for the ad SDK's CTA button metrics (the served SDK holds other classes under these
// names): a is the button's padding above and below its text, in pixels.
package com.facebook.ads.internal.view.component;

import com.facebook.ads.internal.w.b.x;

public class a_2 {
    public static final int a = x.a(12);
}
