/*
 * Process-wide state that the screens read and write directly, reached through getInstance once
 * onCreate has stored the instance. initAlbums walks the public Pictures and DCIM folders
 * recursively and groups image files by the folder that holds them, ordered by path. The selection
 * methods keep each MediaItem's count equal to the number of times it appears in selectedImages.
 * setSelectedMedia leaves counts untouched.
 */
package jalvomex.dpmaker.vidstatus;

import android.app.Application;
import android.os.Environment;

import belnevio.tari_ben_ne_chodu.MediaItem;
import belnevio.tari_ben_ne_chodu.ProgressListener;
import belnevio.tari_ben_ne_chodu.VideoTheme;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.TreeMap;

import jalvomex.dpmaker.vidstatus.data.MusicData;

/**
 * The application: holds the state the screens share (albums, selection, frames, theme, music).
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static boolean creatingVideo;
    public static boolean isCancelled;
    // The video size.
    public static final int videoWidth = 640;
    /**
     * 640 x 360 is a 16:9 frame.
     */
    public static final int videoHeight = 360;

    // Device albums: folder path -> its photos; null until initAlbums has run.
    public LinkedHashMap<String, ArrayList<MediaItem>> allAlbums;
    public String selectedAlbum;
    public final ArrayList<MediaItem> selectedImages = new ArrayList<MediaItem>();
    public ArrayList<MediaItem> pendingMedia = new ArrayList<MediaItem>();

    // The frame list the service fills and the preview plays.
    public ArrayList videoImageList = new ArrayList();

    public volatile boolean isPaused;
    public int pendingIndex = Integer.MAX_VALUE;
    public VideoTheme theme = new VideoTheme();
    public float secondsPerFrame = 2.0f;
    public boolean awaitingResult;
    public boolean playOnReady;
    public int timeLimit;
    public MusicData currentMusic;
    public ProgressListener progressListener;

    /**
     * Returns null if called before onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public String getSelectedTheme() {
        return theme.toString();
    }

    /**
     * Returns the same string as getSelectedTheme.
     */
    public String getCurrentTheme() {
        return theme.toString();
    }

    /** Groups the photos in the device's Pictures and DCIM folders by the folder they lie in. */
    public void initAlbums() {
        // The TreeMap keeps album keys sorted by path, and copying it into a LinkedHashMap carries
        // that order into allAlbums.
        TreeMap<String, ArrayList<MediaItem>> albums = new TreeMap<String, ArrayList<MediaItem>>();
        addPhotos(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albums);
        addPhotos(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), albums);
        allAlbums = new LinkedHashMap<String, ArrayList<MediaItem>>(albums);
        // The first album in path order is selected; with no photos found in either folder, it is
        // null.
        selectedAlbum = albums.isEmpty() ? null : albums.firstKey();
    }

    private static void addPhotos(File dir, TreeMap<String, ArrayList<MediaItem>> albums) {
        // listFiles gives null for a missing or unreadable folder, and that folder then adds
        // nothing.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Sorting by path puts photos in name order within an album and visits subfolders in
        // order.
        Arrays.sort(files);
        for (File f : files) {
            // The lowercase name makes the extension test case-insensitive, so "IMG_1.JPG" matches
            // jpe?g. Entries starting with "." are skipped, and so is anything beneath a hidden
            // folder.
            String name = f.getName().toLowerCase();
            if (name.startsWith(".")) {
                continue;
            }
            if (f.isDirectory()) {
                addPhotos(f, albums);
            } else if (name.matches(".*\\.(jpe?g|png|webp|bmp)")) {
                // The key is the containing folder, so Pictures/a.jpg and Pictures/Camera/b.jpg
                // land in two albums. A folder with no matching image gets no entry.
                ArrayList<MediaItem> album = albums.get(dir.getPath());
                if (album == null) {
                    album = new ArrayList<MediaItem>();
                    albums.put(dir.getPath(), album);
                }
                album.add(new MediaItem(f.getPath()));
            }
        }
    }

    /**
     * The same item may be added more than once; its count rises each time.
     */
    public void addSelectedImage(MediaItem item) {
        selectedImages.add(item);
        item.count++;
    }

    public void removeSelectedImage(int index) {
        // An index outside the list makes remove throw. The count never drops below zero.
        MediaItem item = selectedImages.remove(index);
        if (item.count > 0) {
            item.count--;
        }
    }

    public void setSelectedMedia(ArrayList<MediaItem> items) {
        // Copying first keeps the call working when items is selectedImages itself, which clear
        // would otherwise empty before addAll.
        ArrayList<MediaItem> copy = new ArrayList<MediaItem>(items);
        selectedImages.clear();
        selectedImages.addAll(copy);
    }

    public void resetSelection() {
        for (MediaItem item : selectedImages) {
            // The count is zeroed rather than decremented, so an item selected twice ends at 0
            // too.
            item.count = 0;
        }
        selectedImages.clear();
    }
}
