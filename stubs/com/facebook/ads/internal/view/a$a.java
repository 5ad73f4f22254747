// Stand-in for the ad SDK's toolbar callback type (the served SDK holds other classes under these
// names); the end card only passes it on.
package com.facebook.ads.internal.view;

public interface a$a {
}
