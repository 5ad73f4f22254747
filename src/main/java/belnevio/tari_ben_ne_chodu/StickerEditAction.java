package belnevio.tari_ben_ne_chodu;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/** The action on the edit icon of a text sticker: it opens the text input. */
public class StickerEditAction implements StickerItem.Action {
    public StickerEditListener host;

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        host.openTextInput();
    }
}
