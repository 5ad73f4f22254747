// Stand-in for the ad SDK's end-card base layout (the served SDK holds other classes under these
// names): the title, body and context texts and the CTA button that the end cards place.
package com.facebook.ads.internal.view.component.endcard;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.adapters.b.h;
import com.facebook.ads.internal.adapters.b.l;
import com.facebook.ads.internal.w.b.x;

public abstract class c extends RelativeLayout {
    /** The standard margin. */
    static final int a_3 = x.a(16);
    /** The side of the close button. */
    static final int b = x.a(40);

    private final LinearLayout titleDesc;
    private final TextView title, body, context;
    private final m cta;

    /** With startAligned the texts start at the left, otherwise they are centred. */
    c(e config, h data, boolean startAligned) {
        super(config.a());
        titleDesc = new LinearLayout(config.a());
        titleDesc.setOrientation(LinearLayout.VERTICAL);
        x.a(titleDesc);
        title = text(20);
        body = text(14);
        context = text(12);
        for (TextView view : new TextView[]{title, body, context}) {
            view.setGravity(startAligned ? Gravity.START : Gravity.CENTER_HORIZONTAL);
            view.setTextColor(c() ? Color.WHITE : Color.DKGRAY);
            titleDesc.addView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        cta = new m(config.a());
        x.a(cta);
        cta.setText(data.a());
        cta.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        cta.setPadding(a_3, com.facebook.ads.internal.view.component.a_2.a, a_3,
                com.facebook.ads.internal.view.component.a_2.a);
        cta.setTextColor(Color.WHITE);
        cta.setBackgroundColor(Color.rgb(24, 119, 242));
    }

    private TextView text(int sizeSp) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    public View getTitleDescContainer() {
        return titleDesc;
    }

    public m getCtaButton() {
        return cta;
    }

    public m getSwipeUpCtaButton() {
        return cta;
    }

    public void a(l data, String contextText, double aspectRatio) {
        a(data.a().b(), data.a().c(), contextText);
    }

    void a(String titleText, String bodyText, String contextText) {
        title.setText(titleText);
        body.setText(bodyText);
        context.setText(contextText);
        context.setVisibility(e() ? VISIBLE : GONE);
    }

    /** True when the media fills the whole card. */
    public abstract boolean a();

    /** True when the texts lie over the media and are drawn light. */
    protected boolean c() {
        return true;
    }

    /** True when the context text shows. */
    protected boolean e() {
        return true;
    }
}
