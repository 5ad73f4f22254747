// Stand-in for the Cast SDK's request base (a Cast device and Play services are not rebuilt, and
// the served versions' internals differ): a pending call that the client runs and that completes
// once with a result, which goes to the result callback.
package com.google.android.gms.internal.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public abstract class zzdo<R extends Result> {
    private R result;
    private ResultCallback<? super R> callback;

    protected zzdo(GoogleApiClient client) {
    }

    public abstract void zza(zzdd client);

    public void doExecute(Api.AnyClient client) {
        zza((zzdd) client);
    }

    /** For calls whose result is a Status, the failed result is the Status itself. */
    @SuppressWarnings("unchecked")
    protected R createFailedResult(Status status) {
        return (R) status;
    }

    public void zzp(int statusCode) {
        setResult(createFailedResult(new Status(statusCode)));
    }

    public final void setResult(R result) {
        if (this.result == null) {
            this.result = result;
            if (callback != null) {
                callback.onResult(result);
            }
        }
    }

    public final void setResultCallback(ResultCallback<? super R> callback) {
        this.callback = callback;
        if (result != null) {
            callback.onResult(result);
        }
    }
}
