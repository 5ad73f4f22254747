package belnevio.tari_ben_ne_chodu;

/** What the text editor's controls do to the selected text sticker; its opacity goes through setStickerAlpha. */
public interface TextEditorListener extends TextStyleListener, StickerSettingListener {
    void setTextContent(String text);

    void setTextSize(int sizeInPx);

    void fitTextSize(int spacingInPx);

    void rotateTextLeft();

    void rotateTextRight();

    void moveTextUp();

    void moveTextDown();

    void moveTextLeft();

    void moveTextRight();

    void scaleTextUp();

    void scaleTextDown();

    void syncTextSize();

    void syncTextAlpha();
}
