// Stand-in for the ad SDK's touch tracker (the served SDK holds other classes under these names):
// it keeps the last touch on a view, in the view's own coordinates, with the view's size.
package com.facebook.ads.internal.w.b;

import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class w {
    private final Map<String, String> touch = new HashMap<>();

    public void a(MotionEvent event, View root, View target) {
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        touch.put("action", String.valueOf(event.getAction()));
        touch.put("x", String.valueOf(Math.round(event.getRawX() - at[0])));
        touch.put("y", String.valueOf(Math.round(event.getRawY() - at[1])));
        touch.put("width", String.valueOf(root.getWidth()));
        touch.put("height", String.valueOf(root.getHeight()));
    }

    public Map<String, String> e() {
        return new HashMap<>(touch);
    }
}
