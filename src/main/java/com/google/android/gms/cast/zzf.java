/*
 * Cast API call that sends a string message on a namespace: doExecute casts the client to zzdd and
 * hands both strings plus this call to its zza.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api.AnyClient;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.cast.zzdd;
import com.google.android.gms.internal.cast.zzdo;

final class zzf extends zzdo {
    private final String zzae;
    private final String zzaf;

    zzf(Cast.CastApi.zza api, GoogleApiClient googleApiClient, String namespace, String message) {
        this.zzae = namespace;
        this.zzaf = message;
        super(googleApiClient);
    }

    @Override
    public final void zza(zzdd client) {
        try {
            client.zza(this.zzae, this.zzaf, this);
        } catch (IllegalArgumentException | IllegalStateException e) {
            zzp(2001);
        }
    }

    @Override
    public final void doExecute(AnyClient anyClient) {
        // Any client that is not a zzdd throws ClassCastException here.
        zza((zzdd) anyClient);
    }
}
