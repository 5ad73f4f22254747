// Stand-in for the ad SDK's full-screen ad host (the served SDK holds other classes under these
// names): it holds the end card and closes its activity on request.
package com.facebook.ads.internal.view;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public class u extends FrameLayout {
    private boolean closing;
    boolean browserShown;

    public u(Context context) {
        super(context);
    }

    /** Close request. */
    public void a() {
        closing = true;
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    /** The end card has opened its browser. */
    public void b() {
        browserShown = true;
    }

    /** True once closing, so back is left to the host. */
    public boolean c() {
        return closing;
    }
}
