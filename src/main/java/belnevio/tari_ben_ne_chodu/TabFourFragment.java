/*
 * Preview tab that fills a radio group with one button per frame choice and checks the first. A
 * tap sets the activity's frameImage to that choice's drawable.
 */
package belnevio.tari_ben_ne_chodu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import jalvomex.dpmaker.vidstatus.R;
import jalvomex.dpmaker.vidstatus.activity.PreviewActivity;

/** The frame laid over the preview (ivFrame), or none. */
public class TabFourFragment extends Fragment {
    /**
     * NAMES and FRAMES are parallel by index; the loop runs over NAMES, so FRAMES needs at least
     * as many entries.
     */
    private static final int[] NAMES = {R.string.preview_no_frame, R.string.preview_frame_one, R.string.preview_frame_two};
    /**
     * Index 0 holds 0, which setImageResource takes as no resource, so the overlay is cleared.
     */
    private static final int[] FRAMES = {0, R.drawable.preview_frame_one, R.drawable.preview_frame_two};

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final PreviewActivity activity = (PreviewActivity) getActivity();
        View root = inflater.inflate(R.layout.fragment_tab_options, container, false);
        RadioGroup group = root.findViewById(R.id.rgOptions);
        for (int i = 0; i < NAMES.length; i++) {
            final int frame = FRAMES[i];
            RadioButton button = new RadioButton(getContext());
            // A generated id lets group.check select a button that was added in code.
            button.setId(View.generateViewId());
            button.setText(NAMES[i]);
            group.addView(button);
            if (i == 0) {
                group.check(button.getId());
            }
            button.setOnClickListener(v -> activity.frameImage.setImageResource(frame));
        }
        return root;
    }
}
