/*
 * Media request holding only custom JSON; when run it calls zzc on the player's zzff with zzgm and
 * that JSON. zzbn, zzbo and zzbp differ only in which method receives it.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.cast.zzdd;

import org.json.JSONObject;

final class zzbp extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzfl;
    private final JSONObject zzfs;

    zzbp(RemoteMediaPlayer remoteMediaPlayer, GoogleApiClient googleApiClient, JSONObject json) {
        this.zzfl = remoteMediaPlayer;
        this.zzfs = json;
        super(remoteMediaPlayer, googleApiClient);
    }

    @Override
    protected final void zzb(zzdd client) {
        this.zzfl.zzff.zzc(this.zzgm, this.zzfs);
    }
}
