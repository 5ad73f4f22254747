/*
 * Polls the app's frame list in the background, then hands off to the main thread.
 */
package belnevio.tari_ben_ne_chodu;

import jalvomex.dpmaker.vidstatus.activity.PreviewActivity;

/** Waits until the first frames exist, then prepares the music and starts the preview. */
public class PlaybackThread extends Thread {
    private final PreviewActivity activity;

    public PlaybackThread(PreviewActivity activity) {
        this.activity = activity;
        // A daemon thread, so on its own it never keeps the process alive.
        setDaemon(true);
    }

    public void run() {
        while (PreviewActivity.getApp(this.activity).videoImageList.isEmpty()) {
            // Gives up once the activity is closing, so a preview left before any frame exists
            // never starts.
            if (this.activity.isFinishing()) {
                return;
            }
            try {
                // Polls every 100 ms; an interrupt ends the thread without starting playback.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
        // These calls run on the UI thread, with the music prepared before play starts.
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                PreviewActivity.runPrepareMusic(PlaybackThread.this.activity);
                PreviewActivity.getPlayer(PlaybackThread.this.activity).play();
            }
        });
    }
}
