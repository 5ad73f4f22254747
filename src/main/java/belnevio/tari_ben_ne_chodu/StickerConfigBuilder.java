/*
 * Fluent builder for StickerConfig: the setters return this for chaining, enableCache and options
 * are set directly, and build copies the current values into a new config. Unset, maxCount is 0,
 * enableCache false, options null.
 */
package belnevio.tari_ben_ne_chodu;

import android.content.Context;

public class StickerConfigBuilder {
    private int maxCount;
    private StickerConfigValues values = StickerConfigValues.DEFAULT;
    public boolean enableCache;
    public StickerOptions options;

    public StickerConfigBuilder(Context context) {
    }

    public StickerConfigBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public StickerConfigBuilder setValues(StickerConfigValues values) {
        this.values = values;
        return this;
    }

    public StickerConfig build() {
        return new StickerConfig(maxCount, enableCache, values, options);
    }
}
