/*
 * Runs the photo editing screen: a background ImageView, a StickerView layered with it, and a
 * bottom menu whose buttons open tool fragments. Each tool gets a snapshot of the shown image from
 * captureImage and hands its result back through a listener callback here. That callback first
 * stores the current image under one cache key as a single undo point, then shows the result. A
 * chosen sticker is kept in selectedSticker, and the text and sticker setting callbacks move,
 * rotate, scale and restyle it through its matrix and text fields. Rotation results also turn the
 * stickers, and the repeat button restores the cached image and reverses that rotation. Save
 * renders the StickerView into a bitmap and writes it on a background thread.
 */
package belnevio.tari_ben_ne_chodu;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Layout;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import dallavan.com.lib_filter.filter.FilterFragment;
import dallavan.com.lib_filter.filter.gpu.util.BitmapUtil;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jalvomex.dpmaker.vidstatus.R;
import jalvomex.dpmaker.vidstatus.activity.EditImageActivity;
import jalvomex.dpmaker.vidstatus.activity.TextInputActivity;

/**
 * Implements the listener interfaces of the tool and settings fragments, so they all call back
 * into this one fragment, and those callbacks share the fields below.
 */
public class ThugLifeFragment extends BaseFragment implements
        MenuItem.OnMenuItemClickListener,
        View.OnClickListener, SaveImageListener, FilterFragment.HandleBackFilter, StickerPickListener, AdjustListener,
        EditListener, FlaresListener, StickerSettingListener, OverlayListener, TextEditorListener, TextStyleListener,
        StickerEditListener {
    static final String TAG = "act";
    ImageView imageBg;
    private EditImageActivity editActivity;
    View menuBottom;
    /**
     * Control icons built in initViews and handed to stickerView by updateStickerControls;
     * editIcon is included only when a text sticker is selected.
     */
    private StickerItem closeIcon;
    private StickerItem flipIcon;
    private StickerItem scaleIcon;
    private StickerItem editIcon;
    /**
     * Pivot of imageBg recorded by applyRotatedBitmap; the repeat button reuses it, so both turn
     * the stickers about the same point.
     */
    private float pivotX;
    private float pivotY;
    /**
     * Tracks whether the overlay button last showed overlayMenu.
     */
    private boolean overlayVisible = false;
    /**
     * Switched off by save and back on when a sticker is loaded or selected; each change is passed
     * to stickerView.
     */
    boolean stickerEnabled = true;
    LinearLayout overlayMenu;
    StickerView stickerView;
    /**
     * Bitmap decoded from the File_path argument by loadEditedImage; initViews writes it to the
     * cache key as the first restore point.
     */
    Bitmap cachedBitmap = null;
    /**
     * Degrees from the latest applyRotatedBitmap; the other apply callbacks and the repeat button
     * set it back to 0.
     */
    private float mRotate = 0;
    /**
     * While true the repeat button does nothing; each apply callback sets it to false.
     */
    boolean busy = false;
    /**
     * Reused while building sticker thumbnails; after the sticker button runs it holds the
     * category 6 path list.
     */
    private List stickerList = new ArrayList<>();
    /**
     * Set by handleStickerSelected; the sticker callbacks need it non-null, and the text callbacks
     * also need it to be a TextSticker.
     */
    Sticker selectedSticker = null;
    /**
     * Largest line gap fitTextSize has computed; it only grows and is shared by every text
     * sticker.
     */
    private float minTextOffset = 0;
    /**
     * Step sizes for the arrow controls, in degrees and pixels. rotateStepNeg is computed once at
     * construction, so it stays -5 even if rotateStep changes later.
     */
    private float rotateStep = 5.0f;
    private float rotateStepNeg = -rotateStep;
    /**
     * Negative y moves up and negative x moves left, because screen coordinates grow to the right
     * and downward.
     */
    private float moveUpStep = -5.0f;
    private float moveLeftStep = -5.0f;
    private float moveRightStep = 5.0f;
    private float moveDownStep = 5.0f;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not an EditImageActivity; onComplete
        // depends on editActivity.
        editActivity = (EditImageActivity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_thug_life, container, false);
    }

    /**
     * Builds asset paths of the form sticker/<category>/<n>.png, numbered from 1, with 39, 40, 49,
     * 35, 56 and 36 entries for categories 1 to 6; for example category 2 gives sticker/2/1.png
     * through sticker/2/40.png. Any other category returns an empty list.
     */
    private static ArrayList buildStickerPaths(int category) {
        ArrayList list = new ArrayList<>();
        int i;
        switch (category) {
            case 1:
                list.clear();
                for (i = 1; i <= 39; i++) {
                    list.add("sticker/1/" + i + ".png");
                }
                break;
            case 2:
                list.clear();
                for (i = 1; i <= 40; i++) {
                    list.add("sticker/2/" + i + ".png");
                }
                break;
            case 3:
                list.clear();
                for (i = 1; i <= 49; i++) {
                    list.add("sticker/3/" + i + ".png");
                }
                break;
            case 4:
                list.clear();
                for (i = 1; i <= 35; i++) {
                    list.add("sticker/4/" + i + ".png");
                }
                break;
            case 5:
                list.clear();
                for (i = 1; i <= 56; i++) {
                    list.add("sticker/5/" + i + ".png");
                }
                break;
            case 6:
                list.clear();
                for (i = 1; i <= 36; i++) {
                    list.add("sticker/6/" + i + ".png");
                }
                break;
        }
        return list;
    }

    @Override
    public final void initViews() {
        // getView must already be non-null, so this only works after onCreateView has returned the
        // layout.
        menuBottom = getView().findViewById(R.id.view_menu_bottom);
        // Options with a StickerSizeLimit of 200 and flip and rotate turned off are built here and
        // installed in the StickerConfigManager singleton, so they reach anything that reads that
        // shared config.
        StickerOptionsBuilder stickerOptionsBuilder = new StickerOptionsBuilder();
        stickerOptionsBuilder.sizeLimit = new StickerSizeLimit(200);
        stickerOptionsBuilder.enableFlip = false;
        stickerOptionsBuilder.enableRotate = false;
        StickerOptions options = stickerOptionsBuilder.build();

        StickerConfigBuilder stickerConfigBuilder = new StickerConfigBuilder(getContext());
        stickerConfigBuilder.setMaxCount(3);
        stickerConfigBuilder.enableCache = true;
        stickerConfigBuilder.setValues(StickerConfigValues.DEFAULT);
        stickerConfigBuilder.options = options;
        StickerConfigManager.getInstance().setConfig(stickerConfigBuilder.build());

        // Keys sticker1 to sticker12 get path lists, and keys 7 to 12 get empty ones; the sticker
        // button reads only keys 1 to 6 and takes element 0 of each.
        Map stickerMap = new HashMap<>();
        for (int i = 1; i <= 12; i++) {
            stickerMap.put("sticker" + i, buildStickerPaths(i));
        }
        StickerCache.putAll(stickerMap);

        overlayMenu = (LinearLayout) findViewById(R.id.overlay_menu);
        this.stickerView = (StickerView) findViewById(R.id.sticker_view);
        View flareButton = findViewById(R.id.button_flare);
        View overlayButton = findViewById(R.id.button_overlay);
        View filterButton = findViewById(R.id.button_filter);
        View adjustButton = findViewById(R.id.button_adjust);
        View editButton = findViewById(R.id.button_edit);
        View stickerButton = findViewById(R.id.button_sticker);

        findViewById(R.id.btn_back).setOnClickListener(this);
        flareButton.setOnClickListener(this);
        overlayButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        adjustButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        findViewById(R.id.overlay_texture).setOnClickListener(this);
        findViewById(R.id.overlay_noise).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.btn_syn).setOnClickListener(this);
        findViewById(R.id.btn_repeat).setOnClickListener(this);
        stickerButton.setOnClickListener(this);

        this.imageBg = (ImageView) findViewById(R.id.image_bg);
        this.imageBg.setOnClickListener(new ImageBgClickListener(this));

        this.stickerView.oV = new StickerEventListener(this);
        // Each control icon gets an index from 0 to 3 and an action.
        this.closeIcon = new StickerItem(ContextCompat.getDrawable(this.getContext(), R.drawable.sticker_ic_close_white_18dp), 0);
        this.closeIcon.action = new StickerDeleteAction();

        this.scaleIcon = new StickerItem(ContextCompat.getDrawable(this.getContext(), R.drawable.sticker_ic_scale_white_18dp), 3);
        this.scaleIcon.action = new StickerScaleAction();

        this.flipIcon = new StickerItem(ContextCompat.getDrawable(this.getContext(), R.drawable.sticker_ic_flip_white_18dp), 1);
        this.flipIcon.action = new StickerFlipAction();

        this.editIcon = new StickerItem(ContextCompat.getDrawable(this.getContext(), R.drawable.ic_edit), 2);
        // The edit action keeps this fragment as its host.
        StickerEditAction stickerEditAction = new StickerEditAction();
        stickerEditAction.host = this;
        this.editIcon.action = stickerEditAction;

        // loadEditedImage runs twice, so the file is decoded twice; the shown bitmap and
        // cachedBitmap both come from the second call, and that bitmap is stored under the cache
        // key as the first state repeat can restore.
        if (loadEditedImage() != null) {
            this.imageBg.setImageBitmap(loadEditedImage());
            Utils.saveBitmap("dallavan.com.thuglifephoto.FILE_IMAGE_CACHE", cachedBitmap);
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    private Bitmap loadEditedImage() {
        // getArguments must be non-null; a missing File_path key makes this method return null.
        String filePath = this.getArguments().getString("File_path");
        Bitmap bitmap = null;
        if (filePath == null) {
            return null;
        }
        File file = new File(filePath);
        if (file.exists()) {
            // Sampled with the screen width as both the width and the height bound; bitmap stays
            // null when the file does not exist.
            int width = Utils.getScreenSize(this.getActivity())[0];
            bitmap = BitmapUtil.sampeZoomFromFile(filePath, width, width);
        }
        // Each call overwrites cachedBitmap with whatever Utils.decodeBitmap returns.
        cachedBitmap = Utils.decodeBitmap(filePath, bitmap);
        return cachedBitmap;
    }

    private Bitmap captureImage() {
        // Renders imageBg at its current on-screen size, so the view's scaling is baked into the
        // snapshot. The view must be laid out, because Bitmap.createBitmap throws
        // IllegalArgumentException for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(this.imageBg.getWidth(), this.imageBg.getHeight(), Bitmap.Config.ARGB_8888);
        this.imageBg.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void showConfirmDialog(@Nullable String title, @Nullable String message,
                                   @Nullable DialogInterface.OnClickListener positiveListener,
                                   @NonNull String positiveBtnTitle,
                                   @Nullable DialogInterface.OnClickListener negativeListener,
                                   @NonNull String negativeBtnTitle) {
        // A null title or message leaves that part out; a button with a null listener still shows
        // and only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton(positiveBtnTitle, positiveListener);
        builder.setNegativeButton(negativeBtnTitle, negativeListener);
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public final void hideTextEditor() {
        // The editor is hidden, not removed, so handleStickerSelected later finds it still added
        // and shows it again instead of creating another.
        Fragment editorFragment = this.getFragmentManager().findFragmentByTag("ThugLifeTextEditorFragment");
        if (editorFragment != null) {
            this.getFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right).hide(editorFragment).commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Both helpers only dismiss the dialog they are given.
     */
    static final void dismissDialog(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    static final void dismissDialogQuietly(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Handles every click registered in initViews: back, repeat, save, sync and the two
        // overlay items are checked first, and the tool buttons fall through to the switch.
        int id = view.getId();
        if (id == R.id.btn_back) {
            // Exit needs confirmation; ExitConfirmAction gets this fragment, while the no button
            // uses a shared instance.
            this.showConfirmDialog(this.getString(R.string.confirm), this.getString(R.string.do_you_want_exit), new ExitConfirmAction(this), this.getString(android.R.string.yes), ExitCancelAction.INSTANCE, this.getString(android.R.string.no));
        } else if (id == R.id.btn_repeat) {
            if (this.busy) {
                return;
            }
            // Restores the image saved by the latest apply callback, or by initViews if no edit
            // has been applied since.
            this.imageBg.setImageBitmap(Utils.getBitmap("dallavan.com.thuglifephoto.FILE_IMAGE_CACHE"));
            // undo the rotation that was applied to the stickers together with the image
            if (!(this.mRotate == 0f)) {
                for (int i = 0; i < stickerView.bK(); i++) {
                    Sticker sticker = stickerView.r(i);
                    if (mRotate % 360 == 90) {
                        sticker.matrix.postRotate(-mRotate, pivotY, pivotY);
                    } else if (mRotate % 360 == 180) {
                        sticker.matrix.postRotate(-mRotate, pivotX, pivotY);
                    } else if (mRotate % 360 == -90) {
                        sticker.matrix.postRotate(-mRotate, pivotX, pivotX);
                    } else if (mRotate % 360 == -180) {
                        sticker.matrix.postRotate(-mRotate, pivotX, pivotY);
                    } else if (mRotate % 360 == 270) {
                        sticker.matrix.postRotate(90, pivotX, pivotX);
                    } else if (mRotate % 360 == -270) {
                        sticker.matrix.postRotate(-90, pivotY, pivotY);
                    }
                    stickerView.invalidate();
                }
                // Cleared so a second repeat tap does not turn the stickers again.
                mRotate = 0;
            }

        } else if (id == R.id.btn_save) {
            // The toast shows before the bitmap is written, because the save itself runs later on
            // a background thread.
            Toast.makeText(this.getContext(), getString(R.string.saved), Toast.LENGTH_SHORT).show();
            // stickerEnabled is switched off and passed to stickerView before the snapshot below
            // is drawn; loading or selecting a sticker switches it on again.
            if (this.stickerEnabled) {
                stickerEnabled = !stickerEnabled;
                if (this.stickerView != null) {
                    this.stickerView.o(this.stickerEnabled);
                }
            }
            // Any sticker fragment in the bottom container is popped so view_menu_bottom can show
            // again; popBackStack is asynchronous, so the pop takes effect after this handler
            // returns.
            Fragment menuBottomFragment = getFragmentManager().findFragmentById(R.id.container_menu_bottom);
            if(menuBottomFragment instanceof StickerCategoryFragment) {
                Utils.logDebug("binnnnn1");
                getFragmentManager().popBackStack();

            } else if (menuBottomFragment instanceof StickerMenuFragment){
                Utils.logDebug("binnnnn2");
                getFragmentManager().popBackStack();
            } else if(menuBottomFragment instanceof StickerPickerFragment) {
                getFragmentManager().popBackStack();
                Utils.logDebug("binnnnn4");
            }
            Utils.logDebug("binnnnn3");
            findViewById(R.id.view_menu_bottom).setVisibility(View.VISIBLE);
            FragmentActivity activity = this.getActivity();
            // The snapshot is stickerView's own drawing at its current size; SaveImageTask gets it
            // on the shared thread pool, with this fragment as its SaveImageListener and null as
            // its third argument.
            Bitmap bitmap = Bitmap.createBitmap(this.stickerView.getWidth(), this.stickerView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Log.d(TAG, "w = " + this.imageBg.getWidth());
            this.stickerView.draw(canvas);
            new SaveImageTask(activity, bitmap, null, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else if (id == R.id.btn_syn) {
            this.showConfirmDialog(this.getString(R.string.confirm), this.getString(R.string.would_you_like), new SynConfirmAction(this), this.getString(android.R.string.yes), SynCancelAction.INSTANCE, this.getString(android.R.string.no));
        } else if (id == R.id.overlay_noise) {
            // The overlay bundle key chooses NOISE or TEXTURE; OverlayFragment gets a snapshot of
            // the shown image and this fragment as its listener.
            Bundle b = new Bundle();
            b.putString("overlay", "NOISE");
            this.getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right).add(R.id.view_add_fragment_edit, OverlayFragment.newInstance(b, this, this.captureImage())).addToBackStack("OverlayFragment").commit();
        } else if (id == R.id.overlay_texture) {
            Bundle b = new Bundle();
            b.putString("overlay", "TEXTURE");
            this.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.view_add_fragment_edit, OverlayFragment.newInstance(b, this, this.captureImage())).addToBackStack("OverlayFragment").commit();
        } else {
            switch (id) {
                // Each tool button hides overlayMenu, then adds its fragment over
                // view_add_fragment_edit with a captureImage snapshot and this fragment as
                // listener; the back stack entry lets back remove it.
                case R.id.button_flare:
                    this.overlayMenu.setVisibility(View.INVISIBLE);
                    this.getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right).add(R.id.view_add_fragment_edit, FlaresFragment.newInstance(this, this.captureImage())).addToBackStack("FlaresFragment").commit();
                    break;
                case R.id.button_overlay:
                    // This is the only button that shows overlayMenu, and it returns at once so
                    // nothing else runs.
                    this.overlayVisible = !this.overlayVisible;
                    this.overlayMenu.setVisibility(this.overlayVisible ? View.VISIBLE : View.INVISIBLE);
                    return;
                case R.id.button_filter:
                    this.overlayMenu.setVisibility(View.INVISIBLE);
                    Fragment fragment = FilterFragment.newInstance(this.captureImage(), this);
                    this.getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right).add(R.id.view_add_fragment_edit, fragment).addToBackStack("FilterFragment").commit();
                    break;
                case R.id.button_adjust:
                    this.overlayMenu.setVisibility(View.INVISIBLE);
                    this.getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right).add(R.id.view_add_fragment_edit, AdjustFragment.newInstance(this, this.captureImage())).addToBackStack("AdjustFragment").commit();
                    break;
                case R.id.button_edit:
                    this.overlayMenu.setVisibility(View.INVISIBLE);
                    this.getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right).add(R.id.view_add_fragment_edit, EditFragment.newInstance(null, this, this.captureImage())).addToBackStack(EditFragment.class.getSimpleName()).commit();
                    break;
                case R.id.button_sticker:
                    this.overlayMenu.setVisibility(View.INVISIBLE);
                    List arrayList = new ArrayList<>();
                    // first sticker of each category serves as the category thumbnail
                    for (int i = 1; i <= 6; i++) {
                        // Each pass overwrites the stickerList field; get(0) needs a non-empty
                        // list, which categories 1 to 6 always have.
                        this.stickerList = (List) StickerCache.stickerMap.get("sticker" + i);
                        arrayList.add(this.stickerList.get(0));
                    }
                    // The picker goes into container_menu_bottom, not the tool container, and is
                    // given the id of view_add_fragment_edit; save pops it if it is still there.
                    this.getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right).add(R.id.container_menu_bottom, StickerPickerFragment.newInstance(null, arrayList, this, R.id.view_add_fragment_edit)).addToBackStack(StickerPickerFragment.class.getSimpleName()).commit();
                    break;
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Consumes every menu item click without acting on it.
        return true;
    }

    @Override
    public void backPressFilter(Bitmap filterBitmap) {
        Utils.saveBitmap("dallavan.com.thuglifephoto.FILE_IMAGE_CACHE", this.captureImage());
        this.imageBg.setImageBitmap(filterBitmap);
        this.mRotate = 0;
        this.busy = false;
    }

    @Override
    public final void applyOverlayBitmap(Bitmap bitmap) {
        // Same save-then-replace order as backPressFilter, so repeat returns to the pre-overlay
        // image.
        Utils.saveBitmap("dallavan.com.thuglifephoto.FILE_IMAGE_CACHE", this.captureImage());
        this.imageBg.setImageBitmap(bitmap);
        this.mRotate = 0;
        this.busy = false;
    }

    @Override
    public final void applyTextureBitmap(Bitmap bitmap) {
        // Same order again: the pre-texture image becomes the undo point.
        Utils.saveBitmap("dallavan.com.thuglifephoto.FILE_IMAGE_CACHE", this.captureImage());
        this.imageBg.setImageBitmap(bitmap);
        this.mRotate = 0;
        this.busy = false;
    }

    @Override
    public void onFilterExit() {

    }

    @Override
    public final void applyFlareBitmap(Bitmap bitmap) {
        // Same order again: the pre-flare image becomes the undo point.
        Utils.saveBitmap("dallavan.com.thuglifephoto.FILE_IMAGE_CACHE", this.captureImage());
        this.imageBg.setImageBitmap(bitmap);
        this.mRotate = 0;
        this.busy = false;
    }

    @Override
    public final void applyRotatedBitmap(Bitmap rotatedBitmap, float rotation) {
        // Unlike the other callbacks, mRotate keeps the angle, so the repeat button can turn the
        // stickers back.
        int screenWidth = Utils.getScreenSize(this.getActivity())[0];
        this.mRotate = rotation;
        this.busy = false;
        // The image shown before rotation becomes the undo point, as in the other callbacks.
        Utils.saveBitmap("dallavan.com.thuglifephoto.FILE_IMAGE_CACHE", this.captureImage());
        // The rotated bitmap is downsampled with the screen width as both bounds before it is
        // shown.
        this.imageBg.setImageBitmap(BitmapUtil.sampeZoomFromBitmap(rotatedBitmap, screenWidth, screenWidth));
        // The pivot is read after the new bitmap is set and kept for the repeat button, which must
        // rotate about the same point.
        this.pivotX = this.imageBg.getPivotX();
        this.pivotY = this.imageBg.getPivotY();
        // rotate the stickers along with the image
        for (int i = 0; i < stickerView.bK(); i++) {
            Sticker sticker = stickerView.r(i);
            // rotation % 360 picks the branch, so 450 gives 90 and -270 stays -270. 270 is applied
            // as -90 and -270 as +90. A value such as 45 matches no branch and leaves the stickers
            // as they are, while mRotate still records 45.
            if (rotation % 360 == 90) {
                sticker.matrix.postRotate(rotation, pivotY, pivotY);
            } else if (rotation % 360 == 180) {
                sticker.matrix.postRotate(rotation, pivotX, pivotY);
            } else if (rotation % 360 == -90) {
                sticker.matrix.postRotate(rotation, pivotX, pivotX);
            } else if (rotation % 360 == -180) {
                sticker.matrix.postRotate(rotation, pivotX, pivotY);
            } else if (rotation % 360 == 270) {
                sticker.matrix.postRotate(-90, pivotX, pivotX);
            } else if (rotation % 360 == -270) {
                sticker.matrix.postRotate(90, pivotY, pivotY);
            }
            stickerView.invalidate();
        }
        Log.d(TAG, "vl = " + this.pivotX + "-" + this.pivotY);
    }


    @Override
    public final void onComplete() {

        // Asks the hosting activity to refresh its editor, then sends an update_image broadcast
        // that any registered receiver gets.
        this.editActivity.refreshEditor();
        this.getContext().sendBroadcast(new Intent("update_image"));
    }

    @Override
    public final void loadStickerFromAsset(String path) {
        // A StickerSettingFragment in containerFrag is popped before the new sticker is added.
        Fragment f = this.getFragmentManager().findFragmentById(R.id.containerFrag);
        if (f instanceof StickerSettingFragment) {
            this.getFragmentManager().popBackStack();
        }
        Resources resources = this.getContext().getResources();
        Drawable d = null;
        try {
            // The asset is decoded into a Drawable with a fresh TypedValue and no source name.
            InputStream stream = resources.getAssets().open(path);
            d = Drawable.createFromResourceStream(resources, new TypedValue(), stream, null);
            stream.close();
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
        this.stickerView.a(new StickerDrawable(d));
        // Adding a sticker turns sticker display back on if save had switched it off.
        if (!this.stickerEnabled) {
            this.stickerEnabled = !this.stickerEnabled;
            this.stickerView.o(this.stickerEnabled);
        }
        // Asset stickers are image stickers, so they get the three-icon set without edit.
        updateStickerControls(false);
    }

    final void updateStickerControls(boolean isSticker) {
        // Text stickers get close, scale, flip and edit icons; other stickers get only the first
        // three.
        if (isSticker) {
            this.stickerView.b(Arrays.asList(this.closeIcon, this.scaleIcon, this.flipIcon, this.editIcon));
        } else {
            this.stickerView.b(Arrays.asList(this.closeIcon, this.scaleIcon, this.flipIcon));
        }
        this.stickerView.oT = false;
        this.stickerView.invalidate();
        this.stickerView.oU = true;
        this.stickerView.postInvalidate();
        // Runs on every control update: if either storage permission is missing, only
        // WRITE_EXTERNAL_STORAGE is requested, with code 110, and onRequestPermissionsResult just
        // passes to the superclass.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    110);
        }
    }

    @Override
    public final void openTextInput() {
        // selectedSticker must be a TextSticker because the cast is unchecked; its current text
        // goes to TextInputActivity with request code 118.
        Intent intent = new Intent(getContext(), TextInputActivity.class);
        intent.putExtra("EXTRA_CURRENT_TEXT_STICKER", ((TextSticker) selectedSticker).text);
        startActivityForResult(intent, 118);
    }

    @Override
    public final void setTextTypeface(Typeface typeface) {
        // instanceof is false for null, so every text callback does nothing when no text sticker
        // is selected.
        if (this.selectedSticker instanceof TextSticker) {
            ((TextSticker) this.selectedSticker).textPaint.setTypeface(typeface);
            ((TextSticker) this.selectedSticker).updateLayout();
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void setTextContent(String text) {
        if (this.selectedSticker instanceof TextSticker) {
            ((TextSticker) this.selectedSticker).text = text;
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void setTextSize(int sizeInPx) {
        if (this.selectedSticker instanceof TextSticker) {
            Log.d(TAG, "onTextSizeChanged=" + sizeInPx);
            TextSticker textSticker = (TextSticker) this.selectedSticker;
            // The size goes to both the paint and the textSize field; syncTextSize and
            // handleStickerSelected read the field back into the editor.
            textSticker.textPaint.setTextSize(sizeInPx);
            textSticker.textSize = sizeInPx;
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void fitTextSize(int spacingInPx) {
        if (this.selectedSticker instanceof TextSticker) {
            // Example: text "a\nb" gives lineCount 2. The bounds of "aa", the first two chars of
            // "aaa", give the glyph height, say 50. With a sticker height of 300, maxSpacing is
            // (300 - 2*50) / 3 = 66.7. minTextOffset rises to 66.7, so a request of 80 is ignored
            // and a request of 40 sets lineSpacingExtra to 40*80/100 = 32, with the multiplier
            // reset to 1.
            float maxSpacing;
            String text = ((TextSticker) this.selectedSticker).text;
            int lineCount = 1;
            if (!text.contains("\n")) {
                lineCount = 1;
            } else {
                // split drops trailing empty strings, so "a\n" counts as one line while "a\n\nb"
                // counts as three.
                lineCount = text.split("\n").length;
            }
            TextPaint textPaint = ((TextSticker) this.selectedSticker).textPaint;
            Rect rect = new Rect();
            textPaint.getTextBounds("aaa", 0, 2, rect);
            float height = rect.height();
            TextSticker textSticker = (TextSticker) this.selectedSticker;
            maxSpacing = (textSticker.getHeight() - (lineCount * height)) / (lineCount + 1);
            if (minTextOffset < maxSpacing) {
                minTextOffset = maxSpacing;
            }
            // Spacing at or above the largest gap found so far is rejected without change.
            if (spacingInPx >= minTextOffset) return;
            textSticker.lineSpacingMultiplier = 1.0F;
            // spacingInPx * 80 is integer arithmetic before the float division; 80 percent of the
            // requested spacing is applied.
            textSticker.lineSpacingExtra = spacingInPx * 80 / 100.0F;
            textSticker.updateLayout();
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void alignTextLeft() {
        // ALIGN_NORMAL and ALIGN_OPPOSITE mean start and end of the text direction, which are left
        // and right for left-to-right text.
        if (this.selectedSticker instanceof TextSticker) {
            ((TextSticker) this.selectedSticker).alignment = Layout.Alignment.ALIGN_NORMAL;
            ((TextSticker) this.selectedSticker).updateLayout();
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void alignTextCenter() {
        if (this.selectedSticker instanceof TextSticker) {
            ((TextSticker) this.selectedSticker).alignment = Layout.Alignment.ALIGN_CENTER;
            ((TextSticker) this.selectedSticker).updateLayout();
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void alignTextRight() {
        if (this.selectedSticker instanceof TextSticker) {
            ((TextSticker) this.selectedSticker).alignment = Layout.Alignment.ALIGN_OPPOSITE;
            ((TextSticker) this.selectedSticker).updateLayout();
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void setTextColor(int color) {
        if (this.selectedSticker instanceof TextSticker) {
            ((TextSticker) this.selectedSticker).setColor(color);
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void rotateTextLeft() {
        if (this.selectedSticker instanceof TextSticker) {
            // Rotates about the sticker's center by rotateStepNeg degrees; postRotate composes
            // with the existing matrix, so repeated taps add up.
            this.selectedSticker.matrix.postRotate(this.rotateStepNeg, this.selectedSticker.getCenterPoint().x, this.selectedSticker.getCenterPoint().y);
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void rotateTextRight() {
        if (this.selectedSticker instanceof TextSticker) {
            this.selectedSticker.matrix.postRotate(this.rotateStep, this.selectedSticker.getCenterPoint().x, this.selectedSticker.getCenterPoint().y);
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void moveTextUp() {
        if (this.selectedSticker instanceof TextSticker) {
            // The translation is applied after the sticker's other transforms, so it moves along
            // the screen axes whatever the sticker's rotation.
            this.selectedSticker.matrix.postTranslate(0.0F, this.moveUpStep);
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void moveTextDown() {
        if (this.selectedSticker instanceof TextSticker) {
            this.selectedSticker.matrix.postTranslate(0.0F, this.moveDownStep);
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void moveTextLeft() {
        if (this.selectedSticker instanceof TextSticker) {
            this.selectedSticker.matrix.postTranslate(this.moveLeftStep, 0.0F);
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void moveTextRight() {
        if (this.selectedSticker instanceof TextSticker) {
            this.selectedSticker.matrix.postTranslate(this.moveRightStep, 0.0F);
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void scaleTextUp() {
        if (this.selectedSticker instanceof TextSticker) {
            // Scales about the center; 1.1 followed by 0.9 gives 0.99, so alternating up and down
            // slowly shrinks the text.
            this.selectedSticker.matrix.postScale(1.1f,1.1f, this.selectedSticker.getCenterPoint().x, this.selectedSticker.getCenterPoint().y);
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void scaleTextDown() {
        if (this.selectedSticker instanceof TextSticker) {
            this.selectedSticker.matrix.postScale(0.9f,0.9f, this.selectedSticker.getCenterPoint().x, this.selectedSticker.getCenterPoint().y);
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void syncTextSize() {
        // Both sync methods need the editor fragment under the ThugLifeTextEditorFragment tag and
        // a TextSticker selection, and their casts are unchecked.
        TextEditorFragment textEditor = (TextEditorFragment) this.getFragmentManager().findFragmentByTag("ThugLifeTextEditorFragment");
        textEditor.setLineSpacing((int) ((TextSticker) this.selectedSticker).lineSpacingExtra);
        textEditor.setTextSize(((TextSticker) this.selectedSticker).textSize);
    }

    @Override
    public final void syncTextAlpha() {
        TextEditorFragment textEditor = (TextEditorFragment) this.getFragmentManager().findFragmentByTag("ThugLifeTextEditorFragment");
        textEditor.setAlpha(((TextSticker) this.selectedSticker).alpha);
    }

    @Override
    public final void rotateStickerRight() {
        // Sticker callbacks check only for null, so unlike the text callbacks they also act on
        // text stickers.
        if (this.selectedSticker != null) {
            this.selectedSticker.matrix.postRotate(this.rotateStep, this.selectedSticker.getCenterPoint().x, this.selectedSticker.getCenterPoint().y);
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void rotateStickerLeft() {
        if (this.selectedSticker != null) {
            this.selectedSticker.matrix.postRotate(this.rotateStepNeg, this.selectedSticker.getCenterPoint().x, this.selectedSticker.getCenterPoint().y);
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void moveStickerLeft() {
        if (this.selectedSticker != null) {
            this.selectedSticker.matrix.postTranslate(this.moveLeftStep, 0.0F);
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void moveStickerRight() {
        if (this.selectedSticker != null) {
            this.selectedSticker.matrix.postTranslate(this.moveRightStep, 0.0F);
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void moveStickerUp() {
        if (this.selectedSticker != null) {
            this.selectedSticker.matrix.postTranslate(0.0F, this.moveUpStep);
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void moveStickerDown() {
        if (this.selectedSticker != null) {
            this.selectedSticker.matrix.postTranslate(0.0F, this.moveDownStep);
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void setStickerAlpha(int alpha) {
        if (this.selectedSticker != null) {
            // The alpha value is passed on unchanged; no range check happens here.
            this.selectedSticker.setAlpha(alpha);
            this.stickerView.invalidate();
        }
    }

    // Shows the text editor for text stickers, otherwise the sticker settings menu
    static void handleStickerSelected(ThugLifeFragment host, Sticker sticker) {
        // Text sticker path: if the editor is already added, even when hidden by hideTextEditor,
        // it is shown and filled from the sticker; otherwise a new one is added under the shared
        // tag with the current text size.
        if (sticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) sticker;
            int textSize = textSticker.textSize;
            FragmentManager fragmentManager = host.getFragmentManager();
            Fragment editorFragment = fragmentManager.findFragmentByTag("ThugLifeTextEditorFragment");
            if (editorFragment instanceof TextEditorFragment && editorFragment.isAdded()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left,
                        R.anim.exit_to_right);
                transaction.show(editorFragment);
                transaction.commit();
                if (textSticker != null) {
                    TextEditorFragment textEditor = (TextEditorFragment) editorFragment;
                    textEditor.setLineSpacing((int) textSticker.lineSpacingExtra);
                    textEditor.setAlpha(textSticker.alpha);
                    textEditor.setTextSize(textSize);
                } else {
                    TextEditorFragment textEditor = (TextEditorFragment) editorFragment;
                    textEditor.setLineSpacing(0);
                    textEditor.setAlpha(255);
                }
                Log.d("xxxxx", "show");
            } else {
                FragmentTransaction transaction = host.getFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left,
                        R.anim.exit_to_right);
                TextEditorFragment textEditor = TextEditorFragment.newInstance(textSize);
                // The listener is set directly, so the editor's changes come back to this host's
                // text callbacks.
                textEditor.listener = host;
                transaction.add(R.id.container_menu_setting_text, textEditor, "ThugLifeTextEditorFragment");
                transaction.addToBackStack("ThugLifeTextEditorFragment");
                transaction.commit();
                Log.d(TAG, "add");
                Log.d("xxxxx", "add");
            }
            // The text path ends by showing the edit icon, recording the sticker as selected,
            // popping any StickerMenuFragment and turning sticker display back on.
            host.updateStickerControls(true);
            host.selectedSticker = sticker;
            if (host.getFragmentManager().findFragmentById(R.id.container_menu_bottom) instanceof StickerMenuFragment) {
                host.getFragmentManager().popBackStack();
            }
            if (!host.stickerEnabled) {
                host.stickerEnabled = !host.stickerEnabled;
                host.stickerView.o(host.stickerEnabled);
            }
            return;
        }
        // Image sticker path: hides the overlay and bottom menus, closes any open content menu or
        // text editor, clears sticker fragments from the bottom container, then shows a
        // StickerMenuFragment for this sticker.
        host.updateStickerControls(false);
        host.overlayMenu.setVisibility(View.INVISIBLE);
        host.findViewById(R.id.view_menu_bottom).setVisibility(View.INVISIBLE);
        Fragment editorFragment = host.getFragmentManager().findFragmentByTag("ThugLifeTextEditorFragment");
        Fragment contentMenuFragment = host.getFragmentManager().findFragmentById(R.id.content_menu_icThugLife);
        if (contentMenuFragment != null && contentMenuFragment instanceof ContentMenuFragment) {
            host.getFragmentManager().popBackStack();
        } else if (editorFragment instanceof TextEditorFragment) {
            host.hideTextEditor();
            Log.d(TAG, "hideFragmentSettingText");
        }
        // The bottom container is read once, before any pop, so both checks below see the same
        // fragment; a StickerCategoryFragment causes two back stack entries to be popped.
        Fragment menuBottomFragment = host.getFragmentManager().findFragmentById(R.id.container_menu_bottom);
        if (menuBottomFragment != null && menuBottomFragment instanceof StickerMenuFragment) {
            host.getFragmentManager().popBackStack();
        }
        if (menuBottomFragment instanceof StickerCategoryFragment) {
            host.getFragmentManager().popBackStack();
            host.getFragmentManager().popBackStack();
        }
        host.selectedSticker = sticker;
        FragmentTransaction transaction = host.getFragmentManager().beginTransaction();
        StickerMenuFragment stickerMenu = new StickerMenuFragment();
        stickerMenu.setArguments(null);
        stickerMenu.sticker = sticker;
        stickerMenu.listener = host;
        // The menu replaces whatever is in the bottom container and is recorded under
        // StickerSettingFragment's simple name.
        transaction.replace(R.id.container_menu_bottom, stickerMenu).addToBackStack(StickerSettingFragment.class.getSimpleName()).commit();
        // The save button makes view_menu_bottom visible again.
        host.menuBottom.setVisibility(View.GONE);
        if (!host.stickerEnabled) {
            host.stickerEnabled = !host.stickerEnabled;
            host.stickerView.o(host.stickerEnabled);
        }
    }

}
