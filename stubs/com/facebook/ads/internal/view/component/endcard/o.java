// Stand-in for the ad SDK's ad view shown before the browser (the served SDK holds other classes
// under these names): a full-bleed card for portrait-like media, otherwise a card with the media
// above the CTA; its CTA calls the callback.
package com.facebook.ads.internal.view.component.endcard;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.internal.adapters.b.h;
import com.facebook.ads.internal.view.component.a$a;

public class o extends FrameLayout {
    final c a;

    o(e config, h data, int width, int height, final a$a callback) {
        super(config.a());
        a = a_2.a(height > 0 ? (double) width / height : 1) ? new b(config, data, false)
                : new f(config, false, data);
        addView(a, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        a.getCtaButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.a();
            }
        });
    }

    /** Binds the texts; the two flags have no effect in this stand-in. */
    void a(String title, String body, String contextText, boolean flag1, boolean flag2) {
        a.a(title, body, contextText);
    }
}
