package belnevio.tari_ben_ne_chodu;

import android.support.v4.app.Fragment;

/** The sticker settings screen, known to the editor only by type and name; StickerMenuFragment holds the settings. */
public class StickerSettingFragment extends Fragment {
}
