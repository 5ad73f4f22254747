/*
 * Builder whose public fields start with flip and rotate on and no size limit; build copies them.
 */
package belnevio.tari_ben_ne_chodu;

public class StickerOptionsBuilder {
    public StickerSizeLimit sizeLimit;
    public boolean enableFlip = true;
    public boolean enableRotate = true;

    public StickerOptions build() {
        return new StickerOptions(sizeLimit, enableFlip, enableRotate);
    }
}
