// Stand-in for the Cast SDK's media channel (a Cast device is not rebuilt, and the served
// versions' internals differ): it gives each call a request id, records it with its arguments and
// keeps the request's handle until the call fails.
package com.google.android.gms.internal.cast;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaChannel {
    public interface Handle {
        void fail(int statusCode);
    }

    /** The calls by request id: each call's name and then its arguments. */
    public final Map<Long, List<Object>> sent = new LinkedHashMap<>();
    private final Map<Long, Handle> pending = new HashMap<>();
    private long lastId;

    private void send(Handle handle, Object... call) {
        sent.put(++lastId, Arrays.asList(call));
        pending.put(lastId, handle);
    }

    public void zza(Handle handle, int itemId, long position, Object items, int jump, Integer repeatMode,
            JSONObject customData) {
        send(handle, "zza", itemId, position, items, jump, repeatMode, customData);
    }

    public void zza(Handle handle, int[] itemIds, JSONObject customData) {
        send(handle, "zza", itemIds, customData);
    }

    public void zza(Handle handle, JSONObject customData) {
        send(handle, "zza", customData);
    }

    public void zzb(Handle handle, JSONObject customData) {
        send(handle, "zzb", customData);
    }

    public void zzc(Handle handle, JSONObject customData) {
        send(handle, "zzc", customData);
    }

    public void zza(Handle handle, double volume, JSONObject customData) {
        send(handle, "zza", volume, customData);
    }

    public void zza(Handle handle, boolean muted, JSONObject customData) {
        send(handle, "zza", muted, customData);
    }

    public void zzb(Handle handle) {
        send(handle, "zzb");
    }

    /** The request with this id failed to go out: its request completes with the status code. */
    public void zza(long requestId, int statusCode) {
        Handle handle = pending.remove(requestId);
        if (handle != null) {
            handle.fail(statusCode);
        }
    }
}
