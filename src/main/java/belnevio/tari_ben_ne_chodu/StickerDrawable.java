package belnevio.tari_ben_ne_chodu;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** A picture sticker. The drawable may be null when its asset could not be read: it then shows nothing. */
public class StickerDrawable extends Sticker {
    final Drawable drawable;

    public StickerDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getWidth() {
        return drawable != null ? drawable.getIntrinsicWidth() : 0;
    }

    @Override
    public int getHeight() {
        return drawable != null ? drawable.getIntrinsicHeight() : 0;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }
}
