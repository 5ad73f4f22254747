/*
 * Minimal MediaChannelResult that holds only the given Status, so callers get that status back and
 * always a null custom data object.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

final class zzbw implements RemoteMediaPlayer.MediaChannelResult {
    private final Status zzam;

    zzbw(RemoteMediaPlayer.zzb request, Status status) {
        this.zzam = status;
    }

    @Override
    public final Status getStatus() {
        return this.zzam;
    }

    @Override
    public final JSONObject getCustomData() {
        return null;
    }
}
