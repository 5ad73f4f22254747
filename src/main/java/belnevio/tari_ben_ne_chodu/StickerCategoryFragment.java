/*
 * Fragment built by newInstance from a category number and a pick listener. Its initViews adds one
 * thumbnail for each asset path that StickerCache holds under "sticker" plus that number, and a
 * tap hands that path to the listener.
 */
package belnevio.tari_ben_ne_chodu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jalvomex.dpmaker.vidstatus.R;

/** The stickers of one category; a tap puts the sticker on the photo. */
public class StickerCategoryFragment extends BaseFragment {
    private int category;
    private StickerPickListener listener;

    static StickerCategoryFragment newInstance(int category, StickerPickListener listener) {
        StickerCategoryFragment fragment = new StickerCategoryFragment();
        fragment.category = category;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sticker_row, container, false);
    }

    @Override
    public void initViews() {
        // The map needs an entry for the category before this runs; category 2 reads key
        // "sticker2".
        for (String path : StickerCache.stickerMap.get("sticker" + category)) {
            StickerPickerFragment.addThumb(this, path, v -> listener.loadStickerFromAsset(path));
        }
    }
}
