// Stand-in for the ad SDK's shared background executor (the served SDK holds other classes under
// these names).
package com.facebook.ads.internal.w.b;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class p {
    public static final Executor a = AsyncTask.THREAD_POOL_EXECUTOR;
}
