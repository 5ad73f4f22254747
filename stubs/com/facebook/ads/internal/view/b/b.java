// Stand-in for the ad SDK's browser progress bar (the served SDK holds other classes under these
// names).
package com.facebook.ads.internal.view.b;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class b extends ProgressBar {
    public b(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMax(100);
    }
}
