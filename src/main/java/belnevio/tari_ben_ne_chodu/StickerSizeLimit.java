package belnevio.tari_ben_ne_chodu;

/** A size limit in pixels for the editor's settings. */
public class StickerSizeLimit {
    public final int size;

    public StickerSizeLimit(int size) {
        this.size = size;
    }
}
