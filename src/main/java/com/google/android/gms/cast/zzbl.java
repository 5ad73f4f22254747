/*
 * Media request for a queue item id plus a long position. After the id passes the same zzf check
 * as in zzbk, both go with the custom JSON to zza on the player's zzff.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.cast.zzdd;

import org.json.JSONObject;

final class zzbl extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzfl;
    private final JSONObject zzfs;
    private final long zzfr;
    private final int zzgc;

    zzbl(RemoteMediaPlayer remoteMediaPlayer, GoogleApiClient googleApiClient, int itemId, long position, JSONObject json) {
        this.zzfl = remoteMediaPlayer;
        this.zzgc = itemId;
        this.zzfr = position;
        this.zzfs = json;
        super(remoteMediaPlayer, googleApiClient);
    }

    @Override
    protected final void zzb(zzdd client) {
        int index = this.zzfl.zzf(this.zzgc);
        // On -1 the request fails straight away with Status(0) and sends nothing.
        if (index == -1) {
            setResult((RemoteMediaPlayer.MediaChannelResult) createFailedResult(new Status(0)));
        } else {
            // Unlike zzbg and zzbh, the item id and position fill the second and third arguments;
            // the fifth is 0 and the fourth and sixth are null.
            this.zzfl.zzff.zza(this.zzgm, this.zzgc, this.zzfr, null, 0, null, this.zzfs);
        }
    }
}
