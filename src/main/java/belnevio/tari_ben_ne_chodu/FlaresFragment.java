package belnevio.tari_ben_ne_chodu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import jalvomex.dpmaker.vidstatus.R;
import jalvomex.dpmaker.vidstatus.custom.flares.FlareView;
import jalvomex.dpmaker.vidstatus.custom.flares.TagImageView;

/**
 * A flare over the photo: pick a set from assets/flares, drag its light source, set its opacity.
 * Apply draws the flare onto the photo at the photo's own size.
 */
public class FlaresFragment extends BaseFragment implements FlareSizeListener, SeekBar.OnSeekBarChangeListener {
    /** The sets in assets/flares/flares_1 .. flares_3. */
    private static final int FLARE_SETS = 3;
    private Bitmap source;
    private FlaresListener listener;
    private TagImageView image;
    private FlareView flareView;
    private SeekBar seekBar;
    private String flarePath = "flares/flares_2/";

    public static FlaresFragment newInstance(FlaresListener listener, Bitmap bitmap) {
        FlaresFragment fragment = new FlaresFragment();
        fragment.listener = listener;
        fragment.source = bitmap;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_flares, container, false);
    }

    @Override
    public void initViews() {
        image = (TagImageView) findViewById(R.id.flare_image);
        image.setImageBitmap(source);
        flareView = (FlareView) findViewById(R.id.flare_view);
        flareView.sizeListener = this;
        seekBar = (SeekBar) findViewById(R.id.tool_seek);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setMax(255);
        seekBar.setProgress(255);
        seekBar.setOnSeekBarChangeListener(this);
        for (int i = 1; i <= FLARE_SETS; i++) {
            final String path = "flares/flares_" + i + "/";
            addOption(R.id.tool_options, "Flare " + i, v -> {
                flarePath = path;
                onSizeChanged();
            });
        }
        findViewById(R.id.tool_apply).setOnClickListener(v -> {
            listener.applyFlareBitmap(render());
            getFragmentManager().popBackStack();
        });
        findViewById(R.id.tool_cancel).setOnClickListener(v -> getFragmentManager().popBackStack());
    }

    /** The photo with the flare view drawn over it, mapped from the view onto the photo. */
    private Bitmap render() {
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        image.invalidate();
        RectF bounds = image.tagBounds;
        // tagBounds reaches one source pixel past the photo's right and bottom edges.
        canvas.scale((bitmap.getWidth() + 1) / bounds.width(), (bitmap.getHeight() + 1) / bounds.height());
        canvas.translate(-bounds.left, -bounds.top);
        flareView.draw(canvas);
        return bitmap;
    }

    /** A new size or set: the flare is loaded again, so it is laid out for the view's size. */
    @Override
    public void onSizeChanged() {
        flareView.loadFlare(flarePath);
        flareView.setFlareAlpha(seekBar.getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        flareView.setFlareAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
