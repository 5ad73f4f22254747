/*
 * Cast call for a caller-given session id: it rejects a null or empty id up front, and otherwise
 * passes the id and this call to the client's zza.
 */
package com.google.android.gms.cast;

import android.text.TextUtils;

import com.google.android.gms.common.api.Api.AnyClient;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.cast.zzdd;
import com.google.android.gms.internal.cast.zzdo;

final class zzl extends zzdo {
    private final String sessionId;

    zzl(Cast.CastApi.zza api, GoogleApiClient googleApiClient, String sessionId) {
        super(googleApiClient);
        this.sessionId = sessionId;
    }

    @Override
    public final void zza(zzdd client) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either case fails
        // with status 2001 and this message before the client is touched.
        if (TextUtils.isEmpty(this.sessionId)) {
            setResult(createFailedResult(new Status(2001, "IllegalArgument: sessionId cannot be null or empty", null)));
            // Without this return, a call already completed as failed would still go on to reach
            // the client.
            return;
        }
        try {
            client.zza(this.sessionId, this);
        } catch (IllegalStateException e) {
            zzp(2001);
        }
    }

    @Override
    public final void doExecute(AnyClient anyClient) {
        zza((zzdd) anyClient);
    }
}
