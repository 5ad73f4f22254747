/*
 * ImageView that keeps tagBounds equal to the on-screen rectangle its drawable covers, recomputing
 * it on every invalidate, and skips drawing when the bitmap behind the drawable is null or
 * recycled.
 */
package jalvomex.dpmaker.vidstatus.custom.flares;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class TagImageView extends ImageView {

    public RectF tagBounds;

    public TagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        tagBounds = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();

        if (drawable != null) {
            // The cast requires the drawable to be a BitmapDrawable; drawing is skipped for a
            // recycled bitmap because a canvas throws when asked to draw one.
            Bitmap currentBitmap = ((BitmapDrawable) drawable).getBitmap();
            if (currentBitmap != null && !currentBitmap.isRecycled()) {
                super.onDraw(canvas);
            }
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();

        // Recomputed after each invalidate so it follows changes to the matrix or drawable; with
        // no drawable it is an empty rect.
        tagBounds = getDrawable() != null ? getDrawableBounds() : new RectF();
    }

    /**
     * Returns the drawable's bounds mapped through the image matrix and offset by the padding.
     */
    private RectF getDrawableBounds() {
        RectF tagRect = new RectF();
        float[] matrixValues = new float[9];
        Matrix imageViewMatrix = getImageMatrix();
        imageViewMatrix.getValues(matrixValues);

        Rect drawableRect = getDrawable().getBounds();
        // The +1 on right and bottom makes the rect cover the last pixel: bounds (0,0,100,50)
        // under a scale-2 matrix map to (0,0,202,102), and padding left 8, top 4 then gives
        // (8,4,210,106).
        float[] pointRect = new float[]{drawableRect.left, drawableRect.top, drawableRect.right + 1, drawableRect.bottom + 1};
        imageViewMatrix.mapPoints(pointRect);
        tagRect.set(pointRect[0], pointRect[1], pointRect[2], pointRect[3]);

        // The image matrix places the drawable inside the padded content area, so the left and top
        // padding are added to reach view coordinates.
        tagRect.left += getPaddingLeft();
        tagRect.right += getPaddingLeft();
        tagRect.top += getPaddingTop();
        tagRect.bottom += getPaddingTop();

        return tagRect;
    }

}
