/*
 * Receives the rotated photo and its total turn in degrees when EditFragment's apply is pressed.
 */
package belnevio.tari_ben_ne_chodu;

import android.graphics.Bitmap;

public interface EditListener {
    void applyRotatedBitmap(Bitmap rotatedBitmap, float rotation);
}
