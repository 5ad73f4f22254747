/*
 * Robolectric tests, using native graphics, that build the app's custom views inside a real
 * Activity, lay them out at exact sizes and check the result. The checks cover drawn pixels, saved
 * state surviving a Parcel round trip, a list's empty view, image tag bounds, and measuring and
 * scrolling. The shared helpers force an exact layout, read a drawn pixel, and rebuild a
 * FreshDownloadView from a given state.
 */
package jalvomex.dpmaker.vidstatus.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;

import belnevio.tari_ben_ne_chodu.ProgressState;
import jalvomex.dpmaker.vidstatus.custom.WrapContentGridLayoutManager;
import jalvomex.dpmaker.vidstatus.custom.flares.TagImageView;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SdkViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void layout(View view, int width, int height) {
        // OR-ing a size with EXACTLY builds the same spec as makeMeasureSpec for sizes below the
        // mode bits, so the view gets exactly width by height.
        view.measure(width | View.MeasureSpec.EXACTLY, height | View.MeasureSpec.EXACTLY);
        view.layout(0, 0, width, height);
    }

    private static boolean progressAt(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        // The view draws twice onto the same bitmap, so the checked pixel shows the second frame
        // over the first.
        view.draw(new Canvas(bitmap));
        view.draw(new Canvas(bitmap));
        // A blue channel above 240 counts as the progress colour, because the tests set
        // progressColor to pure blue.
        return Color.blue(bitmap.getPixel(x, y)) > 240;
    }

    /** Made as a layout inflates it, then restored from the given state. */
    private FreshDownloadView restored(Parcelable state) throws Exception {
        FreshDownloadView view = (FreshDownloadView) LayoutInflater.from(activity)
                .createView(activity, FreshDownloadView.class.getName(), null, Robolectric.buildAttributeSet().build());
        // restoreHierarchyState finds state by view id, so the view needs an id that matches the
        // key put in the array.
        view.setId(7);
        layout(view, 60, 60);
        SparseArray<Parcelable> states = new SparseArray<>();
        states.put(7, state);
        view.restoreHierarchyState(states);
        return view;
    }

    @Test
    public void freshDownloadViewDrawsEachStateAndKeepsItAcrossSaveAndRestore() throws Exception {
        // EMPTY_STATE serves as the superclass state, so only the fields set below matter.
        FreshDownloadView.FreshDownloadStatus status = new FreshDownloadView.FreshDownloadStatus(View.BaseSavedState.EMPTY_STATE);
        status.radius = 30;
        status.progressColor = Color.BLUE;
        status.state = ProgressState.IDLE;
        assertTrue(progressAt(restored(status), 30, 30));
        status.state = ProgressState.DOWNLOADING;
        status.progress = 0.25f;
        FreshDownloadView downloading = restored(status);
        // The point (51,9) is offset (21,-21) from the centre (30,30), so it lies about 29.7 px
        // out at 45 degrees clockwise from the top. That is near the ring of radius 30.
        assertTrue(progressAt(downloading, 51, 9));

        SparseArray<Parcelable> saved = new SparseArray<>();
        downloading.saveHierarchyState(saved);
        Parcel parcel = Parcel.obtain();
        // Writing the saved state and reading it back through the Parcel constructor checks that
        // both handle their fields in the same order.
        saved.get(7).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertTrue(progressAt(restored(new FreshDownloadView.FreshDownloadStatus(parcel)), 51, 9));

        status.state = ProgressState.PAUSED;
        // (30,0) is the top middle pixel of the 60 px view.
        assertTrue(progressAt(restored(status), 30, 0));
    }

    static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * A negative count makes getItemCount report items; any other value forces a count that
         * can differ from the real number of items.
         */
        int items, count = -1;

        public int getItemCount() {
            return count < 0 ? items : count;
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // get throws IndexOutOfBoundsException for any position at or past items, as a wrong
            // count would bind.
            new ArrayList<>(Collections.nCopies(items, "")).get(position);
        }
    }

    @Test
    public void listsShowTheEmptyViewAndSurviveAWrongCount() {
        EmptyRecyclerView list = new EmptyRecyclerView(activity);
        View empty = new View(activity);
        list.emptyView = empty;
        list.setLayoutManager(new WrapContentGridLayoutManager(activity, 2, RecyclerView.VERTICAL, false));
        Adapter adapter = new Adapter();
        list.setAdapter(adapter);
        assertEquals(View.VISIBLE, empty.getVisibility());
        adapter.items = 2;
        adapter.notifyItemRangeInserted(0, 2);
        assertEquals(View.GONE, empty.getVisibility());
        // A count of 3 over 2 items makes binding position 2 throw. The test expects layout still
        // to finish with two children.
        adapter.count = 3;
        layout(list, 300, 300);
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void tagBoundsAreWhereTheImageShows() {
        TagImageView view = new TagImageView(activity, null);
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setPadding(10, 20, 0, 0);
        view.setImageBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        layout(view, 200, 200);
        view.invalidate();
        // With MATRIX scaling the bitmap is drawn from the padding corner (10,20), and the
        // expected bounds run one pixel past its 100x50 size.
        assertEquals(new RectF(10, 20, 111, 71), view.tagBounds);
    }

    @Test
    public void imageViewsKeepTheVideoRatioAndAreNotScrolledTo() {
        PreviewImageView preview = new PreviewImageView(activity, null);
        preview.measure(1080 | View.MeasureSpec.EXACTLY, 500 | View.MeasureSpec.EXACTLY);
        // 500 × 16 / 9 = 888.9, truncated to 888, so the width keeps a 16:9 ratio to the exact
        // height.
        assertEquals(888, preview.getMeasuredWidth());
        assertEquals(500, preview.getMeasuredHeight());

        ScrollView scroll = new ScrollView(activity);
        NonScrollImageView image = new NonScrollImageView(activity, null);
        scroll.addView(image, new ViewGroup.LayoutParams(100, 500));
        layout(scroll, 100, 100);
        // The child is 500 px tall in a 100 px scroll view, so a request for y=400 would normally
        // scroll. It is expected to be refused, leaving scrollY at 0.
        assertFalse(image.requestRectangleOnScreen(new Rect(0, 400, 10, 410), true));
        assertEquals(0, scroll.getScrollY());
    }
}
