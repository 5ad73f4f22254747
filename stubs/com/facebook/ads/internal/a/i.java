// Stand-in for the ad SDK's click action (the served SDK holds other classes under these names):
// the URL to open and the data sent with the click; ad services are not rebuilt, so the click is
// logged.
package com.facebook.ads.internal.a;

import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class i {
    private final Uri url;
    final Map<String, String> data = new HashMap<>();

    public i(Uri url) {
        this.url = url;
    }

    public void a(Map<String, String> extra) {
        data.putAll(extra);
    }

    public Uri c() {
        return url;
    }

    public void a() {
        Log.i("AdClick", url + " " + data);
    }
}
