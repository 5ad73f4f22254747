package belnevio.tari_ben_ne_chodu;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * Something placed on the photo: content of getWidth() x getHeight() in its own coordinates,
 * put on the screen by {@link #matrix}, which the StickerView and the editor change directly.
 */
public abstract class Sticker {
    public Matrix matrix = new Matrix();
    public int alpha = 255;

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the content in its own coordinates; the view applies the matrix. */
    public abstract void draw(Canvas canvas);

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /** The centre as it stands on the screen, the pivot for turning and scaling. */
    public PointF getCenterPoint() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** Screen points of the corners: left-top, right-top, left-bottom, right-bottom. */
    public float[] getCorners() {
        float[] corners = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(corners);
        return corners;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
