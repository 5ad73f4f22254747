// Stand-in for Play services' ClientSettings (the Cast files call internals that the served
// versions do not have); the Cast client builder only passes it on.
package com.google.android.gms.common.internal;

public class ClientSettings {
}
