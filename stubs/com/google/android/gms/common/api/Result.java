// Stand-in for Play services' Result (the Cast files call internals that the served versions do
// not have): the outcome of a call, with its status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
