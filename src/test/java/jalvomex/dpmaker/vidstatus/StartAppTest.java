/*
 * Places photos and, optionally, songs on the simulated device. It then launches whatever activity
 * the manifest resolves for MAIN with the LAUNCHER category. It walks the visible view tree into a
 * text summary and renders the window into a PNG. The album name the test expects on screen comes
 * from the photo folder, or is "Camera" for generated photos.
 */
package jalvomex.dpmaker.vidstatus;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertTrue;

/**
 * The start: runs the app as the device would. It puts the photos (-Dphotos=FOLDER, else three made
 * ones) and songs (-Dsongs=FOLDER) on the device, starts the launcher activity named in the manifest,
 * prints what the screen shows and writes it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartAppTest {

    @Test
    public void startsOnTheLauncherScreenWithThePhotoFolderAsAnAlbum() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceHelper.grantPermissions();
        String photos = System.getProperty("photos");
        // The album takes the folder's name: -Dphotos=/data/Trip gives "Trip", which must later
        // appear in the screen text.
        String album = photos == null ? "Camera" : new File(photos).getName();
        DeviceHelper.putPhotos(album, photos == null ? DeviceHelper.makePhotos(3) : sorted(new File(photos)));
        if (System.getProperty("songs") != null) {
            DeviceHelper.putSongs(sorted(new File(System.getProperty("songs"))));
        }

        // setPackage limits resolution to this app's own launcher activity. Its class is loaded by
        // name, and asSubclass fails at once if it is not an Activity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        // Runs work queued during setup so lists are filled before the screen is read.
        ShadowLooper.idleMainLooper();

        View screen = activity.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        describe(screen, shown);
        System.out.print(shown);
        // The bitmap matches the decor view's laid-out size from the w360dp-h640dp qualifiers, so
        // drawing into it captures the whole window.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File png = new File("target", "start-screen.png");
        // Creates the target folder in case it does not exist yet.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        // The summary is the failure message, so a miss prints what the screen actually showed.
        assertTrue(shown.toString(), shown.toString().contains(album));
    }

    private static File[] sorted(File dir) {
        // Only regular files are taken, sorted by path, so they are added in a stable order.
        File[] files = dir.listFiles(File::isFile);
        Arrays.sort(files);
        return files;
    }

    private static void describe(View view, StringBuilder out) {
        // A view that is not visible is skipped along with its whole subtree, so hidden text never
        // satisfies the album check.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("text: ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            // Lists are reported by their resource entry name and item count.
            out.append("list ").append(view.getResources().getResourceEntryName(view.getId())).append(": ")
                    .append(((RecyclerView) view).getAdapter().getItemCount()).append(" items\n");
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so the summary follows the layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
