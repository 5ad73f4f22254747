/*
 * Receives the outcome of the song trim run through AudioTrimmer. Both outcomes first dismiss the
 * activity's progress dialog. On success the output file is registered in the media store under
 * the current music's title and becomes the application's currentMusic with its measured duration,
 * and the screen closes with RESULT_OK. On failure the screen stays open with a toast; progress
 * lines are ignored.
 */
package belnevio.tari_ben_ne_chodu;

import android.app.Activity;
import android.widget.Toast;

import jalvomex.dpmaker.vidstatus.MyApplication;
import jalvomex.dpmaker.vidstatus.R;
import jalvomex.dpmaker.vidstatus.activity.SongEditActivity;
import jalvomex.dpmaker.vidstatus.data.MusicData;

/**
 * The trim's outcome: on success the trimmed file becomes the app's current music and the screen
 * returns RESULT_OK; on failure a toast tells the user.
 */
public class CommandCallback implements ExecuteCallback {
    private final SongEditActivity activity;

    public CommandCallback(SongEditActivity activity) {
        this.activity = activity;
    }

    public void onProgress(String line) {
    }

    public void onSuccess(String output) {
        SongEditActivity.getProgressDialog(this.activity).dismiss();
        String path = SongEditActivity.getOutputPath(this.activity);
        String title = SongEditActivity.getCurrentMusic(this.activity).title;
        SongEditActivity.addToMediaStore(this.activity, this.activity, path, 0, title);
        MyApplication.getInstance().currentMusic = new MusicData(null, title, path, MediaDurationHelper.getDuration(path));
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }

    public void onFailure(String output) {
        SongEditActivity.getProgressDialog(this.activity).dismiss();
        Toast.makeText(this.activity, this.activity.getString(R.string.not_support_this_file), Toast.LENGTH_LONG).show();
    }
}
