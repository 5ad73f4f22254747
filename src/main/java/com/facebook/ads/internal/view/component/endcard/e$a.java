package com.facebook.ads.internal.view.component.endcard;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.ads.internal.view.a$a;
import com.facebook.ads.internal.w.b.w;
import com.facebook.ads.internal.x.a;

/**
 * Builder for e. The seven required values come through the constructor; the footer, close button
 * and the two ints are optional.
 */
public class e$a {
  final Context a;
  final com.facebook.ads.internal.s.c b;
  final a$a c;
  final com.facebook.ads.internal.adapters.b.k d;
  final View e;
  final a f;
  final w g;

  @Nullable
  com.facebook.ads.internal.view.i.c.o j;
  @Nullable
  View k;
  /**
   * Default values: a top offset of 0 and a mode of 1.
   */
  int h = 0;
  int i = 1;

  public e$a(final Context context, final com.facebook.ads.internal.s.c session,
      final a$a callback, com.facebook.ads.internal.adapters.b.k adData, final View contentView,
      a viewability, final w adConfig) {
    this.a = context;
    this.b = session;
    this.c = callback;
    this.d = adData;
    this.e = contentView;
    this.f = viewability;
    this.g = adConfig;
  }

  /**
   * Both int setters use the same default-free style; this one sets the top offset only.
   */
  public e$a a(int topOffset) {
    this.h = topOffset;
    return this;
  }

  public e$a a(View closeButton) {
    this.k = closeButton;
    return this;
  }

  /**
   * Despite the parameter name, the stored value is the one e.k() returns and h reads as its mode.
   */
  public e$a b(final int bottomOffset) {
    this.i = bottomOffset;
    return this;
  }

  public e$a a(com.facebook.ads.internal.view.i.c.o footerView) {
    this.j = footerView;
    return this;
  }

  public e a() {
    return new e(this);
  }
}
