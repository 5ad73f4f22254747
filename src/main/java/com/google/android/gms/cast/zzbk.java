/*
 * Media request for one queue item id: it first asks the player to resolve the id with zzf, and
 * only if that succeeds sends it with the custom JSON.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.cast.zzdd;

import org.json.JSONObject;

final class zzbk extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzfl;
    private final JSONObject zzfs;
    private final int zzgc;

    zzbk(RemoteMediaPlayer remoteMediaPlayer, GoogleApiClient googleApiClient, int itemId, JSONObject json) {
        this.zzfl = remoteMediaPlayer;
        this.zzgc = itemId;
        this.zzfs = json;
        super(remoteMediaPlayer, googleApiClient);
    }

    @Override
    protected final void zzb(zzdd client) {
        int index = this.zzfl.zzf(this.zzgc);
        // A -1 from zzf ends the request at once with a failed MediaChannelResult built from
        // Status(0), and nothing is sent to zzff.
        if (index == -1) {
            setResult((RemoteMediaPlayer.MediaChannelResult) createFailedResult(new Status(0)));
        } else {
            // The id goes wrapped in a one-element int array; the index from zzf is used only for
            // the check above.
            this.zzfl.zzff.zza(this.zzgm, new int[]{this.zzgc}, this.zzfs);
        }
    }
}
