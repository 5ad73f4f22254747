// Stand-in for the Cast SDK's join options (a Cast device is not rebuilt, and the served
// versions' internals differ); the Cast requests only pass it on.
package com.google.android.gms.cast;

public final class zzag {
}
