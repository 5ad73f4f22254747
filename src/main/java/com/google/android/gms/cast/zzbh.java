/*
 * Same request shape as zzbg, but zzb passes 1 rather than -1 as the fifth argument to zza on the
 * player's zzff. The other fixed values (0, -1L, null, null) and the custom JSON match.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.cast.zzdd;

import org.json.JSONObject;

final class zzbh extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzfl;
    private final JSONObject zzfs;

    zzbh(RemoteMediaPlayer remoteMediaPlayer, GoogleApiClient googleApiClient, JSONObject json) {
        super(remoteMediaPlayer, googleApiClient);
        this.zzfl = remoteMediaPlayer;
        this.zzfs = json;
    }

    @Override
    protected final void zzb(zzdd client) {
        this.zzfl.zzff.zza(this.zzgm, 0, -1L, null, 1, null, this.zzfs);
    }
}
