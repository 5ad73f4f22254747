/*
 * The song query runs on a worker thread and stores its list in the activity. onPostExecute runs
 * on the main thread, builds the list view and, when any song exists, selects the first one and
 * sets up the player UI.
 */
package belnevio.tari_ben_ne_chodu;

import android.os.AsyncTask;

import jalvomex.dpmaker.vidstatus.activity.SongEditActivity;
import jalvomex.dpmaker.vidstatus.data.MusicData;

/**
 * Reads the device's songs in the background, then lists them and shows the first one.
 */
public class LoadMusicTask extends AsyncTask<Void, Void, Void> {
    private final SongEditActivity activity;

    public LoadMusicTask(SongEditActivity activity) {
        this.activity = activity;
    }

    protected Void doInBackground(Void... params) {
        SongEditActivity.setMusicList(this.activity, SongEditActivity.queryMusicFiles(this.activity));
        return null;
    }

    protected void onPostExecute(Void result) {
        SongEditActivity.setupRecyclerView(this.activity);
        // Guards get(0): with no songs no current song or player UI is set up.
        if (SongEditActivity.isMusicAvailable(this.activity)) {
            MusicData first = (MusicData) SongEditActivity.getMusicList(this.activity).get(0);
            SongEditActivity.setCurrentMusic(this.activity, first);
            SongEditActivity.setFilename(this.activity, first.path);
            SongEditActivity.initPlayerUi(this.activity);
            // Lets the options menu be rebuilt now that a song is chosen.
            this.activity.invalidateOptionsMenu();
        }
    }
}
