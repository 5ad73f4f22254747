package belnevio.tari_ben_ne_chodu;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/** The action on the flip icon: it mirrors the selected sticker left to right. */
public class StickerFlipAction implements StickerItem.Action {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.flipCurrentSticker();
    }
}
