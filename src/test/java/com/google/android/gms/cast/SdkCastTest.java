package com.google.android.gms.cast;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.cast.zzdd;
import com.google.android.gms.internal.cast.zzdo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SdkCastTest {
    private final zzdd client = new zzdd(null, null, null, null, null, 0, null, null, null);

    private static Result result(zzdo request) {
        final Result[] result = new Result[1];
        request.setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Result r) {
                result[0] = r;
            }
        });
        return result[0];
    }

    private zzdo[] applicationRequests() {
        return new zzdo[]{new zzf(null, null, "ns", "hi"), new zzg(null, null, "app"),
                new zzh(null, null, "app", new LaunchOptions()), new zzi(null, null, "app", "s1", new zzag()),
                new zzj(null, null), new zzk(null, null), new zzl(null, null, "s1")};
    }

    @Test
    public void applicationRequestsReachTheClientOrFailWith2001() {
        zzdo[] requests = applicationRequests();
        for (zzdo request : requests) {
            request.doExecute(client);
            assertNull(result(request));
        }
        assertEquals(Arrays.asList("sendMessage", "ns", "hi", requests[0]), client.calls.get(0));
        assertEquals("app", client.calls.get(1).get(1));
        assertSame(client.calls.get(2).get(2).getClass(), LaunchOptions.class);
        assertEquals(Arrays.asList("joinApplication", "app", "s1", null, requests[3]), client.calls.get(3));
        assertEquals(Arrays.asList("leaveApplication", requests[4]), client.calls.get(4));
        assertEquals(Arrays.asList("stopApplication", "", requests[5]), client.calls.get(5));
        assertEquals(Arrays.asList("stopApplication", "s1", requests[6]), client.calls.get(6));

        zzdd disconnected = new zzdd(null, null, null, null, null, 0, null, null, null) {
            @Override
            protected void record(Object... call) {
                throw new IllegalStateException("not connected");
            }
        };
        for (zzdo request : applicationRequests()) {
            request.doExecute(disconnected);
            assertEquals(2001, result(request).getStatus().getStatusCode());
        }
    }

    @Test
    public void emptySessionIdFailsWithoutTheClient() {
        zzl request = new zzl(null, null, "");
        request.doExecute(client);
        assertTrue(client.calls.isEmpty());
        assertEquals(2001, result(request).getStatus().getStatusCode());
    }

    @Test
    public void mediaRequestsGoToTheChannelAndFailedSendsComplete() throws Exception {
        RemoteMediaPlayer player = new RemoteMediaPlayer();
        player.queueItemIds.addAll(Arrays.asList(5, 7));
        JSONObject data = new JSONObject("{\"k\":1}");
        zzdo[] requests = {new zzbg(player, null, data), new zzbh(player, null, data),
                new zzbj(player, null, 2, data), new zzbl(player, null, 7, 3000L, data),
                new zzbr(player, null, 0.5, data), new zzbs(player, null, true, data), new zzbt(player, null),
                new zzbk(player, null, 7, data)};
        for (zzdo request : requests) {
            request.doExecute(client);
        }
        List<List<Object>> sent = Arrays.asList(player.zzff.sent.values().toArray(new List[0]));
        assertEquals(Arrays.asList("zza", 0, -1L, null, -1, null, data), sent.get(0));
        assertEquals(Arrays.asList("zza", 0, -1L, null, 1, null, data), sent.get(1));
        assertEquals(Arrays.asList("zza", 0, -1L, null, 0, 2, data), sent.get(2));
        assertEquals(Arrays.asList("zza", 7, 3000L, null, 0, null, data), sent.get(3));
        assertEquals(Arrays.asList("zza", 0.5, data), sent.get(4));
        assertEquals(Arrays.asList("zza", true, data), sent.get(5));
        assertEquals(Arrays.asList("zzb"), sent.get(6));
        assertArrayEquals(new int[]{7}, (int[]) sent.get(7).get(1));

        new zzbu(new RemoteMediaPlayer.zza(player), 7).onResult(new Status(0));
        assertNull(result(requests[6]));
        new zzbu(new RemoteMediaPlayer.zza(player), 7).onResult(new Status(2100));
        assertEquals(2100, result(requests[6]).getStatus().getStatusCode());
    }

    @Test
    public void unknownQueueItemCompletesLocally() {
        RemoteMediaPlayer player = new RemoteMediaPlayer();
        player.queueItemIds.add(5);
        for (zzdo request : new zzdo[]{new zzbk(player, null, 9, null), new zzbl(player, null, 9, 0L, null)}) {
            request.doExecute(client);
            RemoteMediaPlayer.MediaChannelResult result = (RemoteMediaPlayer.MediaChannelResult) result(request);
            assertNull(result.getCustomData());
        }
        assertTrue(player.zzff.sent.isEmpty());
    }

    @Test
    public void builderMakesTheClientFromCastOptions() {
        Object device = new Object(), listener = new Object();
        Bundle extras = new Bundle();
        zzdd built = (zzdd) new zze().buildClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), null,
                new Cast.CastOptions(device, listener, 3, extras), null, null);
        assertSame(device, built.device);
        assertSame(listener, built.listener);
        assertEquals(3, built.flags);
        assertSame(extras, built.extras);
        try {
            new zze().buildClient(null, null, null, null, null, null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Setting the API options is required.", e.getMessage());
        }
    }
}
