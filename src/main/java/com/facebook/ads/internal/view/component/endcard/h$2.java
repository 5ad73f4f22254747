package com.facebook.ads.internal.view.component.endcard;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.internal.view.b.f$a;

/**
 * Browser load listener that drives the progress strip shown over the web view.
 */
class h$2 implements f$a {
  final h c;
  final com.facebook.ads.internal.view.b.b b;
  final FrameLayout a;

  h$2(final h owner,
      final FrameLayout layout, final com.facebook.ads.internal.view.b.b progressBar) {
    this.c = owner;
    this.a = layout;
    this.b = progressBar;
  }

  @Override
  public void a(int progress) {
    // Progress is ignored after a page finishes, until the next page starts.
    if (c.m) {
      this.b.setProgress(progress);
    }
  }

  @Override
  public void a(String url) {
    c.m = true;
    a.setVisibility(View.VISIBLE);
  }

  @Override
  public void b(String url) {
  }

  /**
   * The bar is forced to 100 before the strip is hidden, so it does not stay partly filled.
   */
  @Override
  public void c(String url) {
    this.b.setProgress(100);

    c.m = false;
    a.setVisibility(View.GONE);
  }
}
