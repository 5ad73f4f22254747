/*
 * Photo tool with two modes, chosen by an argument. initViews sets the slider range and default,
 * loads the textures in texture mode, and renders once. Each later slider move or texture pick
 * rebuilds result from the untouched source, so effects never stack. Apply hands result to the
 * listener method for the mode and pops the fragment; Cancel only pops it.
 */
package belnevio.tari_ben_ne_chodu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Random;

import jalvomex.dpmaker.vidstatus.R;

/**
 * Argument "overlay" NOISE adds grain of a chosen strength; TEXTURE lays one of the images in
 * assets/textures over the photo with a chosen opacity.
 */
public class OverlayFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {
    /**
     * The photo as handed in; every render starts from it, and nothing is drawn on it.
     */
    private Bitmap source;
    /**
     * The last rendered image, shown in the preview and passed on at Apply.
     */
    private Bitmap result;
    private OverlayListener listener;
    private boolean noise;
    private Bitmap texture;
    private ImageView image;
    private SeekBar seekBar;

    public static OverlayFragment newInstance(Bundle args, OverlayListener listener, Bitmap bitmap) {
        OverlayFragment fragment = new OverlayFragment();
        fragment.setArguments(args);
        fragment.listener = listener;
        fragment.source = bitmap;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tool, container, false);
    }

    @Override
    public void initViews() {
        // Any other value, a missing argument included, means texture mode.
        noise = "NOISE".equals(getArguments().getString("overlay"));
        image = (ImageView) findViewById(R.id.tool_image);
        seekBar = (SeekBar) findViewById(R.id.tool_seek);
        seekBar.setVisibility(View.VISIBLE);
        // The noise amount is a Gaussian spread in colour levels, up to 100; the texture strength
        // is a paint alpha, up to 255.
        seekBar.setMax(noise ? 100 : 255);
        if (!noise) {
            try {
                String[] names = getContext().getAssets().list("textures");
                // Sorted so the option numbers and the default follow file-name order, not the
                // order the asset list returns.
                Arrays.sort(names);
                for (int i = 0; i < names.length; i++) {
                    final String path = "textures/" + names[i];
                    addOption(R.id.tool_options, "Texture " + (i + 1), v -> {
                        texture = loadTexture(path);
                        // Redraws at the current strength with the newly picked texture.
                        onProgressChanged(seekBar, seekBar.getProgress(), false);
                    });
                }
                // The first sorted texture is the default; the textures folder must hold at least
                // one file, since names[0] is read.
                texture = loadTexture("textures/" + names[0]);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Set after setMax, so 128 is not clamped to the default maximum of 100. It is also set
        // before the listener is attached, so the direct call below makes the first render.
        seekBar.setProgress(noise ? 30 : 128);
        seekBar.setOnSeekBarChangeListener(this);
        onProgressChanged(seekBar, seekBar.getProgress(), false);
        findViewById(R.id.tool_apply).setOnClickListener(v -> {
            if (noise) {
                listener.applyOverlayBitmap(result);
            } else {
                listener.applyTextureBitmap(result);
            }
            getFragmentManager().popBackStack();
        });
        findViewById(R.id.tool_cancel).setOnClickListener(v -> getFragmentManager().popBackStack());
    }

    private Bitmap loadTexture(String path) {
        // try-with-resources closes the asset stream after decoding; a failed open is rethrown
        // unchecked.
        try (InputStream in = getContext().getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Runs for user drags and for the direct calls alike; fromUser is not read.
        result = noise ? addNoise(progress) : addTexture(progress);
        image.setImageBitmap(result);
    }

    /** The same seed each time, so the preview and the applied photo have the same grain. */
    private Bitmap addNoise(int amount) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            // One grain value per pixel, added equally to red, green and blue, so the grain is
            // grey; amount 30 with a draw of 0.5 gives +15.
            int grain = (int) (random.nextGaussian() * amount);
            int p = pixels[i];
            // Alpha is kept, and each channel is shifted out, offset, clamped to 0..255 and packed
            // back; red 250 plus 15 clamps to 255.
            pixels[i] = (p & 0xFF000000) | clamp((p >> 16 & 0xFF) + grain) << 16
                    | clamp((p >> 8 & 0xFF) + grain) << 8 | clamp((p & 0xFF) + grain);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    /**
     * Alpha 0 leaves the photo unchanged, and 255 covers it fully with the texture.
     */
    private Bitmap addTexture(int alpha) {
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(alpha);
        // A null source rect with a full-photo destination stretches the whole texture to the
        // photo's size, whatever the texture's own size; the filter flag smooths the scaling.
        new Canvas(bitmap).drawBitmap(texture, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
        return bitmap;
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
