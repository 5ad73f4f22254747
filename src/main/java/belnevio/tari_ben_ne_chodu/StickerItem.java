package belnevio.tari_ben_ne_chodu;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * A control icon drawn at one corner of the selected sticker (position 0 left-top, 1 right-top,
 * 2 left-bottom, 3 right-bottom); a touch on it runs its action.
 */
public class StickerItem extends StickerDrawable {
    /** What a touch on an icon does, told the touch's down, moves and up. */
    public interface Action {
        default void onActionDown(StickerView view, MotionEvent event) {
        }

        default void onActionMove(StickerView view, MotionEvent event) {
        }

        void onActionUp(StickerView view, MotionEvent event);
    }

    public final int position;
    public Action action;
    public float x;
    public float y;

    public StickerItem(Drawable drawable, int position) {
        super(drawable);
        this.position = position;
    }

    /** Touches within the icon's width of its centre hit it, a target twice its size. */
    public boolean isHit(float touchX, float touchY) {
        float radius = Math.max(getWidth(), 24);
        float dx = touchX - x;
        float dy = touchY - y;
        return dx * dx + dy * dy <= radius * radius;
    }

    /** Draws the icon centred on (x, y). */
    public void drawAt(Canvas canvas) {
        canvas.save();
        canvas.translate(x - getWidth() / 2f, y - getHeight() / 2f);
        draw(canvas);
        canvas.restore();
    }
}
