package belnevio.tari_ben_ne_chodu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One transition effect. Frame 0 shows the first photo, frame frameCount - 1 the second one,
 * and the frames between move from one to the other.
 */
public abstract class FrameRenderer {
    protected final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap frame;
    private Canvas canvas;

    public void prepare(Bitmap from, Bitmap to) {
        this.frame = Bitmap.createBitmap(from.getWidth(), from.getHeight(), Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(this.frame);
    }

    public Bitmap renderFrame(Bitmap from, Bitmap to, int frameIndex) {
        this.paint.setAlpha(255);
        this.canvas.save();
        draw(this.canvas, from, to, frameIndex / (FrameSettings.frameCount - 1.0f));
        this.canvas.restore();
        return this.frame;
    }

    /** Draws the frame at progress t, from 0 (first photo) to 1 (second photo). */
    protected abstract void draw(Canvas canvas, Bitmap from, Bitmap to, float t);
}
