package belnevio.tari_ben_ne_chodu;

import android.content.Intent;

import jalvomex.dpmaker.vidstatus.MyApplication;
import jalvomex.dpmaker.vidstatus.activity.PreviewActivity;
import jalvomex.dpmaker.vidstatus.activity.ProgressActivity;
import jalvomex.dpmaker.vidstatus.service.ImageCreatorService;

/**
 * Starts a save once the name is accepted: the frames, which the preview cleared, are made again,
 * and ProgressActivity opens with the name as its title; it starts the encoding.
 */
public class SaveStartRunnable implements Runnable {
    private final PreviewActivity activity;

    public SaveStartRunnable(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyApplication.isCancelled = false;
        Intent serviceIntent = new Intent(this.activity.getApplicationContext(), ImageCreatorService.class);
        serviceIntent.putExtra("selected_theme", this.activity.app.getSelectedTheme());
        this.activity.startService(serviceIntent);
        Intent intent = new Intent(this.activity, ProgressActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, this.activity.etYour.getText().toString());
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
