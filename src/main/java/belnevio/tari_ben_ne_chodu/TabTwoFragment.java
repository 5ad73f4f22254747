/*
 * Offers two buttons that leave the preview, one for the photo picker and one for the music
 * editor. Both are launched through start().
 */
package belnevio.tari_ben_ne_chodu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jalvomex.dpmaker.vidstatus.MyApplication;
import jalvomex.dpmaker.vidstatus.R;
import jalvomex.dpmaker.vidstatus.activity.SelectImageActivity;
import jalvomex.dpmaker.vidstatus.activity.SongEditActivity;

/**
 * Changes the photos (request 103) or the music (request 101). The activity starts both, as a
 * fragment's own request codes never reach the preview's onActivityResult.
 */
public class TabTwoFragment extends Fragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tab_two, container, false);
        root.findViewById(R.id.btnPhotos).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SelectImageActivity.class);
            // Only the photo picker gets this boolean extra. The music editor is started without
            // extras.
            intent.putExtra("extra_from_preview", true);
            start(intent, 103);
        });
        root.findViewById(R.id.btnMusic).setOnClickListener(v -> start(new Intent(getActivity(), SongEditActivity.class), 101));
        return root;
    }

    /**
     * Raises the application's shared awaitingResult flag first, then launches. getActivity() must
     * be non-null here, so this only works while the fragment is attached.
     */
    private void start(Intent intent, int requestCode) {
        MyApplication.getInstance().awaitingResult = true;
        getActivity().startActivityForResult(intent, requestCode);
    }
}
