package belnevio.tari_ben_ne_chodu;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/** The action on the close icon: it deletes the selected sticker. */
public class StickerDeleteAction implements StickerItem.Action {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.removeCurrentSticker();
    }
}
