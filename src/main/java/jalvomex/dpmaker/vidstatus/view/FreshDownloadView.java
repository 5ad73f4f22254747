/*
 * Circular progress indicator drawn on a Canvas. It always draws a gray track ring, then, by
 * progress state, a download arrow, a short arc or path for the paused and failed states, or a
 * blue arc with a centered percentage. onMeasure sizes the view from the radius. onSizeChanged
 * fixes the padded bounds, sets the state to idle and builds the arrow path, and onDraw then picks
 * its branch by mapping the state through a cached lookup table. Colors, sizes, progress and state
 * are carried across instance-state saves by the nested saved-state class, which writes and reads
 * its fields in one fixed order.
 */
package jalvomex.dpmaker.vidstatus.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.View;

import belnevio.tari_ben_ne_chodu.ProgressState;
import belnevio.tari_ben_ne_chodu.SavedStateCreator;
import belnevio.tari_ben_ne_chodu.TrackState;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public final class FreshDownloadView
        extends
        View {
    private Paint strokePaint, filledPaint, downloadPaint, pauseResumePaint;
    private Rect boundingBox;
    private RectF arcBounds;
    private Path checkPath, downloadPath, pausePath;
    private PathMeasure checkPathMeasure, downloadPathMeasure, pausePathMeasure;
    /**
     * Current progress state. onDraw looks up state - 1 in the progress table, so it must be from
     * 1 to 4 when drawing; onSizeChanged sets it to ProgressState.IDLE during layout, before
     * drawing.
     */
    private int state;
    /**
     * Sub-state consulted only in the PAUSED branch, looked up as trackState - 1 in the track
     * table; it is not included in the saved instance state.
     */
    private int trackState;
    /**
     * Padded left and top edges, cached by onSizeChanged and used to place the arrow and the
     * zero-progress dot.
     */
    private float left;
    private float top;
    /**
     * Progress as a fraction: onDraw turns it into a sweep of 360 * mProgress degrees and a label
     * of mProgress * 100 rounded, so 1 means a full ring and the label 100.
     */
    private float mProgress;
    //paint
    private int trackColor;
    private int progressColor;
    private float strokeWidth;
    private float textSize;
    /**
     * Ring radius in pixels; the view asks for 2 * radius plus padding on each axis, and the arrow
     * is scaled from it.
     */
    private float radius;
    /**
     * lineY and checkY both end up 0.48 * radius below the top padding; lineY is where the arrow
     * shaft starts.
     */
    private float lineY;
    private float checkY;
    /**
     * Lazily built lookup tables: stateIndexMap serves trackStateSwitchTable and statusIndexMap
     * serves progressStateSwitchTable. Being static, one copy is shared by every instance.
     */
    private static int[] stateIndexMap;
    private static int[] statusIndexMap;

    public FreshDownloadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreshDownloadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Sizes are given in dp and scaled by the display density, so on a density-2 screen the
        // radius is 60 px, the stroke 6 px and the text 40 px.
        float density = getResources().getDisplayMetrics().density;
        radius = 30 * density;
        strokeWidth = 3 * density;
        textSize = 20 * density;
        trackColor = Color.LTGRAY;
        progressColor = Color.rgb(33, 150, 243);
        trackState = TrackState.START;
        // strokeWidth is assigned above this point because strokePaint() copies it into each new
        // Paint; paints created any earlier would keep the float default width of 0.
        strokePaint = strokePaint();
        filledPaint = strokePaint();
        downloadPaint = strokePaint();
        pauseResumePaint = strokePaint();
        boundingBox = new Rect();
        arcBounds = new RectF();
        checkPath = new Path();
        downloadPath = new Path();
        pausePath = new Path();
        checkPathMeasure = new PathMeasure();
        downloadPathMeasure = new PathMeasure();
        pausePathMeasure = new PathMeasure();
    }

    private Paint strokePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    /**
     * Builds, once, a table from state - 1 to the case number onDraw switches on: index 0 gives 1
     * (IDLE), 1 gives 2 (DOWNLOADING), 2 gives 3 (PAUSED), 3 gives 4 (FAILED). Each try reads a
     * ProgressState field only to check that it exists. If the field is missing at run time, the
     * NoSuchFieldError is swallowed and that slot stays 0, which matches no case, so nothing
     * beyond the track ring is drawn.
     */
    private static int[] progressStateSwitchTable() {
        if (statusIndexMap != null) {
            return statusIndexMap;
        }
        int[] table = new int[4];
        try {
            int paused = ProgressState.PAUSED;
            table[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            int downloading = ProgressState.DOWNLOADING;
            table[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            int failed = ProgressState.FAILED;
            table[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            int idle = ProgressState.IDLE;
            table[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        statusIndexMap = table;
        return table;
    }

    /**
     * Same scheme for the track state: index 0 maps to 1 (START) and index 1 to 2 (STOP), cached
     * in stateIndexMap after the first call.
     */
    private static int[] trackStateSwitchTable() {
        if (stateIndexMap != null) {
            return stateIndexMap;
        }
        int[] table = new int[2];
        try {
            int start = TrackState.START;
            table[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            int stop = TrackState.STOP;
            table[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        stateIndexMap = table;
        return table;
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Each axis asks for the ring's diameter plus padding, resolved against the parent's spec.
        // With radius 60 and 8 px padding per side that is 136, which an EXACTLY spec replaces
        // with its own size. The suggested minimum then acts as a floor.
        int desiredWidth = 0, desiredHeight = 0;
        // Width
        desiredWidth += (int) (radius * 2);
        desiredWidth += getPaddingLeft() + getPaddingRight();
        desiredWidth = resolveSizeAndState(desiredWidth, widthMeasureSpec, 0);
        // Height
        desiredHeight += (int) (radius * 2);
        desiredHeight += getPaddingTop() + getPaddingBottom();
        desiredHeight = resolveSizeAndState(desiredHeight, heightMeasureSpec, 0);

        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), desiredWidth),
                Math.max(getSuggestedMinimumHeight(), desiredHeight));
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The bounding box is the padded content area; the ring is drawn on it and the percentage
        // text is centered in it.
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        int left = getPaddingLeft();

        boundingBox.set(left, top, getWidth() - getPaddingRight(), bottom);

        // The arrow hangs at x = left + radius: a shaft of length radius starting at lineY, then
        // two head strokes from its bottom tip. Each head stroke rises radius * 0.46 and spreads
        // tan(40°) * radius * 0.46 sideways, so it sits 40° off the shaft. With radius 60 the
        // shaft is 60 px, and each head stroke is about 23 px across and 27.6 px up.
        float size = radius * 0.46f;
        this.left = left;
        this.top = top;

        float width = radius;
        float height = radius;
        checkY = (radius * 0.48f) + top;
        lineY = checkY;

        state = ProgressState.IDLE;

        checkPath.reset();
        downloadPath.reset();
        pausePath.reset();
        downloadPath.moveTo(left + width, lineY);
        downloadPath.lineTo(left + width, lineY + height);
        // Each head stroke starts with a moveTo back to the tip, so all three strokes meet there
        // instead of chaining end to end.
        downloadPath.moveTo(left + width, lineY + height);
        downloadPath.lineTo((float) (left + width - Math.tan(Math.toRadians(40)) * width * 0.46f),
                (lineY + height) - size);
        downloadPath.moveTo(left + width, lineY + height);
        downloadPath.lineTo((float) (left + width + Math.tan(Math.toRadians(40)) * width * 0.46f),
                (lineY + height) - size);
        // Android leaves a PathMeasure's result undefined if its path changes after setPath, so
        // the measures are bound only after the paths are rebuilt. checkPath and pausePath stay
        // empty here, so their measures have length 0.
        checkPathMeasure.setPath(checkPath, false);
        downloadPathMeasure.setPath(downloadPath, false);
        pausePathMeasure.setPath(pausePath, false);
    }

    @Override
    protected final void onDraw(Canvas canvas) {

        // strokePaint is reset every frame before drawing the full 360° gray track, using
        // arcBounds copied from the padded box.
        strokePaint.setPathEffect(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(trackColor);

        arcBounds.set(boundingBox);
        arcBounds.inset(0.0f, 0.0f);
        canvas.drawArc(arcBounds, 0, 360, false, strokePaint);

        // A table slot left at 0 matches no case, and the frame ends after the ring.
        switch (progressStateSwitchTable()[state - 1]) {
            case 1: // IDLE
                downloadPaint.setColor(progressColor);

                canvas.drawPath(downloadPath, downloadPaint);
                canvas.drawPath(downloadPath, downloadPaint);
                canvas.drawPath(downloadPath, downloadPaint);
                return;
            case 3: // PAUSED
                pauseResumePaint.setColor(progressColor);

                switch (trackStateSwitchTable()[trackState - 1]) {
                    case 1: // START
                        // Android measures arc angles clockwise from 3 o'clock, so 270° is 12
                        // o'clock, and the 0.36° sweep is a short tick there.
                        canvas.drawArc(arcBounds, 270.0f, 0.36f, false, pauseResumePaint);
                        return;
                    case 2: // STOP
                        pausePath.reset();
                        pausePath.lineTo(0, 0);
                        pausePathMeasure.getSegment(0.0f, 0.0f, pausePath, true);
                        canvas.drawPath(pausePath, pauseResumePaint);
                        return;
                    default:
                        return;
                }
            case 4: // FAILED
                // The paint stays yellow after this branch until the PAUSED branch sets
                // progressColor again.
                pauseResumePaint.setColor(Color.YELLOW);

                pausePath.reset();
                pausePath.lineTo(0, 0);
                pausePathMeasure.getSegment(0.0f, 0.0f, pausePath, true);
                canvas.drawPath(pausePath, pauseResumePaint);
                pausePath.reset();
                pausePath.lineTo(0, 0);
                pausePathMeasure.getSegment(0.0f, 0.0f, pausePath, true);
                canvas.drawPath(pausePath, pauseResumePaint);
                return;
            case 2: // DOWNLOADING
                float progress = mProgress;
                filledPaint.setColor(progressColor);
                // The style is forced back to STROKE because the text drawing below left
                // filledPaint in FILL on the previous frame.
                filledPaint.setStyle(Paint.Style.STROKE);
                // At zero or below, a single round-capped dot marks 12 o'clock at (left + radius,
                // top). Above zero, the arc starts at -90° (12 o'clock) and sweeps 360 * mProgress
                // clockwise, so 0.25 fills a quarter turn to 3 o'clock.
                if (progress <= 0.0f) // draw point
                {
                    canvas.drawPoint(left + radius, top, filledPaint);
                } else
                // draw ring
                {
                    float length = 360 * mProgress;
                    canvas.drawArc(arcBounds, -90f, length, false, filledPaint);
                }

                // Math.round turns a progress of 0.256 into the label "26".
                String text = String.valueOf(Math.round(mProgress * 100));

                filledPaint.setStyle(Paint.Style.FILL);
                filledPaint.setTextSize(textSize);
                filledPaint.setTextAlign(Paint.Align.CENTER);

                Paint.FontMetricsInt fontMetrics = filledPaint.getFontMetricsInt();
                // The baseline centers the font's top-to-bottom extent in the box: with a box from
                // 0 to 120, fontMetrics.top -42 and bottom 11, textY = (120 - 11 + 42) / 2 = 75.
                int textY = (boundingBox.bottom + boundingBox.top - fontMetrics.bottom
                        - fontMetrics.top) / 2;
                canvas.drawText(text, boundingBox.centerX(), textY, filledPaint);

                // The number's bounds are measured at full text size, before the size drops to a
                // third. The "%" is then drawn left-aligned on the same baseline, half the
                // number's width plus 10% of the radius right of center.
                Rect textBounds = new Rect();
                filledPaint.getTextBounds(text, 0, text.length(), textBounds);

                filledPaint.setTextSize(textSize / 3);
                filledPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText("%",
                        boundingBox.centerX() + textBounds.width() / 2 + radius * .1f,
                        textY, filledPaint);

        }
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected final Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        // The view's fields are copied into a FreshDownloadStatus that wraps the superclass state,
        // so both are restored together.
        FreshDownloadStatus ss = new FreshDownloadStatus(parcelable);

        ss.trackColor = trackColor;
        ss.progressColor = progressColor;
        ss.strokeWidth = strokeWidth;
        ss.progress = mProgress;
        ss.radius = radius;
        ss.state = state;
        ss.textSize = textSize;

        return ss;
    }

    @Override
    protected final void onRestoreInstanceState(Parcelable state) {
        // A state of any other type goes straight to the superclass. Otherwise the wrapped
        // superclass state is restored first, then the fields.
        if (!(state instanceof FreshDownloadStatus)) {
            super.onRestoreInstanceState(state);
            return;
        }
        FreshDownloadStatus ss = (FreshDownloadStatus) state;
        super.onRestoreInstanceState(ss.getSuperState());

        this.trackColor = ss.trackColor;
        this.progressColor = ss.progressColor;
        this.strokeWidth = ss.strokeWidth;
        this.mProgress = ss.progress;
        this.radius = ss.radius;
        this.state = ss.state;
        this.textSize = ss.textSize;
    }

    /**
     * The saved state of the FreshDownloadView
     */
    public static class FreshDownloadStatus
            extends
            AbsSavedState {
        /**
         * Parcel recreates this class through a static CREATOR field, which Android requires of
         * every Parcelable.
         */
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();
        public float progress;
        public float radius;
        public int progressColor;
        public float strokeWidth;
        public float textSize;
        public int state;
        public int trackColor;

        public FreshDownloadStatus(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the fields in the exact order writeToParcel writes them: state, progress, radius,
         * trackColor, progressColor, strokeWidth, textSize. Changing one side without the other
         * misreads every later value.
         */
        public FreshDownloadStatus(Parcel in) {
            super(in);
            int tempState = in.readInt();
            // A stored -1 restores state 0; any other value is used as an index into
            // ProgressState.values().
            this.state = tempState == -1 ? 0 : ProgressState.values()[tempState];
            this.progress = in.readFloat();
            this.radius = in.readFloat();
            this.trackColor = in.readInt();
            this.progressColor = in.readInt();
            this.strokeWidth = in.readFloat();
            this.textSize = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // State 0 is written as -1 and any other state as state - 1, so state 3 goes out as 2.
            out.writeInt(this.state == 0 ? -1 : this.state - 1);
            out.writeFloat(this.progress);
            out.writeFloat(this.radius);
            out.writeInt(this.trackColor);
            out.writeInt(this.progressColor);
            out.writeFloat(this.strokeWidth);
            out.writeFloat(this.textSize);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
