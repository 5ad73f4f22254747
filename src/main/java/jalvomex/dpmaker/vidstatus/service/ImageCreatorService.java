/*
 * Renders the transition frames for a slideshow video on an IntentService worker thread.
 * onHandleIntent sets up a low-importance notification builder, reads the chosen theme from the
 * intent and the images from the shared MyApplication, then generateImages walks consecutive image
 * pairs, composes each onto a video-sized background, and has a theme effect render frameCount
 * JPEG frames per pair. Each frame path is appended to application.videoImageList, and progress is
 * posted to the main thread after every append. Between frames it checks the shared theme, pause,
 * pending-index and cancel state on MyApplication, and every exit sets finished true.
 */
package jalvomex.dpmaker.vidstatus.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import belnevio.tari_ben_ne_chodu.MediaItem;
import belnevio.tari_ben_ne_chodu.FrameSettings;
import belnevio.tari_ben_ne_chodu.FrameRenderer;
import belnevio.tari_ben_ne_chodu.ProgressUpdater;
import belnevio.tari_ben_ne_chodu.Utils;
import belnevio.tari_ben_ne_chodu.Storage;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import jalvomex.dpmaker.vidstatus.MyApplication;
import jalvomex.dpmaker.vidstatus.R;

public class ImageCreatorService extends IntentService {

    private NotificationManager notificationManager;
    private NotificationCompat.Builder mBuilder=null;
    private static final CharSequence channelName = "create_image";

    private boolean isFailed=false;

    /**
     * Raw list shared with application.selectedImages; elements are cast to MediaItem when read.
     */
    private ArrayList images;
    /**
     * Static so it can be read without the service instance; set false at the start of each intent
     * and true on every exit path below.
     */
    public static boolean finished;

    public MyApplication application;
    private String selectedTheme;
    /**
     * Image count at the start of generation, used as the progress denominator.
     */
    private int imageCount;

    public IBinder onBind(Intent intent) {
        return null;
    }

    public ImageCreatorService(String name) {
        super(name);
    }


    /**
     * Android creates services through the no-argument constructor, which names the worker thread
     * after the class.
     */
    public ImageCreatorService() {
        this(ImageCreatorService.class.getName());
    }

    public void onCreate() {
        super.onCreate();
        this.application = MyApplication.getInstance();
    }

    @Deprecated
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    protected void onHandleIntent(Intent intent) {

        notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            NotificationChannel channel = new NotificationChannel("chanel_id_create_image", channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("description_create_image");
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);

        }

