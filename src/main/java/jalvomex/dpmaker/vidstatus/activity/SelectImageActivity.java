/*
 * Runs an Android screen for picking images: an album list, a 3-column grid of the chosen album's
 * images and a 4-column grid of picked images in a sliding panel. The selection itself lives in
 * the shared MyApplication instance, which the adapters and listeners read and change, while this
 * activity refreshes counts and lists around them. Intent extras choose one of three modes
 * (preview, send or normal), and that mode decides what the Done menu item and the back key do.
 */
package jalvomex.dpmaker.vidstatus.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import belnevio.tari_ben_ne_chodu.AlbumAdapter;
import belnevio.tari_ben_ne_chodu.AlbumImageListener;
import belnevio.tari_ben_ne_chodu.AlbumSelectListener;
import belnevio.tari_ben_ne_chodu.ImageAlbumAdapter;
import belnevio.tari_ben_ne_chodu.MediaItem;
import belnevio.tari_ben_ne_chodu.PanelState;
import belnevio.tari_ben_ne_chodu.SelectedImageListener;
import belnevio.tari_ben_ne_chodu.SelectedImagesAdapter;

import java.util.ArrayList;

import jalvomex.dpmaker.vidstatus.MyApplication;
import jalvomex.dpmaker.vidstatus.R;
import jalvomex.dpmaker.vidstatus.custom.SlidingUpPanelLayout;
import jalvomex.dpmaker.vidstatus.custom.WrapContentLinearLayoutManager;
import jalvomex.dpmaker.vidstatus.view.EmptyRecyclerView;

public class SelectImageActivity extends AppCompatActivity {

    /**
     * Static accessors let the listener classes reach private fields; the adapters are still null
     * when storage permission was missing in onCreate.
     */
    public static ImageAlbumAdapter getImageAlbumAdapter(SelectImageActivity activity) {
        return activity.imageAlbumAdapter;
    }

    public static MyApplication getApp(SelectImageActivity activity) {
        return activity.app;
    }

    public static TextView getImageCountText(SelectImageActivity activity) {
        return activity.imageCountText;
    }

    public static SelectedImagesAdapter getSelectedAdapter(SelectImageActivity activity) {
        return activity.selectedAdapter;
    }
    /**
     * Set only from the presence of the preview extra; when true, a confirmed selection returns
     * RESULT_OK to the caller instead of opening the editor.
     */
    public boolean fromPreview = false;
    /**
     * Raised in onPause so onResume refreshes only when coming back to the screen, not on the
     * first resume right after onCreate.
     */
    private boolean wasPaused = false;
    private boolean fromSendIntent = false;
    /**
     * Snapshot of the selection taken on entry in send mode, restored by onBackPressed; it holds
     * the same MediaItem objects as the application list, since addAll copies references.
     */
    private ArrayList<MediaItem> initialSelection = new ArrayList<MediaItem>();

    private MyApplication app;

