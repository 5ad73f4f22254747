package belnevio.tari_ben_ne_chodu;

import android.support.v4.app.Fragment;

/** The content menu screen, known to the editor only by type. */
public class ContentMenuFragment extends Fragment {
}
