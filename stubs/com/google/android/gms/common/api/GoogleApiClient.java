// Stand-in for Play services' GoogleApiClient (the Cast files call internals that the served
// versions do not have); the Cast requests only pass it and its listener types on.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
    }
}
