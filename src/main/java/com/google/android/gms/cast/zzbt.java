/*
 * Media request with no arguments beyond its player: zzb calls the one-argument zzb on the
 * player's zzff with the inherited zzgm and sends no custom data.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.cast.zzdd;

final class zzbt extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzfl;

    zzbt(RemoteMediaPlayer remoteMediaPlayer, GoogleApiClient googleApiClient) {
        this.zzfl = remoteMediaPlayer;
        super(remoteMediaPlayer, googleApiClient);
    }

    @Override
    protected final void zzb(zzdd client) {
        this.zzfl.zzff.zzb(this.zzgm);
    }
}