    private SlidingUpPanelLayout slidingPanel;
    private RecyclerView albumList, imageAlbumList;
    private EmptyRecyclerView selectedList;
    private AlbumAdapter albumAdapter;
    private ImageAlbumAdapter imageAlbumAdapter;
    private SelectedImagesAdapter selectedAdapter;
    private TextView imageCountText;
    private Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sliding);
        app = MyApplication.getInstance();
        // Only the presence of each extra key is checked; any value it carries is ignored.
        fromPreview = getIntent().hasExtra("extra_from_preview");
        fromSendIntent = getIntent().hasExtra("android.intent.action.SEND");
        // The snapshot must be taken before any listener can change app.selectedImages.
        if (fromSendIntent) {
            initialSelection.clear();
            initialSelection.addAll(app.selectedImages);
        }
        slidingPanel = findViewById(R.id.sliding_layouts);
        imageCountText = findViewById(R.id.tvImageCount);
        albumList = findViewById(R.id.rvAlbum);
        imageAlbumList = findViewById(R.id.rvImageAlbum);
        selectedList = findViewById(R.id.rvSelectedImagesList);
        toolbar = findViewById(R.id.toolbar);
        int writeExternalStoragePermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readExternalStoragePermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Both storage permissions are needed; without them no adapter or listener is built and
        // only a toast is shown.
        if (writeExternalStoragePermission == PackageManager.PERMISSION_GRANTED &&
                readExternalStoragePermission == PackageManager.PERMISSION_GRANTED) {
            // Albums are loaded once into the application object and reused by later visits to
            // this screen.
            if (MyApplication.getInstance().allAlbums == null) {
                MyApplication.getInstance().initAlbums();
            }
            setSupportActionBar(toolbar);
            albumAdapter = new AlbumAdapter(this);
            imageAlbumAdapter = new ImageAlbumAdapter(this);
            selectedAdapter = new SelectedImagesAdapter(this, true, fromSendIntent);
            albumList.setLayoutManager(new WrapContentLinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            albumList.setItemAnimator(new DefaultItemAnimator());
            albumList.setAdapter(albumAdapter);
            imageAlbumList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
            imageAlbumList.setItemAnimator(new DefaultItemAnimator());
            imageAlbumList.setAdapter(imageAlbumAdapter);
            selectedList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
            selectedList.setItemAnimator(new DefaultItemAnimator());
            selectedList.setAdapter(selectedAdapter);
            selectedList.emptyView = findViewById(R.id.list_empty);
            // Shows the size of the shared selection, which may already be non-empty when the
            // screen opens.
            imageCountText.setText(String.valueOf(app.selectedImages.size()) + " Selected");
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Listeners are attached only after all three adapters exist, each receiving this
            // activity for the static accessors above.
            albumAdapter.listener = new AlbumSelectListener(this);
            imageAlbumAdapter.listener = new AlbumImageListener(this);
            selectedAdapter.listener = new SelectedImageListener(this);
        } else {
            Toast.makeText(this, getString(R.string.grand_permission), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapters exist only when storage permission was granted in onCreate
        if (wasPaused && imageAlbumAdapter != null && selectedAdapter != null) {
            wasPaused = false;
            imageCountText.setText(String.valueOf(app.selectedImages.size()) + " Selected");
            imageAlbumAdapter.notifyDataSetChanged();
            selectedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_selection, menu);
        // In send mode the clear item is removed, so the menu offers no way to empty the selection
        // in one step.
        if (fromSendIntent) {
            menu.removeItem(R.id.menu_clear);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_clear:
                // Walks indices from last to first (size 3 calls with 2, 1, 0), so that if each
                // call shrinks the list, the indices still to be visited stay valid.
                for (int i = app.selectedImages.size() - 1; i >= 0; i--)
                    app.removeSelectedImage(i);
                imageCountText.setText("0 selected");
                selectedAdapter.notifyDataSetChanged();
                imageAlbumAdapter.notifyDataSetChanged();
                break;
            // At least three images are required: with 2 selected the toast appears, with 3 the
            // action proceeds.
            case R.id.menu_done:
                if (fromSendIntent) {
                    if (app.selectedImages.size() <= 2) {
                        Toast.makeText(this, getString(R.string.must_select_two_more_image), Toast.LENGTH_LONG).show();
                    } else {
                        setResult(RESULT_OK);
                        finish();
                        // Returning here skips the superclass call because the activity is
                        // finishing.
                        return false;
                    }
                } else if (app.selectedImages.size() <= 2) {
                    Toast.makeText(this, getString(R.string.must_select_two_more_image), Toast.LENGTH_LONG).show();
                } else {
                    if (!this.fromPreview) {
                        // In normal mode the editor opens on top while this screen stays in the
                        // back stack.
                        startActivity(new Intent(this, EditImageActivity.class));
                        break;
                    } else {
                        setResult(RESULT_OK);
                        finish();
                        return false;
                    }
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded or anchored panel and consumes the key; only a
        // collapsed panel lets the rest run.
        if (slidingPanel != null && (slidingPanel.panelState == PanelState.EXPANDED || slidingPanel.panelState == PanelState.ANCHORED)) {
            this.slidingPanel.setPanelState(PanelState.COLLAPSED);
            return;
        }
        if (this.fromSendIntent) {
            Log.d("mmmmmm", "edit");
            // Each selected item loses one count for every snapshot entry it does not equal, never
            // going below zero; with snapshot [A,B] and selection [A,B,C] all at count 1, B and C
            // drop to 0 on the A pass and A drops to 0 on the B pass.
            for (int i = 0; i < initialSelection.size(); i++) {
                for (MediaItem mi : app.selectedImages) {
                    if (!initialSelection.get(i).equals(mi) && mi.count > 0)
                        mi.count--;
                }
            }
            // Each snapshot entry's count is then set to how many snapshot entries equal it, so in
            // the example A and B return to 1 while C stays 0; an entry present twice gets 2.
            for (int i = 0; i < initialSelection.size(); i++) {
                int count = 0;
                for (MediaItem mi : initialSelection) {
                    if (mi.equals(initialSelection.get(i)))
                        count++;
                }
                initialSelection.get(i).count = count;
            }
            // The rebuilt snapshot is handed back to the application, discarding picks made during
            // this visit, and the caller still receives RESULT_OK.
            app.setSelectedMedia(initialSelection);
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Preview mode leaves the selection as it is and just reports success to the caller.
        if (fromPreview) {
            Log.d("mmmmmm", "wwtf");
            setResult(RESULT_OK);
            finish();
            return;
        }
        int storagePermissionGranted = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readStoragePermissionGranted = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        // In normal mode leaving the screen clears pending media and resets the selection, but
        // only when both storage permissions are held.
        if (storagePermissionGranted == PackageManager.PERMISSION_GRANTED &&
                readStoragePermissionGranted == PackageManager.PERMISSION_GRANTED) {
            app.pendingMedia.clear();
            app.resetSelection();
        } else {
            Toast.makeText(this, getString(R.string.grand_permission), Toast.LENGTH_SHORT).show();
        }
        // The default back handling finishes the activity in every path that reaches here, whether
        // or not permission was granted.
        super.onBackPressed();
    }
}
