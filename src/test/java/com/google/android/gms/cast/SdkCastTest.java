/*
 * Robolectric tests that run request objects against a client built from null arguments, whose
 * calls list records each call it receives. They check the recorded argument lists, status 2001
 * when a call is refused or throws, the media payloads sent through a player channel and which
 * requests send nothing, and how the builder takes a value from CastOptions.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.cast.zzdd;
import com.google.android.gms.internal.cast.zzdo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.ArrayList;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SdkCastTest {
    /**
     * Built with all null arguments; its calls list collects one entry per accepted request, in
     * order.
     */
    private final zzdd client = new zzdd(null, null, null, null, null, 0, null, null, null);

    /**
     * Registers a callback and reads it straight back, so this returns null unless the request
     * already holds a result, as checked at 825.
     */
    private static Result result(zzdo request) {
        Result[] result = new Result[1];
        request.setResultCallback((ResultCallback<Result>) r -> result[0] = r);
        return result[0];
    }

    /**
     * Builds fresh requests on each call, so the second run does not reuse requests that already
     * hold results.
     */
    private static zzdo[] applicationRequests() {
        return new zzdo[]{new zzf(null, null, "ns", "hi"), new zzg(null, null, "app"),
                new zzh(null, null, "app", new LaunchOptions()), new zzi(null, null, "app", "s1", new zzag()),
                new zzj(null, null), new zzk(null, null), new zzl(null, null, "s1")};
    }

    @Test
    public void applicationRequestsReachTheClientOrFailWith2001() {
        zzdo[] requests = applicationRequests();
        for (zzdo request : requests) {
            request.doExecute(client);
        }
        // Each recorded entry holds the method name, its arguments and finally the request itself.
        assertEquals(Arrays.asList("sendMessage", "ns", "hi", requests[0]), client.calls.get(0));
        assertEquals(Arrays.asList("joinApplication", "app", "s1", null, requests[3]), client.calls.get(3));

        zzl empty = new zzl(null, null, "");
        empty.doExecute(client);
        // A request with an empty id must add no entry, leaving seven, and end with status 2001.
        assertEquals(7, client.calls.size());
        assertEquals(2001, result(empty).getStatus().getStatusCode());

        // Every record throws here, and each request is expected to turn that into status 2001.
        zzdd disconnected = new zzdd(null, null, null, null, null, 0, null, null, null) {
            protected void record(Object... call) {
                throw new IllegalStateException();
            }
        };
        for (zzdo request : applicationRequests()) {
            request.doExecute(disconnected);
            assertEquals(2001, result(request).getStatus().getStatusCode());
        }
    }

    @Test
    public void mediaRequestsGoToTheChannelAndFailedSendsComplete() throws Exception {
        RemoteMediaPlayer player = new RemoteMediaPlayer();
        player.queueItemIds.addAll(Arrays.asList(5, 7));
        JSONObject data = new JSONObject();
        zzdo[] requests = {new zzbg(player, null, data), new zzbh(player, null, data),
                new zzbj(player, null, 2, data), new zzbl(player, null, 7, 3000L, data), new zzbt(player, null),
                new zzbk(player, null, 9, data), new zzbl(player, null, 9, 0L, data)};
        for (zzdo request : requests) {
            request.doExecute(client);
        }
        // Only five payloads are sent for seven requests: the two naming item 9, which is not in
        // the queue, send nothing, and request 5 gets a result with no custom data.
        assertEquals(Arrays.asList(Arrays.asList("zza", 0, -1L, null, -1, null, data),
                Arrays.asList("zza", 0, -1L, null, 1, null, data), Arrays.asList("zza", 0, -1L, null, 0, 2, data),
                Arrays.asList("zza", 7, 3000L, null, 0, null, data), Arrays.asList("zzb")),
                new ArrayList<>(player.zzff.sent.values()));
        assertNull(((RemoteMediaPlayer.MediaChannelResult) result(requests[5])).getCustomData());

        new zzbu(new RemoteMediaPlayer.zza(player), 5).onResult(new Status(0));
        // Status 0 must leave request 4 without a result, while status 2100 sets that code on it.
        assertNull(result(requests[4]));
        new zzbu(new RemoteMediaPlayer.zza(player), 5).onResult(new Status(2100));
        assertEquals(2100, result(requests[4]).getStatus().getStatusCode());
    }

    @Test
    public void builderMakesTheClientFromCastOptions() {
        zzdd built = (zzdd) new zze().buildClient(null, null, null, new Cast.CastOptions(null, null, 3, null), null, null);
        // The value 3 given to CastOptions must reach the built client's flags.
        assertEquals(3, built.flags);
    }

    @Test(expected = NullPointerException.class)
    public void builderRefusesMissingOptions() {
        // Null options must throw NullPointerException.
        new zze().buildClient(null, null, null, null, null, null);
    }
}
