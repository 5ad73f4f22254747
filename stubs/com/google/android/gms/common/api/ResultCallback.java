// Stand-in for Play services' ResultCallback (the Cast files call internals that the served
// versions do not have).
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
