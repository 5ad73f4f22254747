package com.facebook.ads.internal.view.component.endcard;

import com.facebook.ads.internal.view.component.a$a;

/**
 * Ad view callback that starts the browser load with the request captured at construction.
 */
class h$3 implements a$a {
  final h b;
  final com.facebook.ads.internal.a.i a;

  h$3(final h owner,
      com.facebook.ads.internal.a.i adRequest) {
    this.b = owner;
    this.a = adRequest;
  }

  @Override
  public void a() {
    b.a(a);
  }
}
