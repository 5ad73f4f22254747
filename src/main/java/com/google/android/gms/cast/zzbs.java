/*
 * Media request carrying a boolean flag and custom JSON; when run it passes both, with zzgm, to
 * zza on the player's zzff.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.cast.zzdd;

import org.json.JSONObject;

final class zzbs extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzfl;
    private final JSONObject zzfs;
    private final boolean zzgh;

    zzbs(RemoteMediaPlayer remoteMediaPlayer, GoogleApiClient googleApiClient, boolean enabled, JSONObject json) {
        this.zzfl = remoteMediaPlayer;
        this.zzgh = enabled;
        this.zzfs = json;
        super(remoteMediaPlayer, googleApiClient);
    }

    @Override
    protected final void zzb(zzdd client) {
        // Only the boolean type of zzgh separates this call from the double version of zza used by
        // zzbr.
        this.zzfl.zzff.zza(this.zzgm, this.zzgh, this.zzfs);
    }
}
