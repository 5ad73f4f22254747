package belnevio.tari_ben_ne_chodu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A text sticker: its text laid out with its paint, spacing and alignment, as wide as its widest
 * line. The editor changes the fields directly; the layout is rebuilt by updateLayout() and, when
 * text or size changed without it, before it is measured or drawn.
 */
public class TextSticker extends Sticker {
    public TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public String text;
    public float lineSpacingMultiplier = 1.0f;
    public float lineSpacingExtra = 0f;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public int textSize;
    private StaticLayout layout;
    private String layoutText;
    private float layoutTextSize;

    public TextSticker(String text, int textSize) {
        this.text = text;
        this.textSize = textSize;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
        updateLayout();
    }

    /** Lays the text out again, keeping the sticker's centre where it was. */
    public void updateLayout() {
        int oldWidth = layout != null ? layout.getWidth() : 0;
        int oldHeight = layout != null ? layout.getHeight() : 0;
        int width = Math.max(1, (int) Math.ceil(Layout.getDesiredWidth(text, textPaint)));
        layout = new StaticLayout(text, textPaint, width, alignment, lineSpacingMultiplier, lineSpacingExtra, false);
        layoutText = text;
        layoutTextSize = textPaint.getTextSize();
        if (oldWidth > 0) {
            matrix.preTranslate((oldWidth - layout.getWidth()) / 2f, (oldHeight - layout.getHeight()) / 2f);
        }
    }

    private StaticLayout currentLayout() {
        if (!text.equals(layoutText) || textPaint.getTextSize() != layoutTextSize) {
            updateLayout();
        }
        return layout;
    }

    @Override
    public int getWidth() {
        return currentLayout().getWidth();
    }

    @Override
    public int getHeight() {
        return currentLayout().getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        currentLayout().draw(canvas);
    }

    public void setColor(int color) {
        textPaint.setColor(color);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }
}
