/*
 * onCreateView inflates the editor's layout, and initViews then wires it. It seeds the size slider
 * from the "text_size" argument and builds option rows from string arrays, with each click calling
 * one TextEditorListener method. Slider moves made by the user reach the listener. The public
 * setters move the sliders from code.
 */
package belnevio.tari_ben_ne_chodu;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import jalvomex.dpmaker.vidstatus.R;

/**
 * The selected text sticker's editor: size, line spacing and opacity sliders, alignment, colour
 * and font choices, and buttons that turn, move and scale it.
 */
public class TextEditorFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {
    /**
     * Floor for the size slider. A progress of 3, for example, is sent as 8.
     */
    private static final int MIN_TEXT_SIZE = 8;
    /**
     * Matched by index with R.array.text_color_names, which therefore needs at least five entries.
     */
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.BLUE};
    /**
     * Matched by index with R.array.text_font_names. Each option is also drawn in its own font.
     */
    private static final Typeface[] FONTS = {Typeface.SANS_SERIF, Typeface.SERIF, Typeface.MONOSPACE, Typeface.DEFAULT_BOLD};
    /**
     * Must be set before initViews runs and before any control is touched. Every handler calls it
     * without a null check.
     */
    public TextEditorListener listener;
    private SeekBar sizeBar;
    private SeekBar spacingBar;
    private SeekBar alphaBar;

    public static TextEditorFragment newInstance(int textSize) {
        TextEditorFragment fragment = new TextEditorFragment();
        Bundle args = new Bundle();
        args.putInt("text_size", textSize);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_text_editor, container, false);
    }

    @Override
    public void initViews() {
        sizeBar = (SeekBar) findViewById(R.id.text_size_bar);
        spacingBar = (SeekBar) findViewById(R.id.text_spacing_bar);
        alphaBar = (SeekBar) findViewById(R.id.text_alpha_bar);
        sizeBar.setProgress(getArguments().getInt("text_size"));
        sizeBar.setOnSeekBarChangeListener(this);
        spacingBar.setOnSeekBarChangeListener(this);
        alphaBar.setOnSeekBarChangeListener(this);
        String[] moves = getResources().getStringArray(R.array.text_move_actions);
        for (int i = 0; i < moves.length; i++) {
            // The loop variable can't be captured by the lambda, so each button keeps this copy of
            // its own index.
            int action = i;
            addOption(R.id.text_move_row, moves[i], v -> move(action));
        }
        String[] aligns = getResources().getStringArray(R.array.text_align_names);
        addOption(R.id.text_align_row, aligns[0], v -> listener.alignTextLeft());
        addOption(R.id.text_align_row, aligns[1], v -> listener.alignTextCenter());
        addOption(R.id.text_align_row, aligns[2], v -> listener.alignTextRight());
        String[] colors = getResources().getStringArray(R.array.text_color_names);
        for (int i = 0; i < COLORS.length; i++) {
            int color = COLORS[i];
            TextView swatch = addOption(R.id.text_color_row, colors[i], v -> listener.setTextColor(color));
            swatch.setBackgroundColor(color);
            // Label colour follows brightness: a channel sum above 380 gives black text, otherwise
            // white. Yellow sums to 255+255+0=510 and gets black; blue sums to 255 and gets white.
            swatch.setTextColor(Color.red(color) + Color.green(color) + Color.blue(color) > 380 ? Color.BLACK : Color.WHITE);
        }
        String[] fonts = getResources().getStringArray(R.array.text_font_names);
        for (int i = 0; i < FONTS.length; i++) {
            Typeface font = FONTS[i];
            addOption(R.id.text_font_row, fonts[i], v -> listener.setTextTypeface(font)).setTypeface(font);
        }
        listener.syncTextSize();
        listener.syncTextAlpha();
    }

    /**
     * Index order follows text_move_actions. 0 and 1 rotate, 2 to 5 move left, right, up and down,
     * 6 scales up, and any index from 7 on scales down.
     */
    private void move(int action) {
        switch (action) {
            case 0:
                listener.rotateTextLeft();
                break;
            case 1:
                listener.rotateTextRight();
                break;
            case 2:
                listener.moveTextLeft();
                break;
            case 3:
                listener.moveTextRight();
                break;
            case 4:
                listener.moveTextUp();
                break;
            case 5:
                listener.moveTextDown();
                break;
            case 6:
                listener.scaleTextUp();
                break;
            default:
                listener.scaleTextDown();
                break;
        }
    }

    /** These set the sliders to the selected sticker's values without changing it. */
    public void setLineSpacing(int px) {
        spacingBar.setProgress(px);
    }

    public void setTextSize(int px) {
        sizeBar.setProgress(px);
    }

    public void setAlpha(int alpha) {
        alphaBar.setProgress(alpha);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code arrives with fromUser false and is dropped. This keeps a sync
        // from echoing back into the sticker.
        if (!fromUser) {
            return;
        }
        if (seekBar == sizeBar) {
            listener.setTextSize(Math.max(MIN_TEXT_SIZE, progress));
        } else if (seekBar == spacingBar) {
            // The spacing slider's pixel value goes to fitTextSize.
            listener.fitTextSize(progress);
        } else {
            // Anything else is the alpha slider, whose progress is passed on unchanged.
            listener.setStickerAlpha(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
