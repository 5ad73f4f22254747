package belnevio.tari_ben_ne_chodu;

/** The sticker menu's moves, turns and fading of the selected sticker. */
public interface StickerSettingListener {
    void rotateStickerRight();

    void rotateStickerLeft();

    void moveStickerLeft();

    void moveStickerRight();

    void moveStickerUp();

    void moveStickerDown();

    void setStickerAlpha(int alpha);
}
