package belnevio.tari_ben_ne_chodu;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the drawn photo as a JPEG off the main thread, then calls the listener on the main
 * thread. Without a path it writes the editor's output file, which EditImageActivity takes over.
 */
public class SaveImageTask extends AsyncTask<Void, Void, Boolean> {
    private final Context context;
    private final Bitmap bitmap;
    private final String path;
    private final SaveImageListener listener;

    public SaveImageTask(Context context, Bitmap bitmap, String path, SaveImageListener listener) {
        this.context = context.getApplicationContext();
        this.bitmap = bitmap;
        this.path = path;
        this.listener = listener;
    }

    public static File getOutputFile(Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "edited_image.jpg");
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        File file = path != null ? new File(path) : getOutputFile(context);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        if (saved) {
            listener.onComplete();
        }
    }
}
