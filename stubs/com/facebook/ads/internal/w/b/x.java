// Stand-in for the ad SDK's screen-metrics and view helper (the served SDK holds other classes
// under these names): screen metrics, dp to px, and backgrounds and ids for views.
package com.facebook.ads.internal.w.b;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;

public final class x {
    public static final DisplayMetrics a = Resources.getSystem().getDisplayMetrics();
    public static final float b = a.density;

    public static int a(int dp) {
        return Math.round(dp * b);
    }

    public static void a(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static void a(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /** Gives the view an id of its own, so that layout rules can refer to it. */
    public static void a(View view) {
        view.setId(View.generateViewId());
    }
}
