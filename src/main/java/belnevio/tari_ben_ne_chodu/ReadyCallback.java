package belnevio.tari_ben_ne_chodu;

import jalvomex.dpmaker.vidstatus.activity.SongEditActivity;

/**
 * Marks the screen ready once the trimmer has loaded.
 */
public class ReadyCallback implements LoadCallback {
    private final SongEditActivity activity;

    public ReadyCallback(SongEditActivity activity) {
        this.activity = activity;
    }

    public void onSuccess() {
        SongEditActivity.markReady(this.activity, true);
    }

    public void onFailure() {
    }
}
