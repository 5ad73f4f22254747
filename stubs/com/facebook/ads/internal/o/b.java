// Stand-in for the ad SDK's error reporter (the served SDK holds other classes under these
// names): ad services are not rebuilt, so a report goes to the log.
package com.facebook.ads.internal.o;

import android.util.Log;

public class b {
    public static void a(a report) {
        Log.w("AdErrorReport", report.text);
    }
}
