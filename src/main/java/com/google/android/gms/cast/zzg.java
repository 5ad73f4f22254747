/*
 * Cast call that launches the given application id with a fresh LaunchOptions set not to relaunch
 * if running. It hands the id, options and this call to the client's zza.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api.AnyClient;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.cast.zzdd;

final class zzg extends Cast.zza {
    private final String zzag;

    zzg(Cast.CastApi.zza api, GoogleApiClient googleApiClient, String applicationId) {
        this.zzag = applicationId;
        super(googleApiClient);
    }

    @Override
    public final void zza(zzdd client) {
        try {
            LaunchOptions options = new LaunchOptions();
            options.setRelaunchIfRunning(false);
            client.zza(this.zzag, options, this);
        } catch (IllegalStateException e) {
            zzp(2001);
        }
    }

    @Override
    public final void doExecute(AnyClient anyClient) {
        zza((zzdd) anyClient);
    }
}
