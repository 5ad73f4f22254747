// Stand-in for the ad SDK's error report (the served SDK holds other classes under these names):
// the failure's stack trace with optional extra data.
package com.facebook.ads.internal.o;

import android.util.Log;

import java.util.Map;

public class a {
    final String text;

    private a(String text) {
        this.text = text;
    }

    public static a a(Throwable error, Map<String, String> extra) {
        String text = Log.getStackTraceString(error);
        return new a(extra == null ? text : extra + "\n" + text);
    }
}
