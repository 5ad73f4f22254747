/*
 * Starts VideoEncoderService and passes on the EXTRA_TEXT string the progress screen was opened
 * with; if that extra is missing, null is passed along.
 */
package belnevio.tari_ben_ne_chodu;

import android.content.Intent;

import jalvomex.dpmaker.vidstatus.activity.ProgressActivity;
import jalvomex.dpmaker.vidstatus.service.VideoEncoderService;

/**
 * Starts the encoding of the video named in ProgressActivity's intent.
 */
public class DelayedStartRunnable implements Runnable {
    private final ProgressActivity activity;

    public DelayedStartRunnable(ProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.activity.getApplicationContext(), VideoEncoderService.class);
        intent.putExtra(Intent.EXTRA_TEXT, this.activity.getIntent().getStringExtra(Intent.EXTRA_TEXT));
        this.activity.startService(intent);
    }
}
