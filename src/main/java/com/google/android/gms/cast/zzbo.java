/*
 * Media request holding only custom JSON; when run it calls zzb on the player's zzff with the
 * inherited zzgm and that JSON. It has the same shape as zzbn but a different target method.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.cast.zzdd;

import org.json.JSONObject;

final class zzbo extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzfl;
    private final JSONObject zzfs;

    zzbo(RemoteMediaPlayer remoteMediaPlayer, GoogleApiClient googleApiClient, JSONObject json) {
        this.zzfl = remoteMediaPlayer;
        this.zzfs = json;
        super(remoteMediaPlayer, googleApiClient);
    }

    @Override
    protected final void zzb(zzdd client) {
        this.zzfl.zzff.zzb(this.zzgm, this.zzfs);
    }
}
