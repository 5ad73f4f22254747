package belnevio.tari_ben_ne_chodu;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders on external storage, made when this class is first used.
 */
public class Storage {
    public static final File rootDir = new File(Environment.getExternalStorageDirectory(), "PhotoVideo");
    public static final File videoDir = new File(rootDir, "Videos");
    public static final File audioDir = new File(rootDir, "Audio");
    public static final File tempDir = new File(rootDir, ".temp");
    public static final File tempVideoFile = new File(tempDir, "temp.mp4");

    static {
        videoDir.mkdirs();
        audioDir.mkdirs();
        tempDir.mkdirs();
    }

    /** The folder for the frames of one transition of a theme, created if missing. */
    public static File getImageDirectory(String themeName, int transition) {
        File dir = new File(new File(tempDir, themeName), String.valueOf(transition));
        dir.mkdirs();
        return dir;
    }

    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
