/*
 * Media request whose zzb step forwards the stored custom JSON to zza on the player's zzff. It
 * also passes the inherited zzgm and the fixed values 0, -1L, null, -1 and null.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.cast.zzdd;

import org.json.JSONObject;

final class zzbg extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzfl;
    private final JSONObject zzfs;

    zzbg(RemoteMediaPlayer remoteMediaPlayer, GoogleApiClient googleApiClient, JSONObject json) {
        super(remoteMediaPlayer, googleApiClient);
        this.zzfl = remoteMediaPlayer;
        this.zzfs = json;
    }

    @Override
    protected final void zzb(zzdd client) {
        this.zzfl.zzff.zza(this.zzgm, 0, -1L, null, -1, null, this.zzfs);
    }
}
