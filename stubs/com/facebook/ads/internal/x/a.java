// Stand-in for the ad SDK's viewability check (the served SDK holds other classes under these
// names): the share of the ad view that shows on screen, in percent.
package com.facebook.ads.internal.x;

import android.graphics.Rect;
import android.view.View;

import java.util.Map;

public class a {
    private final View view;

    public a(View view) {
        this.view = view;
    }

    public void a(Map<String, String> data) {
        Rect shown = new Rect();
        long area = (long) view.getWidth() * view.getHeight();
        boolean visible = view.isShown() && area > 0 && view.getGlobalVisibleRect(shown);
        data.put("vp", String.valueOf(visible ? 100L * shown.width() * shown.height() / area : 0));
    }
}
