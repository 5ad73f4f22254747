// Stand-in for the ad SDK's end-card base (the served SDK holds other classes under these names):
// the calls its full-screen host makes on an end card.
package com.facebook.ads.internal.view.component.endcard;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public abstract class l extends FrameLayout {
    l(Context context) {
        super(context);
    }

    /** The CTA, made by the code. */
    public abstract void a();

    public abstract void a(MotionEvent event);

    /** Hides the toolbar. */
    public abstract void b();

    /** Back; true when the card used it. */
    public abstract boolean c();

    /** True while the browser shows. */
    public abstract boolean d();

    public abstract void e();

    public abstract void f();

    public abstract void g();
}
