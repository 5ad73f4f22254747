/*
 * Cast call with no arguments of its own: it calls the client's two-argument zza with a fixed
 * string literal and this call. An IllegalStateException becomes zzp(2001).
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api.AnyClient;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.cast.zzdd;
import com.google.android.gms.internal.cast.zzdo;

final class zzk extends zzdo {
    zzk(Cast.CastApi.zza api, GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final void zza(zzdd client) {
        try {
            // This is the same two-argument zza that zzl uses, but with a constant first argument
            // instead of a caller's value.
            client.zza("", this);
        } catch (IllegalStateException e) {
            zzp(2001);
        }
    }

    @Override
    public final void doExecute(AnyClient anyClient) {
        zza((zzdd) anyClient);
    }
}
