// Stand-in for the ad SDK's media box (the served SDK holds other classes under these names): the
// media above the texts and the footer, with the close button in a corner; the media's height is
// set from its aspect ratio.
package com.facebook.ads.internal.view.component.endcard;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class k extends RelativeLayout {
    private final View media;

    public k(Context context, View media) {
        super(context);
        this.media = media;
    }

    /** The texts stand below the media in either layout; verticalRule places the close button. */
    public void a(com.facebook.ads.internal.view.i.c.o footer, View closeButton, int verticalRule,
            View titleDesc, boolean horizontalLayout) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(media, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(titleDesc, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (footer != null) {
            column.addView(footer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (closeButton != null) {
            LayoutParams params = new LayoutParams(c.b, c.b);
            params.addRule(verticalRule);
            params.addRule(ALIGN_PARENT_RIGHT);
            addView(closeButton, params);
        }
    }

    /** Sets the media's height in pixels. */
    public void a(int height) {
        media.getLayoutParams().height = height;
        media.requestLayout();
    }
}
