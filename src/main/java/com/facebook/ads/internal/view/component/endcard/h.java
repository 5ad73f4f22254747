/*
 * Shows an ad view o over an in-app browser and switches to the browser when the CTA fires. That
 * switch hides the ad view, loads the request URL and shows a toolbar row. Touches are screened
 * against the close and swipe-up buttons and logged through the session with viewability and touch
 * data. Back presses and lifecycle calls go to the browser. The parent, when it is a u, is held
 * weakly to close or restore the card.
 */
package com.facebook.ads.internal.view.component.endcard;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.internal.view.b.f$a;
import com.facebook.ads.internal.view.component.a$a;
import com.facebook.ads.internal.view.i$a;
import com.facebook.ads.internal.view.i$b;
import com.facebook.ads.internal.view.i_2;
import com.facebook.ads.internal.view.u;
import com.facebook.ads.internal.w.b.w;
import com.facebook.ads.internal.w.b.x;
import com.facebook.ads.internal.x.a;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

class h extends l {

  private final String i_3;
  private final com.facebook.ads.internal.view.b.f j;
  final com.facebook.ads.internal.s.c e;
  final String f;
  private final int l;
  @Nullable
  private final m c;
  final a g;
  final w h;
  private final com.facebook.ads.internal.view.i.c.f k_2;
  WeakReference<u> o;
  final o b;
  /**
   * True while a page is loading; progress updates are applied only while it is set.
   */
  boolean m = true;
  private boolean n;
  private final FrameLayout d;

  /**
   * Height of the progress strip: four times x.b, truncated to an int.
   */
  private final static int a_3 = (int) (x.b * 4);

  public h(final e componentConfig, final com.facebook.ads.internal.adapters.b.h data,
      final int width, final int height,
      final com.facebook.ads.internal.a.i interstitialAdRequest, final boolean loadImmediately) {
    super(componentConfig.a());

    e = componentConfig.b();
    k_2 = (com.facebook.ads.internal.view.i.c.f) componentConfig.i();
    g = componentConfig.e();
    f = componentConfig.g().c();
    h = componentConfig.f();
    i_3 = componentConfig.g().a().d();
    l = componentConfig.k();


    x.a((View) this, Color.TRANSPARENT);

    final LinearLayout container = new LinearLayout(componentConfig.a());
    final FrameLayout.LayoutParams containerLayoutParams =
        new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    container.setOrientation(LinearLayout.VERTICAL);
    addView(container, containerLayoutParams);

    final i_2 toolbar =
        new i_2(componentConfig.a(), componentConfig.c(), i$a.CROSS);

    toolbar.setCloseButtonStyle(i$a.DOWN_ARROW);

    toolbar.a(
        componentConfig.g().a(), componentConfig.g().c(), 0);

    toolbar.a(data, true);
    toolbar.b(false);

    toolbar.setToolbarListener(new ToolbarCloseListener(this));

    final LinearLayout.LayoutParams toolbarLayoutParams =
        new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    d = new FrameLayout(componentConfig.a());
    container.addView(d, toolbarLayoutParams);

    x.a((View) this.d, -433903825);

    final FrameLayout.LayoutParams toolbarRootContainerLayoutParams =
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);

    // With k() equal to 1 the toolbar is built but kept invisible until a() shows it; with any
    // other value the row stays empty.
    if (componentConfig.k() == 1) {
      d.addView(toolbar, toolbarRootContainerLayoutParams);

      d.setVisibility(View.INVISIBLE);
    }

