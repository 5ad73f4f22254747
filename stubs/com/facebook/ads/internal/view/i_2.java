// Stand-in for the ad SDK's end-card toolbar (the served SDK holds other classes under these
// names): a close button, the advertiser's name and the CTA text in one row.
package com.facebook.ads.internal.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.adapters.b.h;
import com.facebook.ads.internal.adapters.b.k;
import com.facebook.ads.internal.w.b.x;

public class i_2 extends LinearLayout {
    /** The toolbar's height in pixels. */
    public static final int a = x.a(56);

    private final TextView close, title, cta;
    private i$b listener;

    public i_2(Context context, a$a callback, i$a style) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(a);
        close = text(context, 0);
        title = text(context, 1);
        cta = text(context, 0);
        setCloseButtonStyle(style);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }

    private TextView text(Context context, int weight) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setPadding(x.a(16), 0, x.a(16), 0);
        addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void setCloseButtonStyle(i$a style) {
        close.setText(style == i$a.CROSS ? "X" : "V");
    }

    public void a(k.Advertiser advertiser, String adId, int unused) {
        title.setText(advertiser.d());
    }

    public void a(h data, boolean showCta) {
        cta.setText(data.a());
        cta.setVisibility(showCta ? VISIBLE : GONE);
    }

    /** Shows or hides the advertiser's name. */
    public void b(boolean show) {
        title.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setToolbarListener(i$b listener) {
        this.listener = listener;
    }
}
