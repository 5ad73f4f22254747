// Stand-in for the ad SDK's image target (the served SDK holds other classes under these names):
// it gets the image and its blurred copy (null when not blurred).
package com.facebook.ads.internal.view.c;

import android.content.Context;
import android.graphics.Bitmap;

public interface b {
    Context getContext();

    void a(Bitmap image, Bitmap blurred);
}
