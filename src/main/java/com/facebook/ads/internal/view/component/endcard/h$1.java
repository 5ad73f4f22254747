package com.facebook.ads.internal.view.component.endcard;

import android.view.View;

import com.facebook.ads.internal.view.i$b;

import java.util.HashMap;
import java.util.Map;

/**
 * Toolbar close handler: it asks the parent to close, and logs the close only if the browser was
 * showing.
 */
class h$1 implements i$b {
  final h a;

  h$1(h owner) {
    this.a = owner;
  }

  @Override
  public void a() {
    // Assumes o was set on attach; a null reference here throws.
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
