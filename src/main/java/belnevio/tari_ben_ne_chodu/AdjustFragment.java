/*
 * Shows a photo and one slider that edits one of three colour adjustments at a time; the option
 * buttons pick which one the slider controls. Each slider move rebuilds the adjusted bitmap from
 * the untouched source, so changes never pile up. Apply passes the latest adjusted bitmap to the
 * listener and pops the back stack; cancel calls onFilterExit instead. newInstance must supply the
 * listener and source before the view is created, because initViews and onProgressChanged both use
 * them.
 */
package belnevio.tari_ben_ne_chodu;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import dallavan.com.lib_filter.filter.gpu.util.BitmapUtil;
import jalvomex.dpmaker.vidstatus.R;

/**
 * Brightness, contrast and saturation, each 0..200 with 100 leaving the photo as it is. The
 * result goes back through backPressFilter, as a filter's does.
 */
public class AdjustFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {
    private static final String[] NAMES = {"Brightness", "Contrast", "Saturation"};
    /**
     * Slider positions indexed as in NAMES: 0 brightness, 1 contrast, 2 saturation.
     */
    private final int[] values = {100, 100, 100};
    private int current = 0;
    private Bitmap source;
    private Bitmap adjusted;
    private AdjustListener listener;
    private ImageView image;
    private SeekBar seekBar;

    public static AdjustFragment newInstance(AdjustListener listener, Bitmap bitmap) {
        AdjustFragment fragment = new AdjustFragment();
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
        image = (ImageView) findViewById(R.id.tool_image);
        // Until the slider first moves, apply hands back the source bitmap itself.
        adjusted = source;
        image.setImageBitmap(adjusted);
        seekBar = (SeekBar) findViewById(R.id.tool_seek);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setMax(200);
        seekBar.setProgress(values[current]);
        seekBar.setOnSeekBarChangeListener(this);
        for (int i = 0; i < NAMES.length; i++) {
            final int value = i;
            addOption(R.id.tool_options, NAMES[i], v -> {
                current = value;
                // The bar calls onProgressChanged only when the stored position differs from the
                // one it shows, and that call writes the same number back into values[current].
                seekBar.setProgress(values[current]);
            });
        }
        findViewById(R.id.tool_apply).setOnClickListener(v -> {
            listener.backPressFilter(adjusted);
            getFragmentManager().popBackStack();
        });
        findViewById(R.id.tool_cancel).setOnClickListener(v -> {
            listener.onFilterExit();
            getFragmentManager().popBackStack();
        });
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        values[current] = progress;
        // Contrast scales each colour channel around 128, and brightness shifts it by up to 128
        // either way. For contrast 150 and brightness 120: offset = 128·(1−1.5) + 20·1.28 = −64 +
        // 25.6 = −38.4, so a channel of 100 becomes 100·1.5 − 38.4 = 111.6.
        float contrast = values[1] / 100f;
        float offset = 128 * (1 - contrast) + (values[0] - 100) * 1.28f;
        ColorMatrix matrix = new ColorMatrix();
        // Saturation runs first: 100 gives the identity and 0 gives greyscale. postConcat then
        // applies the contrast and brightness row on top of it.
        matrix.setSaturation(values[2] / 100f);
        matrix.postConcat(new ColorMatrix(new float[]{contrast, 0, 0, 0, offset, 0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset, 0, 0, 0, 1, 0}));
        // Always built from the source, never from the previous result.
        adjusted = BitmapUtil.applyColorMatrix(source, matrix);
        image.setImageBitmap(adjusted);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
