/*
 * Cast call with no arguments of its own: it hands itself to the client's one-argument zzb. An
 * IllegalStateException from the client completes it through zzp(2001).
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api.AnyClient;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.cast.zzdd;
import com.google.android.gms.internal.cast.zzdo;

final class zzj extends zzdo {
    zzj(Cast.CastApi.zza api, GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final void zza(zzdd client) {
        try {
            client.zzb(this);
        } catch (IllegalStateException e) {
            zzp(2001);
        }
    }

    @Override
    public final void doExecute(AnyClient anyClient) {
        // Any client other than a zzdd throws ClassCastException on this cast.
        zza((zzdd) anyClient);
    }
}
