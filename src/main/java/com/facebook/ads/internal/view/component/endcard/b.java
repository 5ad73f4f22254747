/*
 * Builds an end card in which the content view from config.d() fills the whole card and a gradient
 * strip is pinned to its bottom edge. The strip holds a row or column with the title/description
 * block and the CTA button, then an optional footer. An optional close button is placed at the top
 * right. The horizontalLayout flag only changes how the title block and the button share space;
 * the super call always passes true.
 */
package com.facebook.ads.internal.view.component.endcard;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.w.b.x;

public class b extends c {
  public b(final e config, com.facebook.ads.internal.adapters.b.h data,
      boolean horizontalLayout) {
    super(config, data, true);

    final RelativeLayout gradientContainer =
        new RelativeLayout(config.a());
    RelativeLayout.LayoutParams gradientLayoutParams = new LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);
    gradientLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

    // The gradient runs from the first colour at the bottom to the second at the top.
    int[] grayGradient = new int[] { -1778384896, 0 };
    GradientDrawable gradientDrawable =
        new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
            grayGradient);

    gradientDrawable.setCornerRadius(0.0f);
    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    x.a(gradientContainer, gradientDrawable);

    final LinearLayout container =
        new LinearLayout(config.a());
    container.setOrientation(
        horizontalLayout ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);

    container.setGravity(Gravity.BOTTOM);
    x.a((View) container);

    // In a row the title block takes width 0 with weight 1, so it fills whatever the CTA button
    // leaves; in a column it spans the full width.
    final LinearLayout.LayoutParams titleDescLayoutParams =
        new LinearLayout.LayoutParams(horizontalLayout ?
            0 :
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);

    titleDescLayoutParams.setMargins(0, 0, 0, 0);
    titleDescLayoutParams.weight = 1;

    final LinearLayout.LayoutParams ctaLayoutParams =
        new LinearLayout.LayoutParams(horizontalLayout ?
            LinearLayout.LayoutParams.WRAP_CONTENT :
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);

    // The a_3 gap goes to the left of the button in a row and above it in a column.
    ctaLayoutParams.setMargins(
        horizontalLayout ? a_3 : 0,
        horizontalLayout ? 0 : a_3,
        0, 0);

    container.addView(getTitleDescContainer(), titleDescLayoutParams);
    container.addView(getCtaButton(), ctaLayoutParams);

    final RelativeLayout.LayoutParams containerLayoutParams =
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
            , RelativeLayout.LayoutParams.WRAP_CONTENT);

    // With a footer present the bottom margin is halved, because the footer is placed below the
    // content.
    final int footerMargin = (config.h() == null) ?
        a_3 : a_3 / 2;

    containerLayoutParams.setMargins(a_3, 0, a_3, footerMargin);

    gradientContainer.addView(container, containerLayoutParams);

    if (config.h() != null) {
      final RelativeLayout.LayoutParams footerLayoutParams = new LayoutParams(
          LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      footerLayoutParams.setMargins(0, 0, 0,
          0);
      footerLayoutParams.addRule(RelativeLayout.BELOW, container.getId());
      gradientContainer.addView(config.h(), footerLayoutParams);
    }

    // The content view is added before the gradient strip, so the strip is drawn over it.
    addView(config.d(),
        new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT));

    addView(gradientContainer, gradientLayoutParams);

    // The close button is square, b by b, and its top margin adds config.j() to a_3.
    if (config.i() != null) {
      final LayoutParams buttonLayoutParams =
          new LayoutParams(b, b);

      buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      buttonLayoutParams.setMargins(a_3, a_3 + config.j(),
          a_3, a_3);

      addView(config.i(), buttonLayoutParams);
    }
  }

  @Override
  public boolean a() {
    return true;
  }
}
