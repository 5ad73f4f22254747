/*
 * Callback that receives the asset path of the sticker the user tapped.
 */
package belnevio.tari_ben_ne_chodu;

public interface StickerPickListener {
    void loadStickerFromAsset(String path);
}