        // The channel-id builder is used only when the channel could be created; a null manager on
        // Android O or later falls back to the legacy builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            mBuilder  =
                    new NotificationCompat.Builder(this, "chanel_id_create_image");
        }else {
            mBuilder = new NotificationCompat.Builder(this);

        }
        mBuilder.setContentTitle(getString(R.string.creatting_video))
                .setContentText(getString(R.string.making_process))
                .setSmallIcon(R.mipmap.ic_launcher);


        // A missing extra leaves selectedTheme null, and isThemeCurrent then throws
        // NullPointerException.
        this.selectedTheme = intent.getStringExtra("selected_theme");
        this.images = this.application.selectedImages;
        // A fresh list for each intent; frame paths are appended in playback order.
        this.application.videoImageList = new ArrayList();
        finished = false;
        // At least three images are required, which also keeps imageCount - 1 at 2 or more so
        // updateProgress never divides by zero.
        if (this.images.size() < 3) {
            stopService();
            return;
        }
        generateImages();
    }

    private void stopService() {
        // isFailed is an instance field, so it is cleared here before the fail broadcast and
        // stopSelf.
        this.isFailed = false;
        finished=true;
        sendBroadcast(new Intent("fail_stop_service"));
        stopSelf();
        Log.d("manz", "xxxxxxxx");
    }

    private void generateImages() {
        this.imageCount = this.images.size();
        int i = 0;
        Bitmap nextBitmap = null;
        // Each pass handles the pair (i, i + 1), so 5 images give passes 0 to 3; the loop also
        // ends when the theme changes or MyApplication.isCancelled is set.
        while (i < this.images.size() - 1 && isThemeCurrent() && !MyApplication.isCancelled) {
            // The directory depends on the theme name and the pair index, so every transition
            // writes its frames into its own folder.
            File imageDir = Storage.getImageDirectory(this.application.theme.toString(), i);
            Bitmap currentBitmap;
            if (i == 0) {
                Bitmap source;
                try {
                    source = Utils.decodeBitmap(((MediaItem) this.images.get(i)).path);
                } catch (NullPointerException e) {
                    this.isFailed = true;
                    source = null;
                }
                Bitmap background = Utils.createBackground(source, MyApplication.videoWidth, MyApplication.videoHeight);
                currentBitmap = Utils.drawOnBackground(source, background, MyApplication.videoWidth, MyApplication.videoHeight);
                // The composed result is kept; the background and decoded source are recycled
                // right away to free memory before the next decode.
                background.recycle();
                if (source != null) {
                    source.recycle();
                }
                System.gc();
            } else {
                // The previous pass's composed next image becomes this pass's current image,
                // saving a decode; after a restart nextBitmap is null, so the image is decoded
                // again.
                if (nextBitmap != null && !nextBitmap.isRecycled()) {
                    currentBitmap = nextBitmap;
                } else {
                    Bitmap source;
                    try {
                        source = Utils.decodeBitmap(((MediaItem) this.images.get(i)).path);
                    } catch (NullPointerException e) {
                        this.isFailed = true;
                        source = null;
                    }
                    Bitmap background = Utils.createBackground(source, MyApplication.videoWidth, MyApplication.videoHeight);
                    currentBitmap = Utils.drawOnBackground(source, background, MyApplication.videoWidth, MyApplication.videoHeight);
                    background.recycle();
                    if (source != null) {
                        source.recycle();
                    }
                }
                nextBitmap = currentBitmap;
            }
            Bitmap source;
            try {
                if ((this.images.size() - 1) < i + 1) {
                    source = Utils.decodeBitmap(((MediaItem) this.images.get(this.images.size() - 1)).path);
                } else {
                    source = Utils.decodeBitmap(((MediaItem) this.images.get(i + 1)).path);
                }
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                this.isFailed = true;
                source = null;
            } catch (Exception e) {
                this.isFailed = true;
                source = null;
            }
            // isFailed is sticky, so a failure in this decode or any earlier failure, including a
            // frame write error in the previous pass, ends generation at the else branch.
            if (!this.isFailed) {
                Bitmap background = Utils.createBackground(source, MyApplication.videoWidth, MyApplication.videoHeight);
                nextBitmap = Utils.drawOnBackground(source, background, MyApplication.videoWidth, MyApplication.videoHeight);
                background.recycle();
                source.recycle();
                System.gc();
                // Effects are chosen cyclically by pair index; with 3 effects, pair 4 uses effect
                // 1.
                FrameRenderer frameRenderer = (FrameRenderer) this.application.theme.getEffects().get(i % this.application.theme.getEffects().size());
                frameRenderer.prepare(currentBitmap, nextBitmap);
                int frameIndex = 0;
                // If the theme changes or the user cancels, the loop stops partway through, and
                // the outer loop then ends on the same checks.
                while (frameIndex < FrameSettings.frameCount && isThemeCurrent() && !MyApplication.isCancelled) {
                    Bitmap frame;
                    try {
                        frame = frameRenderer.renderFrame(currentBitmap, nextBitmap, frameIndex);
                    } catch (Exception e) {
                        this.isFailed = true;
                        // A null frame makes compress throw below, and that catch also sets
                        // isFailed.
                        frame = null;
                    }
                    // Checked again after the render so that a frame for a theme that is no longer
                    // current is not written.
                    if (!isThemeCurrent()) {
                        break;
                    }
                    // Names are zero-padded to two digits, so frame 7 is img07.jpg; an existing
                    // file is deleted first.
                    File file = new File(imageDir, String.format("img%02d.jpg", frameIndex));
                    try {
                        if (file.exists()) {
                            file.delete();
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            frame.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        } finally {
                            fileOutputStream.close();
                        }
                    } catch (Exception e) {
                        this.isFailed = true;
                        e.printStackTrace();
                    }
                    // Wait while paused; a pending index restarts generation from that image
                    boolean restarted = false;
                    // This loop spins without sleeping until isPaused clears; if several pending
                    // indexes arrive, the last one wins.
                    while (this.application.isPaused) {
                        if (this.application.pendingIndex != Integer.MAX_VALUE) {
                            i = this.application.pendingIndex;
                            restarted = true;
                        }
                        // A cancel while paused stops the service without the fail broadcast or
                        // the Glide cache clear.
                        if (MyApplication.isCancelled) {

                            finished = true;
                            stopSelf();
                            return;
                        }
                    }
                    if (restarted) {
                        ArrayList arrayList = new ArrayList();
                        arrayList.addAll(this.application.videoImageList);
                        this.application.videoImageList.clear();
                        // Math.max(0, 0) * 30 is 0, so min is 0 and no entries are copied back;
                        // videoImageList ends up empty.
                        int min = Math.min(arrayList.size(), Math.max(0, 0) * 30);
                        for (int j = 0; j < min; j++) {
                            this.application.videoImageList.add(arrayList.get(j));
                        }
                        this.application.pendingIndex = Integer.MAX_VALUE;
                        // The pass starts over at image i, decoded afresh; i-- undoes the i++ below.
                        nextBitmap = null;
                        i--;
                        break;
                    }
                    if (!isThemeCurrent() || MyApplication.isCancelled) {
                        break;
                    }
                    // Each entry is one video frame, so repeating a path holds that image on
                    // screen longer.
                    this.application.videoImageList.add(file.getAbsolutePath());
                    updateProgress();
                    // Hold the first and last frames of each transition longer
                    if (frameIndex == 0) {
                        // Frame 0 is added 15 times in all, and so is the last frame, so an
                        // uninterrupted transition adds frameCount + 28 entries.
                        for (int j = 0; j < 14 && isThemeCurrent() && !MyApplication.isCancelled; j++) {
                            this.application.videoImageList.add(file.getAbsolutePath());
                            updateProgress();
                        }
                    }
                    // frameIndex is promoted to float for this comparison with frameCount - 1.0f.
                    if (frameIndex == FrameSettings.frameCount - 1.0f) {
                        for (int j = 0; j < 14 && isThemeCurrent() && !MyApplication.isCancelled; j++) {
                            this.application.videoImageList.add(file.getAbsolutePath());
                            updateProgress();
                        }
                    }
                    frameIndex++;
                }
                i++;
            } else {
                this.isFailed = true;
                break;
            }
        }
        if (!this.isFailed) {
            // This runs on the IntentService worker thread, which Glide requires for
            // clearDiskCache.
            Glide.get(this).clearDiskCache();
            finished = true;
            stopSelf();

        } else {
            // Shown on the service's worker thread.
            Toast.makeText(getApplicationContext(), R.string.create_video_faild, Toast.LENGTH_SHORT).show();
            // This also sends the fail_stop_service broadcast and sets finished true.
            stopService();
        }
    }

    private boolean isThemeCurrent() {
        // The theme is compared by equals with the value captured at the start, so a theme switch
        // in the app stops generation at the next check.
        return this.selectedTheme.equals(this.application.getCurrentTheme());
    }


    private void updateProgress() {
        // Percentage counts 50 list entries per transition across imageCount - 1 transitions;
        // with 5 images, 100 entries gives 100 * 100 / 200 = 50.
        final float size = this.application.videoImageList.size() * 100.0f / ((this.imageCount - 1) * 50);
        // A new Handler on the main looper is created for each update, so ProgressUpdater runs on
        // the UI thread.
        new Handler(Looper.getMainLooper()).post(new ProgressUpdater(this,size));
    }

    public void onDestroy() {
        Log.d("manz", "destroy create image");
        super.onDestroy();
    }


}
