package belnevio.tari_ben_ne_chodu;

import jalvomex.dpmaker.vidstatus.activity.SongEditActivity;

/**
 * The first load of the trimmer; its outcome is not used.
 */
public class StartupCallback implements LoadCallback {
    private final SongEditActivity activity;

    public StartupCallback(SongEditActivity activity) {
        this.activity = activity;
    }

    public void onSuccess() {
    }

    public void onFailure() {
    }
}
