// Stand-in for the ad SDK's end-card footer (the served SDK holds other classes under these
// names); the given code only places it.
package com.facebook.ads.internal.view.i.c;

import android.content.Context;
import android.widget.FrameLayout;

public class o extends FrameLayout {
    public o(Context context) {
        super(context);
    }
}
