package belnevio.tari_ben_ne_chodu;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/** The action on the scale icon: dragging it zooms and turns the sticker about its centre. */
public class StickerScaleAction implements StickerItem.Action {
    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
        view.startZoom(event.getX(), event.getY());
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        view.zoomTo(event.getX(), event.getY());
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
    }
}
