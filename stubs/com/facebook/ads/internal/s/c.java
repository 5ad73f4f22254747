// Stand-in for the ad SDK's event logger (the served SDK holds other classes under these names):
// ad services are not rebuilt, so each event is logged and kept in order.
package com.facebook.ads.internal.s;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class c {
    /** Each event as "kind id data". */
    public final List<String> events = new ArrayList<>();

    private void log(String kind, String id, Map<String, String> data) {
        String event = kind + " " + id + " " + data;
        events.add(event);
        Log.i("AdEvents", event);
    }

    /** A touch on the ad that is neither the close button nor the CTA. */
    public void d(String id, Map<String, String> data) {
        log("touch", id, data);
    }

    /** A CTA click made by the code rather than by the user. */
    public void q(String id, Map<String, String> data) {
        log("click", id, data);
    }

    /** A close while the browser shows. */
    public void r(String id, Map<String, String> data) {
        log("close", id, data);
    }
}
