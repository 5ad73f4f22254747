package belnevio.tari_ben_ne_chodu;

import android.graphics.Typeface;

/** The text editor's font, alignment and colour controls. */
public interface TextStyleListener {
    void setTextTypeface(Typeface typeface);

    void alignTextLeft();

    void alignTextCenter();

    void alignTextRight();

    void setTextColor(int color);
}
