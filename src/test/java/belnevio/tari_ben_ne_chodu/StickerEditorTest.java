/*
 * Robolectric tests that open the photo editor with one generated photo and drive it through view
 * clicks, direct seek-bar listener calls and synthetic touches on the sticker view. After each
 * step the main looper is drained, so posted work such as fragment swaps in the bottom menu
 * container finishes before the checks. The checks read sticker geometry from its corners and
 * centre, and rendered pixels from the view or from the saved file.
 */
package belnevio.tari_ben_ne_chodu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import jalvomex.dpmaker.vidstatus.DeviceHelper;
import jalvomex.dpmaker.vidstatus.MyApplication;
import jalvomex.dpmaker.vidstatus.R;
import jalvomex.dpmaker.vidstatus.activity.EditImageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes drawing produce real pixels, and the fixed 360x640 dp screen keeps
 * the sizes and positions the tests compare stable.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StickerEditorTest {
    private EditImageActivity activity;
    private ThugLifeFragment editor;

    /**
     * Runs before every test: one photo is added to the selection, the edit activity is created,
     * and clicking the first image in its list opens the editor fragment found by tag.
     */
    @Before
    public void openEditor() {
        DeviceHelper.grantPermissions();
        MyApplication.getInstance().addSelectedImage(new MediaItem(DeviceHelper.makePhotos(1)[0].getPath()));
        activity = Robolectric.buildActivity(EditImageActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.list_images)).getChildAt(0).performClick();
        idle();
        editor = (ThugLifeFragment) activity.getSupportFragmentManager().findFragmentByTag("ThugLifeFragment");
    }

    /**
     * Runs every task queued on the main looper, so clicks that post work or start fragment
     * transactions have taken effect before the next line.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each event uses the same down and event time and no meta state, and goes straight to the
     * sticker view, skipping the views above it.
     */
    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        editor.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        idle();
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private View child(BaseFragment fragment, int rowId, int index) {
        return ((ViewGroup) fragment.findViewById(rowId)).getChildAt(index);
    }

    /**
     * Calls the bar's listener directly with fromUser true, so the editor reacts as to a user drag
     * while the bar's own progress is left unchanged.
     */
    private void slide(BaseFragment fragment, int barId, int progress) {
        SeekBar bar = (SeekBar) fragment.findViewById(barId);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    /**
     * Child 0 of the category row opens text input, so category n sits at position n; index counts
     * from 1, as the asset file names do, and is shifted to a zero-based child position. The
     * container is looked up again after each click because each click replaces the fragment in
     * it.
     */
    private Sticker pickSticker(int category, int index) {
        editor.findViewById(R.id.button_sticker).performClick();
        idle();
        BaseFragment picker = (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_menu_bottom);
        child(picker, R.id.sticker_row, category).performClick();
        idle();
        BaseFragment grid = (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_menu_bottom);
        assertTrue(grid instanceof StickerCategoryFragment);
        child(grid, R.id.sticker_row, index - 1).performClick();
        idle();
        return editor.stickerView.r(editor.stickerView.bK() - 1);
    }

    /**
     * Renders the whole sticker view into a fresh ARGB bitmap and reads one pixel; the point's
     * coordinates are truncated toward zero.
     */
    private int pixelAt(PointF point) {
        Bitmap shot = Bitmap.createBitmap(editor.stickerView.getWidth(), editor.stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        editor.stickerView.draw(new Canvas(shot));
        return shot.getPixel((int) point.x, (int) point.y);
    }

    private int assetColor(String path) throws Exception {
        return BitmapFactory.decodeStream(activity.getAssets().open(path)).getPixel(0, 0);
    }

    /** A string typed into TextInputActivity, started by the editor, comes back to it. */
    private void typeText(String text) {
        DeviceHelper.typeText(activity, text);
        idle();
    }

    /**
     * Corners come as x,y pairs, so this is the length of the first edge whatever the rotation:
     * corners (0,0) and (30,40) give 50.
     */
    private static float width(Sticker sticker) {
        float[] c = sticker.getCorners();
        return (float) Math.hypot(c[2] - c[0], c[3] - c[1]);
    }

    /**
     * Direction of that same edge in degrees: (0,0) to (10,0) gives 0, and a clockwise turn on
     * screen, where y grows downward, gives a positive value.
     */
    private static float angle(Sticker sticker) {
        float[] c = sticker.getCorners();
        return (float) Math.toDegrees(Math.atan2(c[3] - c[1], c[2] - c[0]));
    }

    @Test
    public void aPickedStickerStandsInTheMiddleOfThePhoto() throws Exception {
        Sticker sticker = pickSticker(2, 5);

        assertEquals(1, editor.stickerView.bK());
        PointF center = sticker.getCenterPoint();
        assertEquals(editor.stickerView.getWidth() / 2f, center.x, 1);
        assertEquals(editor.stickerView.getHeight() / 2f, center.y, 1);
        assertEquals(assetColor("sticker/2/5.png"), pixelAt(center));

        // Turned with the photo three times right, then undone, it stands where it stood.
        editor.findViewById(R.id.button_edit).performClick();
        idle();
        View right = ((ViewGroup) activity.findViewById(R.id.tool_options)).getChildAt(1);
        right.performClick();
        right.performClick();
        right.performClick();
        // Apply commits the three turns before the repeat button is pressed.
        activity.findViewById(R.id.tool_apply).performClick();
        idle();
        editor.findViewById(R.id.btn_repeat).performClick();
        assertEquals(center.x, sticker.getCenterPoint().x, 1);
        assertEquals(center.y, sticker.getCenterPoint().y, 1);
    }

    @Test
    public void theStickerMenuMovesTurnsAndFadesTheSelectedSticker() {
        Sticker sticker = pickSticker(1, 1);
        PointF start = sticker.getCenterPoint();
        // Tapping the sticker's centre selects it, which puts the sticker menu into the bottom
        // container.
        tap(start.x, start.y);
        StickerMenuFragment menu = (StickerMenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_menu_bottom);
        assertEquals(sticker, editor.selectedSticker);

        // Together the three buttons must leave the centre 5 px right and 5 px up, since y grows
        // downward, with the sticker turned 5 degrees.
        child(menu, R.id.sticker_menu_row, 3).performClick();
        child(menu, R.id.sticker_menu_row, 4).performClick();
        child(menu, R.id.sticker_menu_row, 1).performClick();
        // The alpha bar value is expected on the drawable unchanged, on its 0..255 scale.
        slide(menu, R.id.sticker_alpha_bar, 100);

        assertEquals(start.x + 5, sticker.getCenterPoint().x, 0.01);
        assertEquals(start.y - 5, sticker.getCenterPoint().y, 0.01);
        assertEquals(5, angle(sticker), 0.01);
        assertEquals(100, ((StickerDrawable) sticker).drawable.getAlpha());
    }

    @Test
    public void theIconsZoomFlipAndDeleteTheSticker() {
        Sticker sticker = pickSticker(1, 1);
        float[] c = sticker.getCorners();
        PointF mid = sticker.getCenterPoint();
        float before = width(sticker);

        touch(MotionEvent.ACTION_DOWN, c[6], c[7]);
        // The drag target is the centre mirrored through the fourth corner, doubling that corner's
        // distance from the centre. For example, mid (180,300) and corner (220,340) give
        // (260,380); the width should double while the centre stays put.
        touch(MotionEvent.ACTION_MOVE, 2 * c[6] - mid.x, 2 * c[7] - mid.y);
        touch(MotionEvent.ACTION_UP, 2 * c[6] - mid.x, 2 * c[7] - mid.y);
        assertEquals(2 * before, width(sticker), 0.5);
        assertEquals(mid.x, sticker.getCenterPoint().x, 0.5);

        c = sticker.getCorners();
        tap(c[2], c[3]);
        // After the flip the first corner lies right of the second, so the top edge runs in the
        // other direction.
        assertTrue(sticker.getCorners()[0] > sticker.getCorners()[2]);

        c = sticker.getCorners();
        tap(c[0], c[1]);
        assertEquals(0, editor.stickerView.bK());
    }

    @Test
    public void draggingMovesAStickerButKeepsItsCentreOnThePhoto() {
        Sticker sticker = pickSticker(3, 1);
        PointF mid = sticker.getCenterPoint();

        touch(MotionEvent.ACTION_DOWN, mid.x, mid.y);
        // Within bounds the centre follows the finger exactly.
        touch(MotionEvent.ACTION_MOVE, mid.x + 30, mid.y + 20);
        assertEquals(mid.x + 30, sticker.getCenterPoint().x, 0.01);
        touch(MotionEvent.ACTION_MOVE, mid.x - 5000, mid.y);
        touch(MotionEvent.ACTION_UP, mid.x - 5000, mid.y);

        // A drag far off the left side stops the centre at x = 0, and the release leaves nothing
        // selected.
        assertEquals(0, sticker.getCenterPoint().x, 0.01);
        assertNull(editor.selectedSticker);
    }

    @Test
    public void aTextIsAddedEditedStyledMovedTurnedAndScaled() {
        editor.findViewById(R.id.button_sticker).performClick();
        idle();
        BaseFragment picker = (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_menu_bottom);
        // Child 0 of the picker row starts text input instead of opening a category.
        child(picker, R.id.sticker_row, 0).performClick();
        idle();
        typeText("Hello");
        TextSticker text = (TextSticker) editor.stickerView.r(0);
        assertEquals("Hello", text.text);
        assertEquals(text, editor.selectedSticker);
        PointF mid = text.getCenterPoint();
        int oneLine = text.getHeight();

        float[] c = text.getCorners();
        // Tapping the third corner must start the text activity again, carrying the current text
        // in its extra.
        tap(c[4], c[5]);
        assertEquals("Hello", shadowOf(activity).peekNextStartedActivityForResult().intent.getStringExtra("EXTRA_CURRENT_TEXT_STICKER"));
        typeText("Hello\nworld");
        assertEquals(1, editor.stickerView.bK());
        // Two lines must make the sticker more than 1.5 times its one-line height while its centre
        // stays where it was.
        assertTrue(text.getHeight() > 1.5 * oneLine);
        assertEquals(mid.x, text.getCenterPoint().x, 0.5);
        assertEquals(mid.y, text.getCenterPoint().y, 0.5);

        TextEditorFragment textEditor = (TextEditorFragment) activity.getSupportFragmentManager().findFragmentByTag("ThugLifeTextEditorFragment");
        int[] photo = new int[2], panel = new int[2];
        editor.stickerView.getLocationInWindow(photo);
        textEditor.getView().getLocationInWindow(panel);
        // The photo must end above the text editor panel, so the panel never covers it.
        assertTrue(photo[1] + editor.stickerView.getHeight() <= panel[1]);
        slide(textEditor, R.id.text_size_bar, 60);
        assertEquals(60, text.textSize);
        assertEquals(60f, text.textPaint.getTextSize(), 0);
        slide(textEditor, R.id.text_spacing_bar, 10);
        // 10 already gives a spacing of 8 and 99 gives no more, so the spacing stays capped at 8
        // from 10 upward.
        assertEquals(8f, text.lineSpacingExtra, 0);
        slide(textEditor, R.id.text_spacing_bar, 99);
        assertEquals(8f, text.lineSpacingExtra, 0);
        child(textEditor, R.id.text_align_row, 2).performClick();
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, text.alignment);
        child(textEditor, R.id.text_color_row, 2).performClick();
        assertEquals(Color.RED, text.textPaint.getColor());
        child(textEditor, R.id.text_font_row, 1).performClick();
        assertEquals(Typeface.SERIF, text.textPaint.getTypeface());

        mid = text.getCenterPoint();
        float before = width(text);
        child(textEditor, R.id.text_move_row, 3).performClick();
        child(textEditor, R.id.text_move_row, 1).performClick();
        // Together these buttons must move the centre 5 px right, turn the text 5 degrees and
        // scale its width by 1.1.
        child(textEditor, R.id.text_move_row, 6).performClick();
        assertEquals(mid.x + 5, text.getCenterPoint().x, 0.01);
        assertEquals(5, angle(text), 0.01);
        assertEquals(1.1f * before, width(text), 0.01);
        // A click on the background must hide the text editor.
        editor.imageBg.performClick();
        idle();
        assertTrue(textEditor.isHidden());
    }

    @Test
    public void savingDrawsTheStickersButNotTheirHandlesIntoThePhoto() throws Exception {
        editor.loadStickerFromAsset("sticker/1/1.png");
        idle();
        Sticker sticker = editor.stickerView.r(0);
        PointF mid = sticker.getCenterPoint();
        float[] c = sticker.getCorners();
        // Samples a pixel 8 px inside the first corner, where a handle is drawn on screen, to
        // compare it with the saved image later.
        int handle = pixelAt(new PointF(c[0] + 8, c[1] + 8));
        String photo = MyApplication.getInstance().selectedImages.get(0).path;

        editor.findViewById(R.id.btn_save).performClick();
        // Saving runs asynchronously and replaces the selected image's path. Polls up to 200 times
        // at 10 ms, about 2 s, until the path changes; if it never changes, the original photo is
        // decoded and the checks fail.
        for (int i = 0; i < 200 && photo.equals(MyApplication.getInstance().selectedImages.get(0).path); i++) {
            Thread.sleep(10);
            idle();
        }

        Bitmap saved = BitmapFactory.decodeFile(MyApplication.getInstance().selectedImages.get(0).path);
        assertClose(assetColor("sticker/1/1.png"), saved.getPixel((int) mid.x, (int) mid.y));
        // The saved pixel under the handle must differ from the on-screen handle and match the
        // sticker, so handles are left out of the saved image.
        assertNotEquals(handle, saved.getPixel((int) c[0] + 8, (int) c[1] + 8));
        assertClose(assetColor("sticker/1/1.png"), saved.getPixel((int) c[0] + 8, (int) c[1] + 8));
    }

    /**
     * Sums the absolute differences of red, green and blue and ignores alpha. For example,
     * (200,100,50) against (210,95,40) gives 25, which passes the limit of 30.
     */
    private static void assertClose(int expected, int actual) {
        int diff = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual), diff < 30);
    }
}
