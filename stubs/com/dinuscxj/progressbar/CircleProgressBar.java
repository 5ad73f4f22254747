// Stand-in for the circle-progress-bar library (not served by a registry here): a ring that fills
// with the progress and shows the percent in its middle; dp is the text size in px.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar {
    public float dp = 30f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float stroke = getWidth() / 12f;
        ring.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(Color.rgb(255, 64, 129));
        int max = getMax() > 0 ? getMax() : 100;
        canvas.drawArc(ring, -90, 360f * getProgress() / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(getProgress() * 100 / max + "%", getWidth() / 2f, (getHeight() + dp) / 2f, paint);
    }
}
