// Stand-in for the StickerView of the open-source sticker library (com.xiaopo.flying.sticker), which
// no registry serves. A plain FrameLayout that keeps the photo editor's stickers: it draws them with
// their matrices after its children, drags them, zooms and turns them by two fingers or by an icon,
// shows the control icons around the selected one and tells its listener of clicks and deletions.
// The letter-named members are the ones the editor calls: bK() count, r(int) sticker, o(boolean)
// show handles, a(Sticker) add, b(List) icons, oT locked, oU constrained, oV listener.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import belnevio.tari_ben_ne_chodu.Sticker;
import belnevio.tari_ben_ne_chodu.StickerItem;

/**
 * Keeps stickers in drawing order, each placed by its own matrix, and draws them over the
 * children, with a border and corner icons around the selected one unless oT is set or o(false)
 * hides them. A down touch on an icon passes the gesture to that icon's action. A down touch on a
 * sticker selects the topmost sticker under it, and the sticker moves only once the finger passes
 * the touch slop. A second finger switches to zooming and turning about the sticker's centre, by
 * the ratio of finger spans and the change in their angle. Drags and zooms start each move from
 * the matrix saved when the gesture began, so the offsets do not add up from one move to the next.
 * On release, a drag counts as a click if the finger did not move or the touch picked a new
 * sticker.
 */
public class StickerView extends FrameLayout {
    /** What the view tells the editor. */
    public interface OnStickerOperationListener {
        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);
    }

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private static final int ICON = 3;

    public boolean oT;
    public boolean oU;
    public OnStickerOperationListener oV;

    private final List<Sticker> stickers = new ArrayList<>();
    private List<StickerItem> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final PointF mid = new PointF();
    private final int touchSlop;
    private boolean showHandles = true;
    private Sticker current;
    private StickerItem currentIcon;
    private int mode = NONE;
    private boolean moved;
    private boolean changed;
    private float downX;
    private float downY;
    private float oldDistance;
    private float oldAngle;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int bK() {
        return stickers.size();
    }

    public Sticker r(int index) {
        return stickers.get(index);
    }

    /** Shows or hides the border and icons of the selected sticker; the stickers stay. */
    public void o(boolean show) {
        showHandles = show;
        invalidate();
    }

    /** Adds a sticker in the middle at half the view's size and selects it. */
    public void a(final Sticker sticker) {
        if (getWidth() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    a(sticker);
                }
            });
            return;
        }
        float w = sticker.getWidth();
        float h = sticker.getHeight();
        sticker.matrix.reset();
        sticker.matrix.postTranslate((getWidth() - w) / 2, (getHeight() - h) / 2);
        if (w > 0 && h > 0) {
            float scale = Math.min(getWidth() / w, getHeight() / h) / 2;
            sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        }
        // Adding tells the listener nothing in this stub, unlike the library's StickerView, which
        // reports each added sticker to its listener.
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    public void b(List<StickerItem> icons) {
        this.icons = icons;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    public void removeCurrentSticker() {
        Sticker removed = current;
        if (removed != null && stickers.remove(removed)) {
            current = null;
            if (oV != null) {
                oV.onStickerDeleted(removed);
            }
            invalidate();
        }
    }

    /** Mirrors the selected sticker left to right about its own middle. */
    public void flipCurrentSticker() {
        if (current != null) {
            current.matrix.preScale(-1, 1, current.getWidth() / 2f, current.getHeight() / 2f);
            invalidate();
        }
    }

    /** Starts zooming and turning the selected sticker by a point dragged around its centre. */
    public void startZoom(float x, float y) {
        if (current != null) {
            PointF center = current.getCenterPoint();
            beginZoom(center, distance(center.x, center.y, x, y), angle(center.x, center.y, x, y));
        }
    }

    public void zoomTo(float x, float y) {
        applyZoom(distance(mid.x, mid.y, x, y), angle(mid.x, mid.y, x, y));
    }

    private void beginZoom(PointF center, float distance, float angle) {
        mid.set(center.x, center.y);
        downMatrix.set(current.matrix);
        oldDistance = distance;
        oldAngle = angle;
    }

    private void applyZoom(float distance, float angle) {
        if (current == null || oldDistance == 0) {
            return;
        }
        float scale = distance / oldDistance;
        current.matrix.set(downMatrix);
        current.matrix.postScale(scale, scale, mid.x, mid.y);
        current.matrix.postRotate(angle - oldAngle, mid.x, mid.y);
        invalidate();
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    private boolean handlesShown() {
        return showHandles && !oT && current != null;
    }

    private void placeIcons() {
        float[] corners = current.getCorners();
        for (StickerItem icon : icons) {
            icon.x = corners[icon.position * 2];
            icon.y = corners[icon.position * 2 + 1];
        }
    }

    private StickerItem findIcon(float x, float y) {
        if (handlesShown()) {
            placeIcons();
            for (StickerItem icon : icons) {
                if (icon.isHit(x, y)) {
                    return icon;
                }
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.draw(canvas);
            canvas.restore();
        }
        if (handlesShown()) {
            float[] c = current.getCorners();
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
            canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
            canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
            canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
            placeIcons();
            for (StickerItem icon : icons) {
                icon.drawAt(canvas);
            }
        }
    }

    /** Takes touches that land on a sticker or an icon from the photo beneath. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !oT && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (findIcon(event.getX(), event.getY()) != null || findSticker(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (oT) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                downX = x;
                downY = y;
                currentIcon = findIcon(x, y);
                if (currentIcon != null) {
                    mode = ICON;
                    if (currentIcon.action != null) {
                        currentIcon.action.onActionDown(this, event);
                    }
                    return true;
                }
                Sticker touched = findSticker(x, y);
                if (touched == null) {
                    return false;
                }
                changed = touched != current;
                current = touched;
                downMatrix.set(current.matrix);
                mode = DRAG;
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (current != null && event.getPointerCount() == 2) {
                    mode = ZOOM;
                    beginZoom(current.getCenterPoint(), pointerDistance(event), pointerAngle(event));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == ICON && currentIcon.action != null) {
                    currentIcon.action.onActionMove(this, event);
                } else if (mode == ZOOM && event.getPointerCount() >= 2) {
                    applyZoom(pointerDistance(event), pointerAngle(event));
                } else if (mode == DRAG && (moved || distance(downX, downY, x, y) > touchSlop)) {
                    moved = true;
                    current.matrix.set(downMatrix);
                    current.matrix.postTranslate(x - downX, y - downY);
                    if (oU) {
                        keepInside(current);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == ICON && currentIcon.action != null) {
                    currentIcon.action.onActionUp(this, event);
                } else if (mode == DRAG && oV != null && (!moved || changed)) {
                    oV.onStickerClicked(current);
                }
                mode = NONE;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** Keeps a sticker's centre within the view. */
    private void keepInside(Sticker sticker) {
        PointF center = sticker.getCenterPoint();
        float dx = Math.max(0, Math.min(getWidth(), center.x)) - center.x;
        float dy = Math.max(0, Math.min(getHeight(), center.y)) - center.y;
        sticker.matrix.postTranslate(dx, dy);
    }

    private static float pointerDistance(MotionEvent event) {
        return distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    private static float pointerAngle(MotionEvent event) {
        return angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }
}
