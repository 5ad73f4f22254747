package belnevio.tari_ben_ne_chodu;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** An edge runs from left to right and uncovers the second photo behind it. */
public class WipeEffect extends FrameRenderer {
    protected void draw(Canvas canvas, Bitmap from, Bitmap to, float t) {
        canvas.drawBitmap(from, 0, 0, this.paint);
        canvas.clipRect(0, 0, Math.round(t * from.getWidth()), from.getHeight());
        canvas.drawBitmap(to, 0, 0, this.paint);
    }
}
