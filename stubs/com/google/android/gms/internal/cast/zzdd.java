// Stand-in for the Cast SDK's client (a Cast device and Play services are not rebuilt, and the
// served versions' internals differ): it keeps its options and records each call it gets, with
// the call's arguments and request, as a device connection would receive them.
package com.google.android.gms.internal.cast;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.zzag;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class zzdd implements Api.Client {
    public final Object device, listener;
    public final int flags;
    public final Bundle extras;
    public final List<List<Object>> calls = new ArrayList<>();

    public zzdd(Context context, Looper looper, ClientSettings settings, Object device, Object listener,
            int flags, Bundle extras, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener failedListener) {
        this.device = device;
        this.listener = listener;
        this.flags = flags;
        this.extras = extras;
    }

    protected void record(Object... call) {
        calls.add(Arrays.asList(call));
    }

    public void zza(String namespace, String message, zzdo request) {
        record("sendMessage", namespace, message, request);
    }

    public void zza(String applicationId, LaunchOptions options, zzdo request) {
        record("launchApplication", applicationId, options, request);
    }

    public void zza(String applicationId, String sessionId, zzag joinOptions, zzdo request) {
        record("joinApplication", applicationId, sessionId, joinOptions, request);
    }

    public void zzb(zzdo request) {
        record("leaveApplication", request);
    }

    /** An empty session id stops the current session. */
    public void zza(String sessionId, zzdo request) {
        record("stopApplication", sessionId, request);
    }
}
