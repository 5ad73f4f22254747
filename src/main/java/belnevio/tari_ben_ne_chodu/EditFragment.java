/*
 * Shows the photo with two buttons that turn it a quarter turn either way. Each press updates the
 * angle and displays a fresh rotated copy of the untouched source. Apply rotates once more at the
 * current angle, hands the bitmap and angle to applyRotatedBitmap and pops the back stack. Cancel
 * pops without calling the listener.
 */
package belnevio.tari_ben_ne_chodu;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import jalvomex.dpmaker.vidstatus.R;

/**
 * Turns the photo in quarter turns. Apply hands back the turned photo with the total angle,
 * between -270 and 270 degrees.
 */
public class EditFragment extends BaseFragment {
    private Bitmap source;
    private EditListener listener;
    private int degrees = 0;

    public static EditFragment newInstance(Bundle args, EditListener listener, Bitmap bitmap) {
        EditFragment fragment = new EditFragment();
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
        final ImageView image = (ImageView) findViewById(R.id.tool_image);
        image.setImageBitmap(source);
        addOption(R.id.tool_options, "Rotate left", v -> {
            // Java's % keeps the sign of the left side. From 0, a left turn gives −90; from −270,
            // a left turn gives −360 % 360 = 0. This keeps the angle within −270..270.
            degrees = (degrees - 90) % 360;
            image.setImageBitmap(rotate());
        });
        addOption(R.id.tool_options, "Rotate right", v -> {
            degrees = (degrees + 90) % 360;
            image.setImageBitmap(rotate());
        });
        findViewById(R.id.tool_apply).setOnClickListener(v -> {
            listener.applyRotatedBitmap(rotate(), degrees);
            getFragmentManager().popBackStack();
        });
        findViewById(R.id.tool_cancel).setOnClickListener(v -> getFragmentManager().popBackStack());
    }

    private Bitmap rotate() {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering smooths the resampling, and at ±90 or ±270 the result's width and height are
        // swapped.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
