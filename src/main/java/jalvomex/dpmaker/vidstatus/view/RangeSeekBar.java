/*
 * Keeps two selected integers inside an absolute range and maps them to pixel positions along a
 * track inset by one thumb radius at each end, so the thumb circles stay within the view's width.
 * Touches pick a thumb on ACTION_DOWN and move it on each later event through the clamping
 * setters; ACTION_CANCEL drops the drag without notifying. Drawing and touch handling share the
 * same valueToX mapping.
 */
package jalvomex.dpmaker.vidstatus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar over a range of values with two thumbs that select a part of it. Dragging a thumb tells
 * rangeChangeListener the new selection when the thumb is let go.
 */
public class RangeSeekBar extends View {
    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, Integer minValue, Integer maxValue);
    }

    /**
     * May stay null, in which case a release only updates the thumbs.
     */
    public OnRangeSeekBarChangeListener rangeChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius in pixels: 12 dp scaled by display density, also used as the track inset and
     * the base for the default height.
     */
    private final float radius;
    private int absoluteMin = 0;
    private int absoluteMax = 100;
    private int selectedMin = 0;
    private int selectedMax = 100;
    // The thumb being dragged: 0 none, 1 the minimum, 2 the maximum.
    private int pressedThumb = 0;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.radius = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setRangeValues(int min, int max) {
        this.absoluteMin = min;
        this.absoluteMax = max;
        invalidate();
    }

    public void setSelectedMinValue(int value) {
        // Clamped between absoluteMin and the current maximum, so the minimum thumb can never pass
        // the maximum one.
        this.selectedMin = Math.max(this.absoluteMin, Math.min(value, this.selectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(int value) {
        // Clamped between the current minimum and absoluteMax, mirroring setSelectedMinValue.
        this.selectedMax = Math.min(this.absoluteMax, Math.max(value, this.selectedMin));
        invalidate();
    }

    public Integer getSelectedMinValue() {
        return this.selectedMin;
    }

    public Integer getSelectedMaxValue() {
        return this.selectedMax;
    }

    /**
     * Maps linearly onto the inset track. With width 424 px, radius 12 and range 0..100, value 25
     * gives 12 + 25*400/100 = 112. A range of zero span puts every value at the left end.
     */
    private float valueToX(int value) {
        int span = this.absoluteMax - this.absoluteMin;
        return this.radius + (span == 0 ? 0 : (value - this.absoluteMin) * (getWidth() - 2 * this.radius) / span);
    }

    /**
     * Inverse of valueToX, with the fraction clamped to 0..1 so touches beyond either end give the
     * range limits; x = 112 in the example above gives 0.25, which rounds to 25.
     */
    private int xToValue(float x) {
        float fraction = (x - this.radius) / (getWidth() - 2 * this.radius);
        fraction = Math.max(0, Math.min(1, fraction));
        return this.absoluteMin + Math.round(fraction * (this.absoluteMax - this.absoluteMin));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is three thumb radii, which resolveSize still gives up to an exact or
        // smaller at-most size from the parent.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize((int) (this.radius * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float minX = valueToX(this.selectedMin);
        float maxX = valueToX(this.selectedMax);
        // The grey full track is drawn first, then the coloured selected part and the thumbs over
        // it.
        this.paint.setStrokeWidth(this.radius / 2);
        this.paint.setColor(Color.LTGRAY);
        canvas.drawLine(this.radius, y, getWidth() - this.radius, y, this.paint);
        this.paint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        canvas.drawLine(minX, y, maxX, y, this.paint);
        this.paint.setColor(Color.rgb(0xFF, 0x40, 0x81));
        canvas.drawCircle(minX, y, this.radius, this.paint);
        canvas.drawCircle(maxX, y, this.radius, this.paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(x - valueToX(this.selectedMin));
                float toMax = Math.abs(x - valueToX(this.selectedMax));
                // Picks the nearer thumb. When both thumbs sit at the same spot, a touch left of
                // them takes the minimum and any other takes the maximum, so they can be pulled
                // apart in either direction: with both at x = 112, a touch at 100 takes the
                // minimum.
                this.pressedThumb = toMin < toMax || (toMin == toMax && x < valueToX(this.selectedMin)) ? 1 : 2;
                // Moving on the down event itself makes a tap jump the chosen thumb to the touch
                // point.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
                moveThumb(x);
                // Reset before notifying, so later MOVE events without a new DOWN leave the thumbs
                // in place.
                this.pressedThumb = 0;
                if (this.rangeChangeListener != null) {
                    this.rangeChangeListener.onRangeSeekBarValuesChanged(this, this.selectedMin, this.selectedMax);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                this.pressedThumb = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        if (this.pressedThumb == 1) {
            setSelectedMinValue(xToValue(x));
        } else if (this.pressedThumb == 2) {
            setSelectedMaxValue(xToValue(x));
        }
    }
}
