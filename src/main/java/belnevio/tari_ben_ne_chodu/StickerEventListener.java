package belnevio.tari_ben_ne_chodu;

import com.xiaopo.flying.sticker.StickerView;

/** Hands the sticker view's clicks and deletions to the editor. */
public class StickerEventListener implements StickerView.OnStickerOperationListener {
    private final ThugLifeFragment host;

    public StickerEventListener(ThugLifeFragment host) {
        this.host = host;
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        ThugLifeFragment.handleStickerSelected(host, sticker);
    }

    /** A deleted sticker is no longer the selected one; sticker editing ends as a tap on the photo ends it. */
    @Override
    public void onStickerDeleted(Sticker sticker) {
        if (host.selectedSticker == sticker) {
            new ImageBgClickListener(host).onClick(host.imageBg);
        }
    }
}
