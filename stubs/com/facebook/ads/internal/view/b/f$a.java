// Stand-in for the ad SDK's browser listener (the served SDK holds other classes under these
// names): progress, page started, address changed, page finished.
package com.facebook.ads.internal.view.b;

public interface f$a {
    void a(int progress);

    void a(String url);

    void b(String url);

    void c(String url);
}
