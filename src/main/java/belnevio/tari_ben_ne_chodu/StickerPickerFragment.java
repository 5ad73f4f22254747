package belnevio.tari_ben_ne_chodu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

import jalvomex.dpmaker.vidstatus.R;
import jalvomex.dpmaker.vidstatus.activity.TextInputActivity;

/**
 * The sticker strip of the photo editor: a text entry, then one thumbnail for each category,
 * which opens that category's stickers in the same container.
 */
public class StickerPickerFragment extends BaseFragment {
    private List<String> thumbs;
    private StickerPickListener listener;

    public static StickerPickerFragment newInstance(Bundle args, List<String> thumbs, StickerPickListener listener, int containerId) {
        StickerPickerFragment fragment = new StickerPickerFragment();
        fragment.setArguments(args);
        fragment.thumbs = thumbs;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sticker_row, container, false);
    }

    @Override
    public void initViews() {
        addOption(R.id.sticker_row, getString(R.string.sticker_add_text), v -> startTextEntry());
        for (int i = 0; i < thumbs.size(); i++) {
            int category = i + 1;
            addThumb(this, thumbs.get(i), v -> getFragmentManager().beginTransaction()
                    .replace(R.id.container_menu_bottom, StickerCategoryFragment.newInstance(category, listener))
                    .addToBackStack(StickerCategoryFragment.class.getSimpleName()).commit());
        }
    }

    /** A new text: nothing stays selected, so the typed text comes back as a new sticker. */
    private void startTextEntry() {
        ThugLifeFragment host = (ThugLifeFragment) listener;
        host.selectedSticker = null;
        getFragmentManager().popBackStack();
        host.startActivityForResult(new Intent(getContext(), TextInputActivity.class), 118);
    }

    /** The text typed for request 118 replaces the selected text sticker's text, or stands on the photo as a new one. */
    static void applyTextInput(ThugLifeFragment host, String text) {
        if (host.selectedSticker instanceof TextSticker) {
            host.setTextContent(text);
            return;
        }
        TextSticker sticker = new TextSticker(text, host.getResources().getDimensionPixelSize(R.dimen.text_sticker_size));
        host.stickerView.a(sticker);
        ThugLifeFragment.handleStickerSelected(host, sticker);
    }

    /** Adds a thumbnail of an asset picture to the strip. */
    static void addThumb(BaseFragment fragment, String assetPath, View.OnClickListener listener) {
        ImageView thumb = new ImageView(fragment.getContext());
        int size = fragment.getResources().getDimensionPixelSize(R.dimen.sticker_thumb_size);
        thumb.setOnClickListener(listener);
        ((LinearLayout) fragment.findViewById(R.id.sticker_row)).addView(thumb, new LinearLayout.LayoutParams(size, size));
        Glide.with(fragment).load(Uri.parse("file:///android_asset/" + assetPath)).into(thumb);
    }
}