    final FrameLayout progressContainer = new FrameLayout(componentConfig.a());
    final FrameLayout.LayoutParams progressContainerParams =
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, a_3);

    final com.facebook.ads.internal.view.b.b progressBar =
        new com.facebook.ads.internal.view.b.b(componentConfig.a(), null,
            android.R.attr.progressBarStyleHorizontal);

    progressContainer.addView(progressBar, toolbarLayoutParams);

    final LinearLayout.LayoutParams webViewLayoutParams =
        new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    j = new com.facebook.ads.internal.view.b.f(getContext(), new BrowserListener(this, progressContainer, progressBar));
    j.addView(progressContainer, progressContainerParams);

    container.addView(j, webViewLayoutParams);

    containerLayoutParams.gravity = Gravity.CENTER;

    // The ad view is added after the browser column, so it covers the browser until it is hidden.
    b = new o(componentConfig,
        data, width, height, new CtaCallback(this, interstitialAdRequest));

    c = b.a.getSwipeUpCtaButton();

    final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    // With k() equal to 1 the ad view is pushed down by i_2.a so the toolbar row stays uncovered.
    adViewLayoutParams.setMargins(0,
        (componentConfig.k() == 1) ?
            i_2.a : 0,
        0,
        0);

    addView(b, adViewLayoutParams);

    if (loadImmediately) {
      a(interstitialAdRequest);
    }
  }

  void a(final com.facebook.ads.internal.a.i interstitialAdRequest) {
    // Runs only while the ad view is visible and then hides it, so repeated CTA taps load the URL
    // once. The request receives the viewability map plus a touch entry before the load, and a()
    // is called on it afterwards.
    if (b.getVisibility() == View.VISIBLE) {
      final Map<String, String> map = new HashMap<>();

      g.a(map);
      map.put("touch", com.facebook.ads.internal.w.b.k.a(h.e()));
      interstitialAdRequest.a(map);
      b.setVisibility(View.INVISIBLE);
      j.loadUrl(interstitialAdRequest.c().toString());

      interstitialAdRequest.a();
    }
  }

  /**
   * Hit-test in screen coordinates with inclusive edges: a view at (100, 200) sized 50 by 40
   * accepts raw (150, 240). It is always false for a null view or once the ad view is hidden.
   */
  private boolean a(final MotionEvent event, @Nullable final View view) {
    if (view == null) {
      return false;
    }

    final int[] position = new int[2];
    view.getLocationOnScreen(position);

    final boolean isInHorizontalRange = event.getRawX() >= position[0] &&
        event.getRawX() <= position[0] + view.getWidth();

    final boolean isInVerticalRange = event.getRawY() >= position[1] &&
        event.getRawY() <= position[1] + view.getHeight();

    final boolean adViewVisible = b.getVisibility() == View.VISIBLE;

    return isInHorizontalRange && isInVerticalRange && adViewVisible;
  }

  @Override
  public void a() {
    // When the ad view is still showing, the swipe-up button is clicked if there is one and q is
    // logged; the toolbar row is shown and the parent's b() is called in every case.
    if (View.VISIBLE == b.getVisibility()) {
      if (c != null) {
        c.performClick();
      }

      final Map<String, String> map = new HashMap<>();

      g.a(map);
      map.put("touch", com.facebook.ads.internal.w.b.k.a(h.e()));
      e.q(f, map);
    }

    d.setVisibility(View.VISIBLE);
    ((u) getParent()).b();
  }

  @Override
  public void a(final MotionEvent motionEvent) {
    final boolean isTouchOnCloseButton = a(motionEvent, k_2);

    // Touches on the close button are not passed to the tracker h.
    if (!isTouchOnCloseButton) {
      h.a(motionEvent, this, this);
    }

    // The swipe-up button fires only when both the press and the release land on it; a release
    // elsewhere that is not on the close button is logged through d.
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      n = a(motionEvent, c);
    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      if (isTouchOnCloseButton) {
        k_2.performClick();
      } else if (c != null && a(motionEvent, c) && n) {
        c.performClick();
      } else {
        final Map<String, String> map = new HashMap<>();

        g.a(map);
        map.put("touch", com.facebook.ads.internal.w.b.k.a(h.e()));
        e.d(f, map);
      }
    }
  }

  public void a(final com.facebook.ads.internal.adapters.b.l data) {
    b.a(data.a().b(),
        data.a().c(), i_3, false, false);
  }

  @Override
  public void b() {
    d.setVisibility(View.INVISIBLE);
  }

  @Override
  public boolean c() {
    // With l equal to 1 and a live parent, a parent c() returning true leaves the back press
    // unhandled; otherwise the browser steps back or the parent's a() runs, and the press counts
    // as handled.
    if (l == 1 && o.get() != null) {
      if (o.get().c()) {
        return false;
      }

      if (j.canGoBack()) {
        j.goBack();
      } else if (o.get() != null) {
        o.get().a();
      }

      return true;

    } else if (l == 2 && j.canGoBack()) {
      j.goBack();

      return true;
    }

    return false;
  }

  @Override
  public boolean d() {
    // True once the browser has replaced the ad view.
    return View.VISIBLE != b.getVisibility();
  }

  @Override
  public void e() {
    j.onPause();
  }

  @Override
  public void f() {
    j.onResume();
  }

  @Override
  public void g() {
    j.destroy();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // The parent is kept weakly and only when it is a u. Otherwise o stays null, which c() and
    // ToolbarCloseListener do not guard against.
    if (getParent() instanceof u) {
      o = new WeakReference<>((u) getParent());
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    a(event);
    return super.onTouchEvent(event);
  }

  /**
   * On close, runs the parent's a() and logs r only when the browser is showing; nothing happens
   * if the parent is gone.
   */
  static class ToolbarCloseListener implements i$b {
    final h a;

    ToolbarCloseListener(h owner) {
      this.a = owner;
    }

    @Override
    public void a() {
      if (a.o.get() != null) {
        a.o.get().a();

        if (a.b.getVisibility() != View.VISIBLE) {
          final Map<String, String> map = new HashMap<>();
          a.g.a(map);

          map.put("touch", com.facebook.ads.internal.w.b.k.a(a.h.e()));
          a.e.r(a.f, map);
        }
      }
    }
  }

  /**
   * Drives the progress strip: a(String) sets the loading flag and shows the strip, and c(String)
   * fills the bar to 100, clears the flag and removes the strip from layout.
   */
  static class BrowserListener implements f$a {
    final h c;
    final com.facebook.ads.internal.view.b.b b;
    final FrameLayout a;

    BrowserListener(final h owner,
        final FrameLayout layout, final com.facebook.ads.internal.view.b.b progressBar) {
      this.c = owner;
      this.a = layout;
      this.b = progressBar;
    }

    @Override
    public void a(int progress) {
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

    @Override
    public void c(String url) {
      this.b.setProgress(100);

      c.m = false;
      a.setVisibility(View.GONE);
    }
  }

  /**
   * Routes the ad view's CTA to the owner's a(request), which acts only the first time.
   */
  static class CtaCallback implements a$a {
    final h b;
    final com.facebook.ads.internal.a.i a;

    CtaCallback(final h owner,
        com.facebook.ads.internal.a.i adRequest) {
      this.b = owner;
      this.a = adRequest;
    }

    @Override
    public void a() {
      b.a(a);
    }
  }
}
