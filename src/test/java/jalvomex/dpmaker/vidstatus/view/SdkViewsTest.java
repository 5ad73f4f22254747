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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import belnevio.tari_ben_ne_chodu.ProgressState;
import jalvomex.dpmaker.vidstatus.MyApplication;
import jalvomex.dpmaker.vidstatus.custom.WrapContentGridLayoutManager;
import jalvomex.dpmaker.vidstatus.custom.flares.TagImageView;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SdkViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean progress(int pixel) {
        return Color.blue(pixel) > 200 && Color.red(pixel) < 100;
    }

    private FreshDownloadView restored(Parcelable state) {
        FreshDownloadView view = new FreshDownloadView(activity, null, 0);
        view.setId(7);
        layout(view, 60, 60);
        SparseArray<Parcelable> states = new SparseArray<>();
        states.put(7, state);
        view.restoreHierarchyState(states);
        return view;
    }

    @Test
    public void freshDownloadViewDrawsEachStateAndKeepsItAcrossSaveAndRestore() {
        FreshDownloadView idle = new FreshDownloadView(activity, null, 0);
        idle.measure(0, 0);
        assertEquals(60, idle.getMeasuredWidth());
        layout(idle, 60, 60);
        assertTrue(progress(draw(idle).getPixel(30, 30)));

        FreshDownloadView$FreshDownloadStatus status = new FreshDownloadView$FreshDownloadStatus(View.BaseSavedState.EMPTY_STATE);
        status.state = ProgressState.DOWNLOADING;
        status.progress = 0.25f;
        status.radius = 30;
        status.strokeWidth = 3;
        status.textSize = 20;
        status.trackColor = Color.LTGRAY;
        status.progressColor = Color.BLUE;
        FreshDownloadView downloading = restored(status);
        draw(downloading);
        Bitmap twice = draw(downloading);
        assertTrue(progress(twice.getPixel(51, 9)));
        assertFalse(progress(twice.getPixel(9, 51)));

        SparseArray<Parcelable> saved = new SparseArray<>();
        downloading.saveHierarchyState(saved);
        Parcel parcel = Parcel.obtain();
        saved.get(7).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Parcelable back = (Parcelable) FreshDownloadView$FreshDownloadStatus.CREATOR.createFromParcel(parcel);
        assertTrue(progress(draw(restored(back)).getPixel(51, 9)));

        status.state = ProgressState.PAUSED;
        Bitmap paused = draw(restored(status));
        assertTrue(progress(paused.getPixel(30, 0)));
        assertFalse(progress(paused.getPixel(51, 9)));
        status.state = ProgressState.FAILED;
        Bitmap failed = draw(restored(status));
        assertFalse(progress(failed.getPixel(30, 0)));
        assertEquals(Color.LTGRAY, failed.getPixel(0, 30) | 0xff000000);
    }

    @Test
    public void previewImageViewKeepsTheVideoRatio() {
        PreviewImageView view = new PreviewImageView(activity, null);
        layout(view, 1080, 1920);
        assertEquals(1080 * MyApplication.Au / MyApplication.Av, view.getMeasuredHeight());
        layout(view, 1080, 100);
        assertEquals(100 * MyApplication.Av / MyApplication.Au, view.getMeasuredWidth());
    }

    static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> items = new ArrayList<>();
        int count = -1;

        @Override
        public int getItemCount() {
            return count < 0 ? items.size() : count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }
    }

    @Test
    public void emptyViewFollowsTheItems() {
        EmptyRecyclerView list = new EmptyRecyclerView(activity);
        View empty = new View(activity);
        list.emptyView = empty;
        Adapter adapter = new Adapter();
        list.setAdapter(adapter);
        assertEquals(View.VISIBLE, empty.getVisibility());
        adapter.items.add("a");
        adapter.notifyItemInserted(0);
        assertEquals(View.GONE, empty.getVisibility());
        adapter.items.clear();
        adapter.notifyItemRemoved(0);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void gridLayoutSurvivesAnAdapterThatCountsTooMany() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new WrapContentGridLayoutManager(activity, 2, RecyclerView.VERTICAL, false));
        Adapter adapter = new Adapter();
        adapter.items.add("a");
        adapter.items.add("b");
        adapter.count = 3;
        list.setAdapter(adapter);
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
        assertEquals(new RectF(10, 20, 111, 71), view.tagBounds);
    }

    @Test
    public void nonScrollImageViewIsNotScrolledTo() {
        ScrollView scroll = new ScrollView(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(new View(activity), new LinearLayout.LayoutParams(100, 1000));
        NonScrollImageView image = new NonScrollImageView(activity, null);
        column.addView(image, new LinearLayout.LayoutParams(100, 100));
        scroll.addView(column);
        layout(scroll, 100, 200);
        assertFalse(image.requestRectangleOnScreen(new Rect(0, 0, 100, 100), true));
        assertEquals(0, scroll.getScrollY());
    }
}
