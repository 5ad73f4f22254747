/*
 * Drives the photo editor with Robolectric's native graphics on a 360x640dp screen. Each test
 * starts from three generated solid-colour JPEG photos put into the application's selectedImages,
 * with the editor opened on the second one. Tests press buttons, pick rows in option strips and
 * move sliders, then let the main looper run for 50 ms so posted work finishes. They then compare
 * the bitmap in image_bg with the source photo or an earlier state, mostly by its centre pixel
 * with a small per-channel tolerance. Saving changes the shared selectedImages entry, which the
 * save test polls for.
 */
package jalvomex.dpmaker.vidstatus;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.time.Duration;

import belnevio.tari_ben_ne_chodu.MediaItem;
import belnevio.tari_ben_ne_chodu.TextSticker;
import jalvomex.dpmaker.vidstatus.activity.EditImageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo editor, driven through its buttons as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class EditorTest {
    private MyApplication app;
    private EditImageActivity activity;
    private File[] photos;

    /**
     * Permissions and the selected photos must be in place before the activity is built. Clicking
     * child 1 of list_images picks the second photo, so every test compares against photos[1].
     */
    @Before
    public void openEditorOnSecondPhoto() {
        DeviceHelper.grantPermissions();
        app = MyApplication.getInstance();
        photos = DeviceHelper.makePhotos(3);
        for (File photo : photos) {
            app.selectedImages.add(new MediaItem(photo.getPath()));
        }
        activity = Robolectric.buildActivity(EditImageActivity.class).setup().get();
        idle();
        ((LinearLayout) activity.findViewById(R.id.list_images)).getChildAt(1).performClick();
        idle();
    }

    /**
     * Moves the main looper's clock 50 ms ahead and runs everything due by then, including short
     * delayed posts from the editor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private Bitmap shown(int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Passes only if red, green and blue each differ by less than 12, because JPEG coding shifts
     * colours a little. For example, 0xff336699 vs 0xff3a6090 differs by 7, 6 and 9, so it passes.
     */
    private static void assertNear(int expected, int actual) {
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        assertTrue(message, Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Opens a tool, picks its option (or sets its slider) and applies it. */
    private void useTool(int button, int option, int seek) {
        click(button);
        if (option >= 0) {
            ((LinearLayout) activity.findViewById(R.id.tool_options)).getChildAt(option).performClick();
        }
        if (seek >= 0) {
            ((SeekBar) activity.findViewById(R.id.tool_seek)).setProgress(seek);
        }
        click(R.id.tool_apply);
    }

    /** Sticker -> Text, with a string typed into TextInputActivity. */
    private void addText(String text) {
        click(R.id.button_sticker);
        ((LinearLayout) activity.findViewById(R.id.sticker_row)).getChildAt(0).performClick();
        DeviceHelper.typeText(activity, text);
        idle();
    }

    @Test
    public void opensTheTappedPhoto() {
        int photo = centre(BitmapFactory.decodeFile(photos[1].getPath()));
        assertNear(photo, centre(shown(R.id.image_bg)));
        assertEquals(photos[1].getPath(), activity.getSupportFragmentManager()
                .findFragmentById(R.id.containerFrag).getArguments().getString("File_path"));
    }

    @Test
    public void eachToolChangesThePhotoAndClosesItself() {
        // Each row holds a button id, the option row index to click and the slider progress to
        // set, with -1 meaning none. After each tool the shown bitmap must differ and tool_apply
        // must be gone from the layout.
        int[][] tools = {{R.id.button_filter, 1, -1}, {R.id.button_adjust, 0, 170}, {R.id.button_edit, 1, -1},
                {R.id.overlay_noise, -1, 60}, {R.id.overlay_texture, 2, 200}, {R.id.button_flare, 0, -1}};
        for (int[] tool : tools) {
            Bitmap before = shown(R.id.image_bg);
            useTool(tool[0], tool[1], tool[2]);
            String name = activity.getResources().getResourceEntryName(tool[0]);
            assertFalse(name, before.sameAs(shown(R.id.image_bg)));
            assertNull(name, activity.findViewById(R.id.tool_apply));
        }
        // The 320x240 source starts wider than tall, so this checks that one of the listed tools
        // changed its orientation.
        Bitmap turned = shown(R.id.image_bg);
        assertTrue(turned.getHeight() > turned.getWidth());
    }

    @Test
    public void cancelLeavesThePhotoAsItWas() {
        // Cancel must give back the identical bitmap (sameAs), not merely a near one.
        Bitmap before = shown(R.id.image_bg);
        click(R.id.button_filter);
        ((LinearLayout) activity.findViewById(R.id.tool_options)).getChildAt(1).performClick();
        click(R.id.tool_cancel);
        assertTrue(before.sameAs(shown(R.id.image_bg)));
        assertNull(activity.findViewById(R.id.tool_apply));
    }

    @Test
    public void undoRestoresThePhotoBeforeTheLastTool() {
        useTool(R.id.button_filter, 3, -1);
        int inverted = centre(shown(R.id.image_bg));
        // Subtracting from 0xFFFFFFFF turns each channel c into 255-c but also zeroes alpha; the
        // OR restores full alpha. For example, 0xFF336699 gives 0x00CC9966, then 0xFFCC9966.
        assertNear(0xFFFFFFFF - centre(BitmapFactory.decodeFile(photos[1].getPath())) | 0xFF000000, inverted);
        useTool(R.id.button_edit, 0, -1);
        // Undo must bring back the bitmap from after the filter, landscape like the source, with
        // the exact same centre pixel.
        click(R.id.btn_repeat);
        Bitmap restored = shown(R.id.image_bg);
        assertTrue(restored.getWidth() > restored.getHeight());
        assertEquals(inverted, centre(restored));
    }

    @Test
    public void saveWritesTheEditAndTheEditorShowsIt() throws Exception {
        useTool(R.id.button_filter, 1, -1);
        int gray = centre(shown(R.id.image_bg));
        addText("_");
        click(R.id.button_sticker);
        ((LinearLayout) activity.findViewById(R.id.sticker_row)).getChildAt(1).performClick();
        click(R.id.btn_save);
        // Waits up to 200 rounds of 20 ms of real time for the second entry's path to change,
        // running the looper each round so results posted back to the main thread are applied.
        for (int i = 0; i < 200 && app.selectedImages.get(1).path.equals(photos[1].getPath()); i++) {
            Thread.sleep(20);
            idle();
        }
        String saved = app.selectedImages.get(1).path;
        assertFalse(saved.equals(photos[1].getPath()));
        assertNear(gray, centre(BitmapFactory.decodeFile(saved)));
        assertNear(gray, centre(shown(R.id.image_bg)));
        ImageView listed = (ImageView) ((LinearLayout) activity.findViewById(R.id.list_images)).getChildAt(1);
        assertNear(gray, centre(((BitmapDrawable) listed.getDrawable()).getBitmap()));
        assertEquals(saved, activity.getSupportFragmentManager()
                .findFragmentById(R.id.containerFrag).getArguments().getString("File_path"));
        // After saving, the sticker panel's fragment transactions must all be popped.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

        // A second text sticker opens the panel tagged ThugLifeTextEditorFragment. Its third
        // colour swatch is expected to turn the sticker returned by r(0) red.
        addText("Deux");
        Fragment panel = activity.getSupportFragmentManager().findFragmentByTag("ThugLifeTextEditorFragment");
        assertTrue(panel.getView().isShown());
        ((LinearLayout) panel.getView().findViewById(R.id.text_color_row)).getChildAt(2).performClick();
        assertEquals(Color.RED, ((TextSticker) ((StickerView) activity.findViewById(R.id.sticker_view)).r(0)).textPaint.getColor());
    }

    @Test
    public void backAsksAndLeavesOnlyOnYes() {
        // The first back press shows a dialog. Its negative button must keep the editor fragment.
        activity.onBackPressed();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.containerFrag));
        click(R.id.button_sticker);
        // Back from inside the sticker panel asks again. Yes removes the editor fragment and
        // empties the back stack, but the activity itself stays open.
        click(R.id.btn_back);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.containerFrag));
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(activity.isFinishing());
    }
}
