/*
 * Shows the photo passed to newInstance and offers one colour preset per entry in NAMES. Every
 * preset is rebuilt from the untouched source through a ColorMatrix, so choosing presets one after
 * another never stacks them. The current result sits in filtered until Apply or Cancel reports to
 * the listener and pops the fragment back stack.
 */
package dallavan.com.lib_filter.filter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import belnevio.tari_ben_ne_chodu.BaseFragment;
import dallavan.com.lib_filter.filter.gpu.util.BitmapUtil;
import jalvomex.dpmaker.vidstatus.R;

/**
 * Colour filters, computed on the bitmap. Apply hands the filtered photo back through
 * backPressFilter, cancel through onFilterExit; either way the screen closes itself.
 */
public class FilterFragment extends BaseFragment {
    /**
     * The array index is the filter number given to matrix, so this order must match its switch: 0
     * leaves the photo as it is, and 5 ("Cool") reaches the default case.
     */
    private static final String[] NAMES = {"Original", "Gray", "Sepia", "Invert", "Warm", "Cool"};
    private Bitmap source;
    private Bitmap filtered;
    private HandleBackFilter listener;

    public interface HandleBackFilter {
        void backPressFilter(Bitmap filterBitmap);

        void onFilterExit();
    }

    /**
     * source and listener are set straight on the new instance, so use this factory rather than
     * the constructor.
     */
    public static FilterFragment newInstance(Bitmap bitmap, HandleBackFilter listener) {
        FilterFragment fragment = new FilterFragment();
        fragment.source = bitmap;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tool, container, false);
    }

    @Override
    public void initViews() {
        final ImageView image = (ImageView) findViewById(R.id.tool_image);
        // Until a preset is chosen, Apply hands back the same Bitmap object that was passed in.
        filtered = source;
        image.setImageBitmap(filtered);
        for (int i = 0; i < NAMES.length; i++) {
            final int filter = i;
            addOption(R.id.tool_options, NAMES[i], v -> {
                // Choosing Warm and then Gray gives the gray of the original, not of the warm
                // result; each preset other than 0 draws a new full-size ARGB_8888 bitmap.
                filtered = filter == 0 ? source : BitmapUtil.applyColorMatrix(source, matrix(filter));
                image.setImageBitmap(filtered);
            });
        }
        findViewById(R.id.tool_apply).setOnClickListener(v -> {
            listener.backPressFilter(filtered);
            getFragmentManager().popBackStack();
        });
        findViewById(R.id.tool_cancel).setOnClickListener(v -> {
            listener.onFilterExit();
            getFragmentManager().popBackStack();
        });
    }

    /**
     * Case 3 maps each colour channel c to 255 - c and keeps alpha, so 200 becomes 55. Case 4
     * multiplies red by 1.2 and blue by 0.8, and results clamp at 255, so red 220 becomes 255. The
     * default case serves 5 and any other number.
     */
    private static ColorMatrix matrix(int filter) {
        ColorMatrix matrix = new ColorMatrix();
        switch (filter) {
            case 1:
                matrix.setSaturation(0);
                break;
            case 2:
                matrix.setSaturation(0);
                ColorMatrix tone = new ColorMatrix();
                tone.setScale(1f, 0.9f, 0.7f, 1f);
                // postConcat applies the tone after desaturation, so a gray pixel of 200 becomes
                // (200, 180, 140).
                matrix.postConcat(tone);
                break;
            case 3:
                matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            case 4:
                matrix.setScale(1.2f, 1f, 0.8f, 1f);
                break;
            default:
                matrix.setScale(0.8f, 1f, 1.2f, 1f);
                break;
        }
        return matrix;
    }
}
