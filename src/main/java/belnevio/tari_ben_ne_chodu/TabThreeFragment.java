/*
 * Builds the options tab at run time: one radio button per SECONDS entry plus a repeat check box,
 * all added to the layout's radio group. Each choice is written straight into the preview
 * activity's fields. The seconds value is also stored on the application's shared instance.
 * VideoPlayer reads secondsPerFrame when it schedules its next tick.
 */
package belnevio.tari_ben_ne_chodu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import jalvomex.dpmaker.vidstatus.MyApplication;
import jalvomex.dpmaker.vidstatus.R;
import jalvomex.dpmaker.vidstatus.activity.PreviewActivity;

/** The seconds each photo lasts, and whether the preview repeats (play mode 1) at its end. */
public class TabThreeFragment extends Fragment {
    private static final float[] SECONDS = {1.0f, 1.5f, 2.0f, 2.5f, 3.0f, 3.5f, 4.0f};

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final PreviewActivity activity = (PreviewActivity) getActivity();
        View root = inflater.inflate(R.layout.fragment_tab_options, container, false);
        RadioGroup group = root.findViewById(R.id.rgOptions);
        for (final float seconds : SECONDS) {
            RadioButton button = new RadioButton(getContext());
            // Each button needs its own id, because group.check() selects by id.
            button.setId(View.generateViewId());
            button.setText(seconds + " s");
            group.addView(button);
            // This is an exact float comparison. Only a current value equal to an entry, such as
            // 2.5f, checks a button; any other value leaves none checked.
            if (seconds == activity.secondsPerFrame) {
                group.check(button.getId());
            }
            button.setOnClickListener(v -> {
                activity.secondsPerFrame = seconds;
                MyApplication.getInstance().secondsPerFrame = seconds;
            });
        }
        CheckBox repeat = new CheckBox(getContext());
        repeat.setText(R.string.preview_repeat);
        repeat.setChecked(activity.playMode == 1);
        repeat.setOnCheckedChangeListener((v, checked) -> PreviewActivity.setPlayMode(activity, checked ? 1 : 0));
        // The check box sits in the radio group, but it is not a RadioButton, so it stays out of
        // the group's single choice.
        group.addView(repeat);
        return root;
    }
}
