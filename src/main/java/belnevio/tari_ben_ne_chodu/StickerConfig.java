/*
 * Holder of the sticker editor's settings, with final fields and a package-private constructor, so
 * StickerConfigBuilder supplies its values.
 */
package belnevio.tari_ben_ne_chodu;

/** The editor's settings as StickerConfigBuilder builds them. */
public class StickerConfig {
    public final int maxCount;
    public final boolean enableCache;
    public final StickerConfigValues values;
    public final StickerOptions options;

    StickerConfig(int maxCount, boolean enableCache, StickerConfigValues values, StickerOptions options) {
        this.maxCount = maxCount;
        this.enableCache = enableCache;
        this.values = values;
        this.options = options;
    }
}
