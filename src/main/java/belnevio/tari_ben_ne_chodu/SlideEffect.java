package belnevio.tari_ben_ne_chodu;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** The second photo pushes the first out to the left. */
public class SlideEffect extends FrameRenderer {
    protected void draw(Canvas canvas, Bitmap from, Bitmap to, float t) {
        float offset = t * from.getWidth();
        canvas.drawBitmap(from, -offset, 0, this.paint);
        canvas.drawBitmap(to, from.getWidth() - offset, 0, this.paint);
    }
}
