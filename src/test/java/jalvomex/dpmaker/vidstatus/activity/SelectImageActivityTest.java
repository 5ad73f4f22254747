/*
 * Checks the photo picker against two albums placed on the simulated device: Alpha with one photo
 * and Beta with three. The MyApplication singleton holds the albums, the chosen album and the
 * selection. open grants permissions, builds the activity and idles 100 ms of virtual time. tap,
 * menu and the other helpers act on views or menu items, then idle again so each step's posted
 * work runs before the asserts. Intent extras pick the mode: plain, opened from the preview, or
 * send.
 */
package jalvomex.dpmaker.vidstatus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import belnevio.tari_ben_ne_chodu.MediaItem;
import belnevio.tari_ben_ne_chodu.PanelState;
import jalvomex.dpmaker.vidstatus.DeviceHelper;
import jalvomex.dpmaker.vidstatus.MyApplication;
import jalvomex.dpmaker.vidstatus.R;
import jalvomex.dpmaker.vidstatus.custom.SlidingUpPanelLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SelectImageActivityTest {
    private MyApplication app;

    @Before
    public void setUp() {
        app = MyApplication.getInstance();
        // The first photo goes to Alpha and the other three to Beta.
        File[] photos = DeviceHelper.makePhotos(4);
        DeviceHelper.putPhotos("Alpha", photos[0]);
        DeviceHelper.putPhotos("Beta", photos[1], photos[2], photos[3]);
    }

    /**
     * Permissions are granted here, not in setUp, so the last test can build the screen without
     * them.
     */
    private SelectImageActivity open(Intent intent) {
        DeviceHelper.grantPermissions();
        SelectImageActivity activity = Robolectric.buildActivity(SelectImageActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void tap(SelectImageActivity activity, int listId, int position, int childId) {
        RecyclerView list = activity.findViewById(listId);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? item : item.findViewById(childId)).performClick();
        idle();
    }

    private static int count(SelectImageActivity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private static String countText(SelectImageActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvImageCount)).getText().toString();
    }

    private static void menu(Activity activity, int id) {
        // Calls onOptionsItemSelected directly with a fake item, without going through the menu
        // views.
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        idle();
    }

    private static boolean emptyShown(SelectImageActivity activity) {
        return activity.findViewById(R.id.list_empty).getVisibility() == View.VISIBLE;
    }

    /** Selects the first n photos of album Beta. */
    private static void selectBeta(SelectImageActivity activity, int n) {
        tap(activity, R.id.rvAlbum, 1, 0);
        for (int i = 0; i < n; i++) {
            tap(activity, R.id.rvImageAlbum, i, 0);
        }
    }

    @Test
    public void pickingAnAlbumShowsItsPhotos() {
        SelectImageActivity activity = open(new Intent());
        // Two albums, and the photo list starts on the first one, Alpha, with its single photo.
        assertEquals(2, count(activity, R.id.rvAlbum));
        assertEquals(1, count(activity, R.id.rvImageAlbum));
        tap(activity, R.id.rvAlbum, 1, 0);
        assertEquals(3, count(activity, R.id.rvImageAlbum));
        // After picking position 1, selectedAlbum keys Beta's list in allAlbums.
        assertTrue(((MediaItem) app.allAlbums.get(app.selectedAlbum).get(0)).path.endsWith("Beta/photo2.jpg"));
    }

    @Test
    public void tapsSelectRemoveAndClearFollowTheCountAndTheEmptyView() {
        SelectImageActivity activity = open(new Intent());
        assertTrue(emptyShown(activity));
        selectBeta(activity, 2);
        // Tapping Beta's first photo again adds it a second time: three are selected, and its tile
        // counter reads 2.
        tap(activity, R.id.rvImageAlbum, 0, 0);
        assertEquals("3 Selected", countText(activity));
        assertEquals(3, count(activity, R.id.rvSelectedImagesList));
        assertFalse(emptyShown(activity));
        assertEquals("2", ((TextView) ((RecyclerView) activity.findViewById(R.id.rvImageAlbum))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvItemCount)).getText().toString());

        // Removing the second selected entry, Beta's second photo, drops that photo's count to 0,
        // while the first photo keeps 2.
        tap(activity, R.id.rvSelectedImagesList, 1, R.id.tvRemove);
        assertEquals("2 Selected", countText(activity));
        assertEquals(2, app.allAlbums.get(app.selectedAlbum).get(0).count);
        assertEquals(0, app.allAlbums.get(app.selectedAlbum).get(1).count);

        // Clear empties the selection, resets the per-photo counts and shows the empty view again.
        menu(activity, R.id.menu_clear);
        assertEquals(0, app.selectedImages.size());
        assertEquals(0, app.allAlbums.get(app.selectedAlbum).get(0).count);
        assertTrue(emptyShown(activity));
    }

    @Test
    public void doneNeedsThreePhotosThenOpensTheEditor() {
        SelectImageActivity activity = open(new Intent());
        selectBeta(activity, 2);
        menu(activity, R.id.menu_done);
        // With only two photos, done shows the toast, starts nothing and keeps the screen open.
        assertEquals(activity.getString(R.string.must_select_two_more_image), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // A third photo is enough for done to open the editor.
        tap(activity, R.id.rvImageAlbum, 2, 0);
        menu(activity, R.id.menu_done);
        assertEquals(EditImageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fromThePreviewDoneAndBackReturnOk() {
        SelectImageActivity activity = open(new Intent().putExtra("extra_from_preview", true));
        selectBeta(activity, 3);
        menu(activity, R.id.menu_done);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // A second preview-mode screen, closed by back at once, also returns OK and leaves the
        // three photos selected.
        activity = open(new Intent().putExtra("extra_from_preview", true));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(3, app.selectedImages.size());
    }

    @Test
    public void backInSendModeRestoresTheEarlierSelection() {
        SelectImageActivity first = open(new Intent());
        selectBeta(first, 2);
        // A copy of the selection made in plain mode, compared again after back in send mode.
        ArrayList<MediaItem> before = new ArrayList<MediaItem>(app.selectedImages);

        // Send mode is chosen by a boolean extra whose key is the SEND action string.
        SelectImageActivity activity = open(new Intent().putExtra("android.intent.action.SEND", true));
        // One add and one remove leave two selected. Back must still discard both changes and
        // restore the copy, including the first photo's count of 1.
        tap(activity, R.id.rvImageAlbum, 2, 0);
        tap(activity, R.id.rvSelectedImagesList, 0, R.id.tvRemove);
        assertEquals("2 Selected", countText(activity));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(before, app.selectedImages);
        assertEquals(1, app.selectedImages.get(0).count);
    }

    @Test
    public void backCollapsesAnExpandedPanelFirst() {
        SelectImageActivity activity = open(new Intent());
        SlidingUpPanelLayout panel = activity.findViewById(R.id.sliding_layouts);
        ((View) activity.findViewById(R.id.iv_drag).getParent()).performClick();
        idle();
        assertEquals(PanelState.EXPANDED, panel.panelState);
        assertEquals(0, panel.getChildAt(1).getTop());
        // Back first collapses the expanded panel without finishing. The panel's second child then
        // sits below mid-height.
        activity.onBackPressed();
        idle();
        assertEquals(PanelState.COLLAPSED, panel.panelState);
        assertFalse(activity.isFinishing());
        assertTrue(panel.getChildAt(1).getTop() > panel.getHeight() / 2);
    }

    @Test
    public void withoutStoragePermissionOnlyTheToastShows() {
        // Built without grantPermissions, so only the permission toast shows and none of the
        // adapters are created.
        SelectImageActivity activity = Robolectric.buildActivity(SelectImageActivity.class).setup().get();
        assertEquals(activity.getString(R.string.grand_permission), ShadowToast.getTextOfLatestToast());
        assertNull(SelectImageActivity.getImageAlbumAdapter(activity));
        assertNull(SelectImageActivity.getSelectedAdapter(activity));
        assertNull(((RecyclerView) activity.findViewById(R.id.rvAlbum)).getAdapter());
    }
}
