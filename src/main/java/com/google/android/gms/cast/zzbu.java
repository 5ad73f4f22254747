/*
 * Result callback tied to a request id. When a result fails, it reports that id and the failure's
 * status code through zza on the owner's player zzff; successful results cause no call.
 */
package com.google.android.gms.cast;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

final class zzbu implements ResultCallback {
    private final RemoteMediaPlayer.zza zzgl;
    private final long zzgk;

    zzbu(RemoteMediaPlayer.zza owner, long requestId) {
        this.zzgl = owner;
        this.zzgk = requestId;
    }

    @Override
    public final void onResult(@NonNull Result result) {
        // The result must be a Status; any other Result type throws ClassCastException here.
        Status status = (Status) result;
        if (!status.isSuccess()) {
            this.zzgl.zzfl.zzff.zza(this.zzgk, status.getStatusCode());
        }
    }
}
