// Stand-in for the ad SDK's touch-data writer (the served SDK holds other classes under these
// names): it writes the touch data as a JSON object.
package com.facebook.ads.internal.w.b;

import org.json.JSONObject;

import java.util.Map;

public class k {
    public static String a(Map<String, String> touch) {
        return new JSONObject(touch).toString();
    }
}
