/*
 * Cast call like zzg, but it passes the caller's LaunchOptions as given instead of building its
 * own, so relaunch behaviour comes from the caller.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api.AnyClient;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.cast.zzdd;

final class zzh extends Cast.zza {
    private final LaunchOptions zzah;
    private final String zzag;

    zzh(Cast.CastApi.zza api, GoogleApiClient googleApiClient, String applicationId, LaunchOptions launchOptions) {
        this.zzag = applicationId;
        this.zzah = launchOptions;
        super(googleApiClient);
    }

    @Override
    public final void zza(zzdd client) {
        try {
            // A null launchOptions is passed on unchanged, since no check happens in this class.
            client.zza(this.zzag, this.zzah, this);
        } catch (IllegalStateException e) {
            // IllegalStateException from the client becomes zzp(2001); other exceptions propagate.
            zzp(2001);
        }
    }

    @Override
    public final void doExecute(AnyClient anyClient) {
        zza((zzdd) anyClient);
    }
}
