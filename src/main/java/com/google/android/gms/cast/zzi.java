/*
 * Cast call that passes an application id and a session id, with a third value, to the client's
 * four-argument zza along with this call. An IllegalStateException becomes zzp(2001).
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api.AnyClient;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.cast.zzdd;

final class zzi extends Cast.zza {
    private final String zzag;
    private final String sessionId;
    private final zzag zzai;

    zzi(Cast.CastApi.zza api, GoogleApiClient googleApiClient, String applicationId, String sessionId, zzag data) {
        super(googleApiClient);
        this.zzag = applicationId;
        this.sessionId = sessionId;
        // The passed value is ignored; null is always sent.
        this.zzai = null;
    }

    @Override
    public final void zza(zzdd client) {
        try {
            // Both strings are forwarded without any null or empty check, unlike the session id in
            // zzl.
            client.zza(this.zzag, this.sessionId, this.zzai, this);
        } catch (IllegalStateException e) {
            zzp(2001);
        }
    }

    @Override
    public final void doExecute(AnyClient anyClient) {
        zza((zzdd) anyClient);
    }
}
