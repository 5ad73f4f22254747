package belnevio.tari_ben_ne_chodu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;

import java.util.List;

/**
 * A lens flare: the first element sits on the light source, the others on the line from the
 * source through the view's centre, the last one mirrored across the centre. Touch moves the
 * source.
 */
public class Flare {
    private final List<Bitmap> elements;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private float centerX;
    private float centerY;
    private float x;
    private float y;

    public Flare(List<Bitmap> elements) {
        this.elements = elements;
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
    }

    public void setViewSize(int width, int height) {
        centerX = width / 2f;
        centerY = height / 2f;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public void draw(Canvas canvas) {
        int count = elements.size();
        for (int i = 0; i < count; i++) {
            float along = count == 1 ? 0 : 2f * i / (count - 1);
            Bitmap element = elements.get(i);
            float px = x + (centerX - x) * along;
            float py = y + (centerY - y) * along;
            canvas.drawBitmap(element, px - element.getWidth() / 2f, py - element.getHeight() / 2f, paint);
        }
    }

    public boolean handleTouch(MotionEvent event) {
        setPosition(event.getX(), event.getY());
        return true;
    }

    public void destroy() {
        for (Bitmap element : elements) {
            element.recycle();
        }
    }
}
