/*
 * Value object with final fields for a size limit, which may be null, and the flip and rotate
 * switches; StickerOptionsBuilder creates it.
 */
package belnevio.tari_ben_ne_chodu;

/** The option values that StickerOptionsBuilder builds. */
public class StickerOptions {
    public final StickerSizeLimit sizeLimit;
    public final boolean enableFlip;
    public final boolean enableRotate;

    StickerOptions(StickerSizeLimit sizeLimit, boolean enableFlip, boolean enableRotate) {
        this.sizeLimit = sizeLimit;
        this.enableFlip = enableFlip;
        this.enableRotate = enableRotate;
    }
}
