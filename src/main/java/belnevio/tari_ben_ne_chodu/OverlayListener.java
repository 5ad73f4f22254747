/*
 * Receives the finished bitmap from OverlayFragment, with one method for each mode.
 */
package belnevio.tari_ben_ne_chodu;

import android.graphics.Bitmap;

public interface OverlayListener {
    void applyOverlayBitmap(Bitmap bitmap);

    void applyTextureBitmap(Bitmap bitmap);
}
