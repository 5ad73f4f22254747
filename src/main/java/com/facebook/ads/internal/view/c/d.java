/*
 * Downloads one image by URL on a background executor, sometimes adds a box-blurred copy, and
 * hands the results to the single target the constructor stored. That target is an ImageView, a b
 * callback, or a ViewGroup whose background becomes the blur. The targets and the Context are held
 * weakly, so a target that is gone by delivery time is skipped. The chained setters are read by
 * the background step, so they must be called before a(String).
 */
package com.facebook.ads.internal.view.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.internal.w.b.p;
import com.facebook.ads.internal.w.b.x;

import java.lang.ref.WeakReference;

public class d extends AsyncTask<String, Void, Bitmap[]> {

    private static final String b_3 = d.class.getSimpleName();
    @Nullable
    private final WeakReference<b> f;
    private final WeakReference<Context> c;
    @Nullable
    private final WeakReference<ImageView> e;
    @Nullable
    private final WeakReference<ViewGroup> g;
    /**
     * Blur radius passed to the filter; 0 means it is derived from the image width in
     * doInBackground.
     */
    private final int d_3;

    /**
     * Each constructor fills exactly one target reference and leaves the other two null; only the
     * ViewGroup form sets a radius other than 0.
     */
    public d(b imageCallback) {
        this.c = new WeakReference<>(imageCallback.getContext());
        this.e = null;
        this.f = new WeakReference<>(imageCallback);
        this.g = null;
        this.d_3 = 0;
    }

    public d(ImageView imageView) {
        this.c = new WeakReference<>(imageView.getContext());
        this.e = new WeakReference<>(imageView);
        this.f = null;
        this.g = null;
        this.d_3 = 0;
    }

    public d(ViewGroup viewGroup, int blurRadius) {
        this.c = new WeakReference<>(viewGroup.getContext());
        this.e = null;
        this.f = null;
        this.g = new WeakReference<>(viewGroup);
        this.d_3 = blurRadius;
    }

    /**
     * Requested width and height passed to the image loader; both are -1 by default and again
     * after a().
     */
    private int i = -1;
    private int j = -1;

    public boolean a_3 = false;

    public d a() {
        i = -1;
        j = -1;

        return this;
    }

    public d a(int width, int height) {
        this.i = width;
        this.j = height;

        return this;
    }

    private e h;

    public d a(e listener) {
        this.h = listener;

        return this;
    }

    public d a(boolean disableBlur) {
        this.a_3 = disableBlur;

        return this;
    }

    /**
     * A null or empty URL starts no task and reports failure to the listener at once; otherwise
     * the task runs on executor p.a.
     */
    public void a(String url) {
        if(TextUtils.isEmpty(url)) {
            if(h != null) {
                h.a(false);
            }

            return;
        }

        executeOnExecutor(p.a, url);
    }

    @Override
    protected void onPostExecute(Bitmap[] bitmaps) {
        if (e != null) {
            ImageView imageView = e.get();
            if (imageView != null) {
                imageView.setImageBitmap(bitmaps[0]);
            }
        }
        if (f != null) {
            b callback = f.get();
            if (callback != null) {
                callback.a(bitmaps[0], bitmaps[1]);
            }
        }
        if (g != null) {
            ViewGroup viewGroup = g.get();
            // No background is set when the blur step was skipped or failed.
            if (viewGroup != null && bitmaps[1] != null) {
                x.a(viewGroup, new BitmapDrawable(c.get().getResources(), bitmaps[1]));
            }
        }

        if(h != null) {
            // Success depends only on the original image, not on the blurred copy.
            h.a(bitmaps[0] != null);
        }
    }

    @Override
    protected Bitmap[] doInBackground(String... strings) {
        String url = strings[0];
        Context context = c.get();
        if (context == null) {
            return new Bitmap[]{null, null};
        }
        Bitmap imageBitmap = null;
        Bitmap blurBitmap = null;

        try {
            com.facebook.ads.internal.h.d imageLoader = com.facebook.ads.internal.h.d.a(context);
            imageBitmap = imageLoader.a(url, i, j);
            // An ImageView target never gets a blur: the blur needs a live callback or ViewGroup,
            // a decoded image and a_3 false.
            boolean hasCallback = f != null && f.get() != null;
            boolean hasViewGroup = g != null && g.get() != null;
            if ((hasCallback || hasViewGroup) && imageBitmap != null && !a_3) {
                com.facebook.ads.internal.w.c.f boxBlurFilter = new com.facebook.ads.internal.w.c.f(imageBitmap);
                // For example, an 800 pixel wide image with no preset radius gets round(800 /
                // 40.0) = 20.
                int blurRadius = this.d_3 != 0 ? this.d_3 : Math.round(imageBitmap.getWidth() / 40.0f);
                boxBlurFilter.a(blurRadius);
                blurBitmap = boxBlurFilter.a();
            }
        } catch (Throwable t) {
            Log.e(b_3, "Error downloading image: " + url, t);
            com.facebook.ads.internal.o.b.a(com.facebook.ads.internal.o.a.a(t, null));
        }
        return new Bitmap[]{imageBitmap, blurBitmap};
    }
}
