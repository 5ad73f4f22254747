/*
 * Rebuilds a thumbnail list from the shared selection on every resume. Tapping a photo records its
 * index in editIndex and puts the editor fragment into containerFrag. refreshEditor then reads
 * that index to swap in the saved file and reopen the editor. While the editor shows and the back
 * stack is empty, back is routed to the editor's own back button.
 */
package jalvomex.dpmaker.vidstatus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

import belnevio.tari_ben_ne_chodu.MediaItem;
import belnevio.tari_ben_ne_chodu.SaveImageTask;
import belnevio.tari_ben_ne_chodu.ThugLifeFragment;
import dallavan.com.lib_filter.filter.gpu.util.BitmapUtil;
import jalvomex.dpmaker.vidstatus.MyApplication;
import jalvomex.dpmaker.vidstatus.R;

/**
 * Lists the selected photos. A tap opens the photo editor on one; a saved edit takes the
 * photo's place in the selection. Next goes on to the preview with the selection.
 */
public class EditImageActivity extends AppCompatActivity {
    /**
     * The same tag is used when the editor is added and when onBackPressed looks for it.
     */
    private static final String EDITOR_TAG = "ThugLifeFragment";
    private MyApplication app;
    /**
     * refreshEditor relies on openEditor having set this to the photo being edited.
     */
    private int editIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        app = MyApplication.getInstance();
        // No extras go with the intent; the next screen gets nothing but the start.
        findViewById(R.id.btn_next).setOnClickListener(v -> startActivity(new Intent(this, PreviewActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on resume shows any change made to the selection while another screen was in
        // front.
        showImages();
    }

    private void showImages() {
        LinearLayout list = findViewById(R.id.list_images);
        list.removeAllViews();
        // Converts 160 dp to pixels: at density 2 each row is 320 px high, and thumbnails are
        // bounded to 640 x 320.
        int height = (int) (160 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < app.selectedImages.size(); i++) {
            final int index = i;
            ImageView image = new ImageView(this);
            // For a 4000 x 3000 photo in 640 x 320, halving stops at sample 4 (1000 x 750), and
            // scaling by min(0.64, 0.427) gives 427 x 320.
            image.setImageBitmap(BitmapUtil.sampeZoomFromFile(app.selectedImages.get(i).path, height * 2, height));
            image.setOnClickListener(v -> openEditor(index));
            list.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
    }

    private void openEditor(int index) {
        editIndex = index;
        Bundle args = new Bundle();
        args.putString("File_path", app.selectedImages.get(index).path);
        ThugLifeFragment editor = new ThugLifeFragment();
        editor.setArguments(args);
        // Popping with a null name and the inclusive flag clears every back-stack entry, so no
        // tool opened over the old editor stays above the new one.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrag, editor, EDITOR_TAG).commit();
    }

    /** After a save: the saved photo replaces the edited one, and the editor opens on it. */
    public void refreshEditor() {
        // The timestamp gives each save its own file name in the app's external Pictures folder.
        File edited = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "edited_" + System.currentTimeMillis() + ".jpg");
        SaveImageTask.getOutputFile(this).renameTo(edited);
        // Removing the old item lowers its count. The new MediaItem is inserted directly at the
        // same index, so the order holds but its count is not raised.
        app.removeSelectedImage(editIndex);
        app.selectedImages.add(editIndex, new MediaItem(edited.getPath()));
        showImages();
        openEditor(editIndex);
    }

    /** With the editor open and no tool on top, back asks the editor's own back question. */
    @Override
    public void onBackPressed() {
        Fragment editor = getSupportFragmentManager().findFragmentByTag(EDITOR_TAG);
        // A back-stack count of zero means no fragment has been pushed over the editor.
        if (editor != null && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            editor.getView().findViewById(R.id.btn_back).performClick();
            return;
        }
        super.onBackPressed();
    }
}
