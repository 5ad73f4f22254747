package belnevio.tari_ben_ne_chodu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;

/**
 * Shared helpers: logging, time text, bitmap decoding and video-frame backgrounds, a bitmap cache.
 */
public class Utils {
    private static final String TAG = "VideoMaker";
    private static final int MAX_DECODE_SIZE = 1280;
    private static final HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    /** Seconds as "mm:ss". */
    public static String formatTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Decodes a photo, sampled down so that no side is much over MAX_DECODE_SIZE; NullPointerException if it can't be read. */
    public static Bitmap decodeBitmap(String path) {
        Bitmap bitmap = decodeBitmap(path, null);
        if (bitmap == null) {
            throw new NullPointerException("Can't decode " + path);
        }
        return bitmap;
    }

    /** The already sampled bitmap when there is one, else the decoded file; null if it can't be read. */
    public static Bitmap decodeBitmap(String path, Bitmap sampled) {
        if (sampled != null) {
            return sampled;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_DECODE_SIZE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** A width x height backdrop: the photo scaled to cover it, blurred and darkened; black without a photo. */
    public static Bitmap createBackground(Bitmap src, int width, int height) {
        Bitmap background = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(background);
        canvas.drawColor(Color.BLACK);
        if (src == null) {
            return background;
        }
        float scale = Math.max((float) width / src.getWidth(), (float) height / src.getHeight()) / 16f;
        int w = Math.max(1, Math.round(src.getWidth() * scale));
        int h = Math.max(1, Math.round(src.getHeight() * scale));
        Bitmap small = Bitmap.createScaledBitmap(src, w, h, true);
        int left = (w * 16 - width) / 2;
        int top = (h * 16 - height) / 2;
        canvas.drawBitmap(small, null, new Rect(-left, -top, w * 16 - left, h * 16 - top), new Paint(Paint.FILTER_BITMAP_FLAG));
        canvas.drawColor(0x66000000);
        if (small != src) {
            small.recycle();
        }
        return background;
    }

    /** A new width x height bitmap: the background with the whole photo centred on it. */
    public static Bitmap drawOnBackground(Bitmap src, Bitmap background, int width, int height) {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawBitmap(background, null, new Rect(0, 0, width, height), null);
        if (src != null) {
            float scale = Math.min((float) width / src.getWidth(), (float) height / src.getHeight());
            int w = Math.round(src.getWidth() * scale);
            int h = Math.round(src.getHeight() * scale);
            int left = (width - w) / 2;
            int top = (height - h) / 2;
            canvas.drawBitmap(src, null, new Rect(left, top, left + w, top + h), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return frame;
    }

    public static void saveBitmap(String key, Bitmap bitmap) {
        bitmaps.put(key, bitmap);
    }

    public static Bitmap getBitmap(String key) {
        return bitmaps.get(key);
    }

    /** {width, height} of the screen in pixels. */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
