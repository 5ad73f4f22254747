/*
 * Preview tab that lists VideoTheme.NAMES as radio buttons, with the application's current theme
 * checked. Choosing a different theme replaces app.theme and empties the shared frame list. It
 * also rewinds the preview to frame 0. Then it starts ImageCreatorService with the theme name so
 * that the frames are made again.
 */
package belnevio.tari_ben_ne_chodu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import jalvomex.dpmaker.vidstatus.MyApplication;
import jalvomex.dpmaker.vidstatus.R;
import jalvomex.dpmaker.vidstatus.activity.PreviewActivity;
import jalvomex.dpmaker.vidstatus.service.ImageCreatorService;

/** The themes: choosing another one makes the frames again with its effects. */
public class TabOneFragment extends Fragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tab_options, container, false);
        RadioGroup group = root.findViewById(R.id.rgOptions);
        for (final String name : VideoTheme.NAMES) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setText(name);
            group.addView(button);
            if (name.equals(MyApplication.getInstance().getSelectedTheme())) {
                group.check(button.getId());
            }
            button.setOnClickListener(v -> changeTheme(name));
        }
        return root;
    }

    private void changeTheme(String name) {
        MyApplication app = MyApplication.getInstance();
        // Tapping the current theme again does nothing, so its frames are not rebuilt.
        if (name.equals(app.getSelectedTheme())) {
            return;
        }
        PreviewActivity activity = (PreviewActivity) getActivity();
        app.theme = new VideoTheme(name);
        // Cleared before the service starts, so no frames of the old theme stay in the list.
        app.videoImageList.clear();
        // The index and the seek bar both go back to the start to match the emptied list.
        activity.currentIndex = 0;
        PreviewActivity.getSeekBar(activity).setProgress(0);
        Intent intent = new Intent(activity.getApplicationContext(), ImageCreatorService.class);
        intent.putExtra("selected_theme", app.getSelectedTheme());
        activity.startService(intent);
    }
}
