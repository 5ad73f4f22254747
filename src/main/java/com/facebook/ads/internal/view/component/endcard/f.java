/*
 * Lays out an end card in which the CTA button is pinned to the bottom and a frame fills the space
 * above it. In that frame the content view, wrapped in a k together with the footer, close button
 * and title block, is centred with side margins. When ad data arrives, the wrapper's height is set
 * from the media aspect ratio so the media keeps its proportions at screen width.
 */
package com.facebook.ads.internal.view.component.endcard;

import android.content.res.Resources;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class f extends c {
  private final k d;
  /**
   * System screen width read once at class load; it is not refreshed on rotation.
   */
  private static final int c = Resources.getSystem().getDisplayMetrics().widthPixels;


  public f(final e config, final boolean horizontalLayout,
      final com.facebook.ads.internal.adapters.b.h data ) {
    super(config, data, horizontalLayout);

    d = new k(config.a(),
        config.d());



    d.a(config.h(),
        config.i(), RelativeLayout.ALIGN_PARENT_TOP,
        getTitleDescContainer(), horizontalLayout);

    final RelativeLayout.LayoutParams ctaBoxlayoutParams =
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);

    ctaBoxlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

    ctaBoxlayoutParams.setMargins(a_3, a_3, a_3, a_3);

    getCtaButton().setLayoutParams(ctaBoxlayoutParams);

    final RelativeLayout.LayoutParams containerlayoutParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.MATCH_PARENT);

    final FrameLayout containerca = new FrameLayout(config.a());
    containerca.setLayoutParams(containerlayoutParams);
    // The rule is added after setLayoutParams, but it still takes effect because the frame holds
    // this same params object.
    containerlayoutParams.addRule(RelativeLayout.ABOVE,
        getCtaButton().getId());


    final FrameLayout.LayoutParams ratioLayoutParams =
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);
    ratioLayoutParams.gravity = Gravity.CENTER;
    ratioLayoutParams.setMargins(a_3, 0, a_3, 0);

    containerca.addView(d,  ratioLayoutParams);

    addView(containerca);

    addView(getCtaButton());
  }

  @Override
  public void a(final com.facebook.ads.internal.adapters.b.l adData, final String contextText,
      final double actualAspectRatio) {
    super.a(adData, contextText, actualAspectRatio);


    // A ratio of 0 or less, such as the -1 from a_2.a, leaves the height unchanged; a screen 1080
    // wide with a_3 of 32 and ratio 1.5 gives (1080 - 64) / 1.5 = 677.
    if (actualAspectRatio > 0) {
      int height = (int) ((c - (a_3 << 1)) / actualAspectRatio);
      this.d.a(height);
    }
  }

  @Override
  protected boolean c() {
    return false;
  }

  @Override
  public boolean a() {
    return false;
  }

  @Override
  protected boolean e() {
     return false;
  }
}
