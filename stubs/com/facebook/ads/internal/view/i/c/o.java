// Stand-in for the ad SDK's end-card footer (the served SDK holds other classes under these
// names); the end cards only place it.
package com.facebook.ads.internal.view.i.c;

import android.content.Context;
import android.widget.FrameLayout;

public class o extends FrameLayout {
    public o(Context context) {
        super(context);
    }
}
