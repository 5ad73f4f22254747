/*
 * Client builder for the Cast API: from the options object it builds a zzdd client. The context,
 * looper, settings, connection callbacks and failure listener pass through unchanged.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api.AbstractClientBuilder;
import com.google.android.gms.common.api.Api.Client;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.cast.zzdd;

final class zze extends AbstractClientBuilder {
    zze() {
    }

    @Override
    public final Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The options must be Cast.CastOptions, or a ClassCastException is thrown. A null fails
        // the check below with a NullPointerException carrying its message.
        Cast.CastOptions castOptions = (Cast.CastOptions) obj;
        Preconditions.checkNotNull(castOptions, "Setting the API options is required.");
        // Option fields are passed in the order zzaj, zzal, zzak, extras, which is not their name
        // order, so match zzdd's parameters rather than the names when editing.
        return new zzdd(context, looper, clientSettings, castOptions.zzaj, castOptions.zzal, castOptions.zzak, castOptions.extras, connectionCallbacks, onConnectionFailedListener);
    }
}
