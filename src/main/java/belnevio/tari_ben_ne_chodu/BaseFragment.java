/*
 * Base class for the editor's tool screens. A subclass inflates its layout, and onViewCreated then
 * calls its initViews; from that point findViewById, which searches only the fragment's own view,
 * works. It also routes a text-input result to the photo editor's sticker and builds option
 * buttons for the shared tool layout.
 */
package belnevio.tari_ben_ne_chodu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base of the editor's fragments: initViews runs once the fragment's view exists.
 */
public abstract class BaseFragment extends Fragment {

    public abstract void initViews();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public View findViewById(int id) {
        // getView is null before onCreateView returns and after the view is destroyed, so call
        // this only while the view exists.
        return getView().findViewById(id);
    }

    /** The text typed in TextInputActivity (request 118) goes to the photo editor's text sticker. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled input, or this result arriving at any fragment other than ThugLifeFragment,
        // is ignored.
        if (requestCode == 118 && resultCode == Activity.RESULT_OK && this instanceof ThugLifeFragment) {
            StickerPickerFragment.applyTextInput((ThugLifeFragment) this, data.getStringExtra("EXTRA_CURRENT_TEXT_STICKER"));
        }
    }

    /** Adds a labelled option button to the given row of a tool screen. */
    protected TextView addOption(int rowId, String label, View.OnClickListener listener) {
        Context context = getContext();
        TextView option = new TextView(context);
        option.setText(label);
        option.setTextColor(Color.WHITE);
        option.setBackgroundColor(0xFF455A64);
        // Converts 12dp to pixels: at density 2.0 the padding is 24 px and each side margin is 8
        // px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        option.setPadding(pad, pad, pad, pad);
        option.setOnClickListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(pad / 3, 0, pad / 3, 0);
        ((LinearLayout) findViewById(rowId)).addView(option, params);
        return option;
    }
}
