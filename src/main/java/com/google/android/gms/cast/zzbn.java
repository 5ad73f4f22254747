/*
 * Media request holding only custom JSON; zzb hands the inherited zzgm and that JSON to the
 * two-argument zza on the player's zzff. zzbo and zzbp share this shape but call zzb and zzc
 * instead.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.cast.zzdd;

import org.json.JSONObject;

final class zzbn extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzfl;
    private final JSONObject zzfs;

    zzbn(RemoteMediaPlayer remoteMediaPlayer, GoogleApiClient googleApiClient, JSONObject json) {
        this.zzfl = remoteMediaPlayer;
        this.zzfs = json;
        super(remoteMediaPlayer, googleApiClient);
    }

    @Override
    final void zzb(zzdd client) {
        this.zzfl.zzff.zza(this.zzgm, this.zzfs);
    }
}
