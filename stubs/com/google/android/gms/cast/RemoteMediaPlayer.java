// Stand-in for the Cast SDK's RemoteMediaPlayer (a Cast device is not rebuilt, and the served
// versions' internals differ): the media channel, the current queue's item ids, and the base of the
// media requests.
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.cast.MediaChannel;
import com.google.android.gms.internal.cast.zzdd;
import com.google.android.gms.internal.cast.zzdo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaPlayer {
    final MediaChannel zzff = new MediaChannel();
    /** The item ids of the current queue, in order, as the receiver reports them. */
    final List<Integer> queueItemIds = new ArrayList<>();

    /** The index of the item in the current queue, or -1. */
    int zzf(int itemId) {
        return queueItemIds.indexOf(itemId);
    }

    public interface MediaChannelResult extends Result {
        JSONObject getCustomData();
    }

    /** Holds the player whose channel sends the messages. */
    static class zza {
        final RemoteMediaPlayer zzfl;

        zza(RemoteMediaPlayer player) {
            this.zzfl = player;
        }
    }

    abstract static class zzb extends zzdo<MediaChannelResult> {
        /** The handle through which the channel completes this request. */
        final MediaChannel.Handle zzgm = new MediaChannel.Handle() {
            @Override
            public void fail(int statusCode) {
                setResult(createFailedResult(new Status(statusCode)));
            }
        };

        zzb(RemoteMediaPlayer player, GoogleApiClient client) {
            super(client);
        }

        abstract void zzb(zzdd client);

        @Override
        public void zza(zzdd client) {
            zzb(client);
        }

        @Override
        protected MediaChannelResult createFailedResult(Status status) {
            return new zzbw(this, status);
        }
    }
}
