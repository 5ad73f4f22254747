package belnevio.tari_ben_ne_chodu;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** The second photo fades in over the first. */
public class CrossFadeEffect extends FrameRenderer {
    protected void draw(Canvas canvas, Bitmap from, Bitmap to, float t) {
        canvas.drawBitmap(from, 0, 0, this.paint);
        this.paint.setAlpha(Math.round(t * 255));
        canvas.drawBitmap(to, 0, 0, this.paint);
    }
}
