/*
 * Fragment whose initViews turns each string of the sticker_menu_actions array into a menu option
 * and sets the opacity bar to the sticker's current alpha. The options and the bar forward to the
 * StickerSettingListener. The sticker and listener fields are public and must be set before the
 * views are built.
 */
package belnevio.tari_ben_ne_chodu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import jalvomex.dpmaker.vidstatus.R;

/** The selected picture sticker's menu: turn, move and opacity. */
public class StickerMenuFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {
    public Sticker sticker;
    public StickerSettingListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sticker_menu, container, false);
    }

    @Override
    public void initViews() {
        String[] names = getResources().getStringArray(R.array.sticker_menu_actions);
        for (int i = 0; i < names.length; i++) {
            // Copied into an effectively final local so that each lambda keeps its own index.
            int action = i;
            addOption(R.id.sticker_menu_row, names[i], v -> run(action));
        }
        SeekBar alphaBar = (SeekBar) findViewById(R.id.sticker_alpha_bar);
        // Set before the listener is attached, so this starting value does not call back.
        alphaBar.setProgress(sticker.alpha);
        alphaBar.setOnSeekBarChangeListener(this);
    }

    private void run(int action) {
        // The string array's order must match this switch: 0 and 1 turn left and right, 2 to 4
        // move left, right and up, and 5 or any higher index moves down.
        switch (action) {
            case 0:
                listener.rotateStickerLeft();
                break;
            case 1:
                listener.rotateStickerRight();
                break;
            case 2:
                listener.moveStickerLeft();
                break;
            case 3:
                listener.moveStickerRight();
                break;
            case 4:
                listener.moveStickerUp();
                break;
            default:
                listener.moveStickerDown();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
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
