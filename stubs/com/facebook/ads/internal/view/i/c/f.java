// Stand-in for the ad SDK's close button (the served SDK holds other classes under these names).
package com.facebook.ads.internal.view.i.c;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class f extends TextView {
    public f(Context context) {
        super(context);
        setText("X");
        setGravity(Gravity.CENTER);
    }
}
