/*
 * Media request that carries a caller-given int mode and custom JSON, and sends them through zza
 * on the player's zzff when run.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.cast.zzdd;

import org.json.JSONObject;

final class zzbj extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzfl;
    private final JSONObject zzfs;
    private final int zzfq;

    zzbj(RemoteMediaPlayer remoteMediaPlayer, GoogleApiClient googleApiClient, int mode, JSONObject json) {
        this.zzfl = remoteMediaPlayer;
        this.zzfq = mode;
        this.zzfs = json;
        super(remoteMediaPlayer, googleApiClient);
    }

    @Override
    protected final void zzb(zzdd client) {
        // The mode goes boxed into an Integer as the sixth argument, and the fifth is 0 where zzbg
        // and zzbh pass -1 and 1.
        this.zzfl.zzff.zza(this.zzgm, 0, -1L, null, 0, Integer.valueOf(this.zzfq), this.zzfs);
    }
}
