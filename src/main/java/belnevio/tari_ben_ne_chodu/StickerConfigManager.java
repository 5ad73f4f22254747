/*
 * Eagerly created singleton that keeps the last StickerConfig passed to setConfig; each later call
 * replaces the earlier one.
 */
package belnevio.tari_ben_ne_chodu;

/** Holds the editor's settings for the app. */
public class StickerConfigManager {
    private static final StickerConfigManager INSTANCE = new StickerConfigManager();
    private StickerConfig config;

    public static StickerConfigManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(StickerConfig config) {
        this.config = config;
    }
}
