/*
 * Static end-card sizing helpers that work from the screen height and width read once when the
 * class loads.
 */
package com.facebook.ads.internal.view.component.endcard;

import com.facebook.ads.internal.w.b.x;

public class a_2 {
  private static final int a = com.facebook.ads.internal.w.b.x.a.heightPixels;
  private static final int b = com.facebook.ads.internal.w.b.x.a.widthPixels;

  /**
   * Returns width over height, for example 1200 by 600 gives 2.0, or -1 when the height is zero or
   * negative.
   */
  public static float a(com.facebook.ads.internal.adapters.b.l data) {
    final int width = data.c().h();
    final int height = data.c().i();

    if (height > 0) {
      return (float) width / height;
    }

    return -1;
  }

  public static boolean a(double aspectRatio) {
    return aspectRatio < 0.9;
  }

  /**
   * A ctaSize of 2 always returns true; otherwise the result is true when the screen height left
   * after the title block and the fixed spacing is smaller than the media height at screen width
   * minus margins.
   */
  public static boolean a(
      int ctaSize, int titleDescHeight, double aspectRatio) {
    if (ctaSize == 2) {
      return true;
    }

    final int otherElementHeight = x.a(16) +
        com.facebook.ads.internal.view.component.a_2.a * 2 +
        f.a_3 * 2;
    final int ratioHeight = (int) ((b - f.a_3 * 2) /
        aspectRatio);

    return a - titleDescHeight - otherElementHeight <
        ratioHeight;
  }
}
