/*
 * Image view that measures itself to the largest box of a fixed aspect ratio that fits the width
 * and height its parent offers. The ratio is held in static fields that start at 640 by 360. Each
 * instance built with XML attributes replaces them with MyApplication.videoWidth and videoHeight,
 * and all instances share the latest values. The one-argument constructor leaves them as they are.
 */
package jalvomex.dpmaker.vidstatus.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;

import jalvomex.dpmaker.vidstatus.MyApplication;

public class PreviewImageView extends AppCompatImageView {
    private static int mAspectRatioHeight = 360;
    private static int mAspectRatioWidth = 640;

    public PreviewImageView(Context context) {
        super(context);
    }

    public PreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAspectRatio();
    }

    public PreviewImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAspectRatio();
    }

    private static void loadAspectRatio() {
        mAspectRatioWidth = MyApplication.videoWidth;
        mAspectRatioHeight = MyApplication.videoHeight;

        Log.e("mAspectRatioWidth", "mAspectRatioWidth:" + mAspectRatioWidth + " mAspectRatioHeight:" + mAspectRatioHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec sizes are used whatever their mode. Height follows from width: a 1080 by 1920 spec
        // with a 640 by 360 ratio gives 1080 * 360 / 640 = 607 (607.5 truncated), which fits. When
        // the result is too tall, height is pinned instead: a 1080 by 500 spec gives a width of
        // 500 * 640 / 360 = 888.
        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
        int originalHeight = MeasureSpec.getSize(heightMeasureSpec);

        int calculatedHeight = (int) ((float) (originalWidth * mAspectRatioHeight) / mAspectRatioWidth);

        int finalWidth = originalWidth;
        int finalHeight = calculatedHeight;

        if (calculatedHeight > originalHeight) {
            finalWidth = (int) ((float) (originalHeight * mAspectRatioWidth) / mAspectRatioHeight);
            finalHeight = originalHeight;
        }
        // Both results are passed to the superclass as EXACTLY specs, so the image view takes
        // exactly that size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY));
    }
}
