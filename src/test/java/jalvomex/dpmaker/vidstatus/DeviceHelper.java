package jalvomex.dpmaker.vidstatus;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import jalvomex.dpmaker.vidstatus.activity.TextInputActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the device's part for the start and the tests: what an install, the media provider, the
 * media scanner and the system's service and activity starts do on a phone. Durations and titles
 * are read from the files themselves with ffprobe; photos and songs are made with ffmpeg.
 */
public final class DeviceHelper {
    private DeviceHelper() {
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Grants the manifest's permissions, as an install does up to target SDK 22. */
    public static void grantPermissions() {
        try {
            String[] requested = app().getPackageManager()
                    .getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app()).grantPermissions(requested);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes n different solid-colour 320x240 JPEG photos in a temporary folder. */
    public static File[] makePhotos(int n) {
        File dir = tempDir("photos");
        File[] photos = new File[n];
        for (int i = 0; i < n; i++) {
            int rgb = java.awt.Color.HSBtoRGB(i / (float) n, 0.9f, 0.9f) & 0xffffff;
            photos[i] = new File(dir, "photo" + (i + 1) + ".jpg");
            run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", String.format("color=c=0x%06x:s=320x240", rgb),
                    "-frames:v", "1", photos[i].getPath());
        }
        return photos;
    }

    /** Makes a sine-tone mp3 with the given title in a temporary folder. */
    public static File makeSong(String name, double seconds) {
        File song = new File(tempDir("songs"), name + ".mp3");
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-metadata", "title=" + name, song.getPath());
        return song;
    }

    /** Copies photos into the device's Pictures/album folder. */
    public static List<File> putPhotos(String album, File... photos) {
        return copy(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), album), photos);
    }

    /**
     * Copies songs into the device's Music folder and lists them in the media provider, as the
     * media scanner does; MediaMetadataRetriever learns their titles and durations.
     */
    public static List<File> putSongs(File... songs) {
        List<File> copies = copy(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), songs);
        MediaProvider provider = mediaProvider();
        for (File song : copies) {
            ContentValues values = new ContentValues();
            values.put("_data", song.getPath());
            values.put("title", title(song));
            values.put("artist", "<unknown>");
            values.put("album", "Music");
            values.put("album_id", 1);
            values.put("duration", durationMs(song));
            values.put("is_music", 1);
            values.put("date_modified", song.lastModified() / 1000);
            provider.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            describe(song);
        }
        return copies;
    }

    /** Tells MediaMetadataRetriever a file's real title and duration, as the device reads them from it. */
    public static void describe(File file) {
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_TITLE, title(file));
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(durationMs(file)));
    }

    /**
     * Registers the media provider (authority "media") once for this run of the app, and lets
     * MediaPlayer prepare any file with its real duration.
     */
    public static MediaProvider mediaProvider() {
        if (MediaProvider.instance == null || MediaProvider.owner != app()) {
            ShadowMediaPlayer.setMediaInfoProvider(source -> {
                File file = new File(Uri.parse(sourceString(source)).getPath());
                return file.isFile() ? new ShadowMediaPlayer.MediaInfo(durationMs(file), 0) : null;
            });
            MediaProvider.instance = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
            MediaProvider.owner = app();
        }
        return MediaProvider.instance;
    }

    /** Runs the services the app started, as the system does, until none are left; returns how many ran. */
    public static int runStartedServices() {
        int count = 0;
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                ServiceController<? extends Service> controller = Robolectric.buildService(type, intent).create();
                if (controller.get() instanceof IntentService) {
                    // As on a device, the work runs on the service's own worker thread, which has a Looper.
                    Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                    handle.setAccessible(true);
                    Throwable[] failure = new Throwable[1];
                    Intent work = intent;
                    Thread worker = new Thread(() -> {
                        Looper.prepare();
                        try {
                            handle.invoke(controller.get(), work);
                        } catch (ReflectiveOperationException e) {
                            failure[0] = e.getCause() != null ? e.getCause() : e;
                        }
                    });
                    worker.start();
                    worker.join();
                    if (failure[0] != null) {
                        throw new IllegalStateException(failure[0]);
                    }
                } else {
                    controller.startCommand(0, count + 1);
                }
                controller.destroy();
                count++;
            } catch (ReflectiveOperationException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return count;
    }

    /** Opens the next activity the app asked for, as the system does; null when none was asked for. */
    public static Activity openNextActivity() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types a string into the TextInputActivity that the host started and hands the result back to the host. */
    public static void typeText(Activity activity, String text) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        TextInputActivity input = Robolectric.buildActivity(TextInputActivity.class, started.intent).setup().get();
        ((EditText) input.findViewById(R.id.text_input)).setText(text);
        input.findViewById(R.id.text_input_done).performClick();
        shadowOf(activity).receiveResult(started.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
    }

    /** Duration in ms, read from the file with ffprobe. */
    public static int durationMs(File file) {
        String out = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.getPath());
        return (int) Math.round(Double.parseDouble(out.trim()) * 1000);
    }

    private static String title(File file) {
        String out = run("ffprobe", "-v", "error", "-show_entries", "format_tags=title", "-of", "csv=p=0", file.getPath()).trim();
        return out.isEmpty() ? file.getName() : out;
    }

    private static String sourceString(DataSource source) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            return (String) field.get(source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<File> copy(File dir, File... files) {
        dir.mkdirs();
        List<File> copies = new ArrayList<>();
        for (File file : files) {
            File copy = new File(dir, file.getName());
            try {
                Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            copies.add(copy);
        }
        return copies;
    }

    private static File tempDir(String name) {
        try {
            return Files.createTempDirectory(name).toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String run(String... command) {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            StringBuilder out = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    out.append(line).append('\n');
                }
            }
            if (process.waitFor() != 0) {
                throw new IllegalStateException(String.join(" ", command) + ": " + out);
            }
            return out.toString();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device's media provider for audio: one table, queried, inserted into and updated as asked. */
    public static class MediaProvider extends ContentProvider {
        static MediaProvider instance;
        static Application owner;
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT, artist TEXT,"
                    + " album TEXT, album_id INTEGER, duration INTEGER, is_music INTEGER, mime_type TEXT, date_modified INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query("audio", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("audio", values, selection, args);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("audio", selection, args);
        }

        @Override
        public String getType(Uri uri) {
            return "audio/*";
        }
    }
}
