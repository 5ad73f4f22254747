// Stand-in for the Cast SDK's Cast (a Cast device is not rebuilt, and the served versions'
// internals differ): the options a client is built from and the base of the application requests.
package com.google.android.gms.cast;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.cast.zzdo;

public final class Cast {
    public interface ApplicationConnectionResult extends Result {
    }

    public interface CastApi {
        class zza implements CastApi {
        }
    }

    public static class CastOptions {
        final Object zzaj, zzal;
        final int zzak;
        final Bundle extras;

        public CastOptions(Object device, Object listener, int flags, Bundle extras) {
            this.zzaj = device;
            this.zzal = listener;
            this.zzak = flags;
            this.extras = extras;
        }
    }

    abstract static class zza extends zzdo<ApplicationConnectionResult> {
        zza(GoogleApiClient client) {
            super(client);
        }

        @Override
        protected ApplicationConnectionResult createFailedResult(final Status status) {
            return new ApplicationConnectionResult() {
                @Override
                public Status getStatus() {
                    return status;
                }
            };
        }
    }
}
