// Stand-in for the Cast SDK's join options (a Cast device is not rebuilt, and the served
// versions' internals differ); the given code only passes it on.
package com.google.android.gms.cast;

public final class zzag {
}
