/*
 * Receives the photo with the flare drawn on when Apply is tapped in FlaresFragment.
 */
package belnevio.tari_ben_ne_chodu;

import android.graphics.Bitmap;

public interface FlaresListener {
    void applyFlareBitmap(Bitmap bitmap);
}
