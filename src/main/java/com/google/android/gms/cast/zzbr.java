/*
 * Media request carrying a double amount and custom JSON, both passed with the inherited zzgm to
 * the zza overload on the player's zzff that takes a double.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.cast.zzdd;

import org.json.JSONObject;

final class zzbr extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzfl;
    private final JSONObject zzfs;
    private final double zzgg;

    zzbr(RemoteMediaPlayer remoteMediaPlayer, GoogleApiClient googleApiClient, double amount, JSONObject json) {
        this.zzfl = remoteMediaPlayer;
        this.zzgg = amount;
        this.zzfs = json;
        super(remoteMediaPlayer, googleApiClient);
    }

    @Override
    protected final void zzb(zzdd client) {
        // The amount is stored unchanged at construction and forwarded as is; no range check
        // happens in this class.
        this.zzfl.zzff.zza(this.zzgm, this.zzgg, this.zzfs);
    }
}
