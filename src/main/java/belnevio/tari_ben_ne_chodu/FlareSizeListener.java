/*
 * Callback set as a flare view's sizeListener; FlaresFragment reloads the flare when it fires.
 */
package belnevio.tari_ben_ne_chodu;

public interface FlareSizeListener {
    void onSizeChanged();
}
