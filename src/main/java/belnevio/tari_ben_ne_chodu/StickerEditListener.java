/*
 * Callback that StickerEditAction calls when its edit icon is released.
 */
package belnevio.tari_ben_ne_chodu;

public interface StickerEditListener {
    void openTextInput();
}
