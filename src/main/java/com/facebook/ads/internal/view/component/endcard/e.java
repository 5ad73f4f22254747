/*
 * Holds everything an end-card layout reads from its config: context, session, callback, ad data,
 * content view, viewability tracker, ad config, two ints and two optional views. Values are copied
 * once from the nested builder a. The seven required values come through the builder constructor;
 * the ints and views are optional chained setters before a() builds. Getter letters do not match
 * field letters, so check the body before relying on a name.
 */
package com.facebook.ads.internal.view.component.endcard;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.ads.internal.view.a$a;
import com.facebook.ads.internal.w.b.w;

/**
 * Immutable settings for building end cards, created only through e.a. The h() and i() values may
 * be null.
 */
public class e {
  private final Context a_3;
  private final com.facebook.ads.internal.s.c b;
  private final a$a c;
  private final com.facebook.ads.internal.adapters.b.k d;
  private final View e_3;
  private final com.facebook.ads.internal.x.a f;
  private final w g;
  /**
   * Set through the builder's a(int), default 0, and read by j(); b adds it to the close button's
   * top margin.
   */
  private final int h;
  /**
   * Set through the builder's b(int), default 1, and read by k(); h compares it with 1 and 2 to
   * choose toolbar and back handling.
   */
  private final int i;
  @Nullable
  private final com.facebook.ads.internal.view.i.c.o j;
  @Nullable
  private final View k;

  /**
   * Copies the builder's values as they are when a() is called; later changes to the builder do
   * not reach this object.
   */
  e(a builder){
    this.a_3 = builder.a;
    this.b = builder.b;
    this.c = builder.c;
    this.d = builder.d;
    this.e_3 = builder.e;
    this.f = builder.f;
    this.g = builder.g;
    this.h = builder.h;
    this.i = builder.i;
    this.j = builder.j;
    this.k = builder.k;
  }

  Context a() {
    return a_3;
  }

  com.facebook.ads.internal.s.c b() {
    return b;
  }

  a$a c() {
    return c;
  }

  /**
   * Returns the content view stored in e_3, not the field named d.
   */
  View d() {
    return e_3;
  }

  com.facebook.ads.internal.x.a e() {
    return f;
  }

  w f() {
    return g;
  }

  /**
   * Returns the ad data stored in field d.
   */
  com.facebook.ads.internal.adapters.b.k g() {
    return d;
  }

  com.facebook.ads.internal.view.i.c.o h() {
    return j;
  }

  @Nullable
  View i() {
    return k;
  }

  int j() {
    return h;
  }

  int k() {
    return i;
  }

  public static class a {
    final Context a;
    final com.facebook.ads.internal.s.c b;
    final a$a c;
    final com.facebook.ads.internal.adapters.b.k d;
    final View e;
    final com.facebook.ads.internal.x.a f;
    final w g;

    @Nullable
    com.facebook.ads.internal.view.i.c.o j;
    @Nullable
    View k;
    int h = 0;
    int i = 1;

    public a(final Context context, final com.facebook.ads.internal.s.c session,
        final a$a callback, com.facebook.ads.internal.adapters.b.k adData, final View contentView,
        com.facebook.ads.internal.x.a viewability, final w adConfig) {
      this.a = context;
      this.b = session;
      this.c = callback;
      this.d = adData;
      this.e = contentView;
      this.f = viewability;
      this.g = adConfig;
    }

    /**
     * a(int) and b(int) both take an int; a sets the value j() returns and b sets the value k()
     * returns.
     */
    public a a(int topOffset) {
      this.h = topOffset;
      return this;
    }

    public a a(View closeButton) {
      this.k = closeButton;
      return this;
    }

    public a b(final int bottomOffset) {
      this.i = bottomOffset;
      return this;
    }

    public a a(com.facebook.ads.internal.view.i.c.o footerView) {
      this.j = footerView;
      return this;
    }

    public e a() {
      return new e(this);
    }
  }
}
