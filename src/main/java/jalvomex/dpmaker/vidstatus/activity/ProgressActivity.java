/*
 * Shows the progress of building the video and can leave for StudioActivity through goToStudio.
 * onResume registers the activity as the application's progressListener, and onProgressUpdate and
 * onTimeUpdate pass each value to a runnable run on the UI thread, so callers may report from any
 * thread. A receiver for the Finish_create broadcast lives from onCreate to onDestroy, the cancel
 * button gets its own listener, and a DelayedStartRunnable is posted two seconds after creation.
 */
package jalvomex.dpmaker.vidstatus.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belnevio.tari_ben_ne_chodu.ProgressListener;
import belnevio.tari_ben_ne_chodu.DelayedStartRunnable;
import belnevio.tari_ben_ne_chodu.CancelClickListener;
import belnevio.tari_ben_ne_chodu.PercentUpdateRunnable;
import belnevio.tari_ben_ne_chodu.FinishCreateReceiver;
import belnevio.tari_ben_ne_chodu.ProgressUpdateRunnable;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import jalvomex.dpmaker.vidstatus.MyApplication;
import jalvomex.dpmaker.vidstatus.R;

public class ProgressActivity extends AppCompatActivity implements ProgressListener {
    public MyApplication app;
    public CircleProgressBar progressBar;
    public TextView progressText;
    private Toolbar toolbar;
    public int percent;
    /**
     * Created with the field, so it exists before onCreate registers it.
     */
    private BroadcastReceiver receiver = new FinishCreateReceiver(this);

    public static CircleProgressBar getProgressBar(ProgressActivity progressActivity) {
        return progressActivity.progressBar;
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
        this.app = MyApplication.getInstance();
        this.progressText = findViewById(R.id.tvProgress);
        // The screen stays awake while the video is built.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        toolbar = findViewById(R.id.toolbar);
        // The toolbar title comes from the EXTRA_TEXT string extra when the launching intent
        // carries one; otherwise the layout's title stays.
        String toolbarTitle = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            toolbarTitle = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        }
        if (toolbarTitle != null) {
            toolbar.setTitle(toolbarTitle);
        }
        // A missing or unreadable GIF asset is logged and the screen carries on without the
        // animation.
        try {
            GifDrawable gifDrawable = new GifDrawable(getAssets(), "process-bar.gif");
            ((GifImageView) findViewById(R.id.gif_progress)).setImageDrawable(gifDrawable);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
        this.progressBar = findViewById(R.id.iv_progress);
        // Progress runs on a scale of 0 to 100.
        this.progressBar.setMax(100);
        this.progressBar.dp = getResources().getDimension(R.dimen.font_size_standard);
        this.progressBar.invalidate();
        findViewById(R.id.iv_cancel).setOnClickListener(new CancelClickListener(this));
        registerReceiver(this.receiver, new IntentFilter("Finish_create"));
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(getResources().getString(R.string.admob_banner_id));
        adView.loadAd(new AdRequest.Builder().addTestDevice("F8A014369FB7E9160BFC9B199CF7566D").build());
        ((RelativeLayout) findViewById(R.id.admob_banner)).addView(adView);
        this.progressText.setText(this.percent + "%COMPLETE...");
        // Posted two seconds after creation on a Handler of the UI thread.
        new Handler().postDelayed(new DelayedStartRunnable(this), 2000);
    }

    protected void onResume() {
        super.onResume();
        // Set on every resume so progress callbacks reach the instance currently in front.
        this.app.progressListener = this;
    }

    /**
     * Empty, so the back key does nothing while the video is being built.
     */
    public void onBackPressed() {
    }

    protected void onStop() {
        super.onStop();
    }

    @Override
    public final void onProgressUpdate(float progress) {
        runOnUiThread(new ProgressUpdateRunnable(this, progress));
    }

    @Override
    public final void onTimeUpdate(float percent) {
        runOnUiThread(new PercentUpdateRunnable(this, percent));
    }

    /**
     * Waits 1.5 seconds, then calls goToStudio through a Handler on the calling thread's looper.
     */
    public static void returnToStudio(ProgressActivity activity) {
        new Handler().postDelayed(() -> activity.goToStudio(), 1500);
    }

    // leaves through the default back handling, since onBackPressed is disabled here
    public final void goToStudio() {
        Intent intent = new Intent(this, StudioActivity.class);
        // EXTRA_FROM_VIDEO is set to true for StudioActivity to read.
        intent.putExtra("EXTRA_FROM_VIDEO", true);
        startActivity(intent);
        super.onBackPressed();
    }

    /**
     * Pairs with registerReceiver in onCreate.
     */
    protected void onDestroy() {
        unregisterReceiver(this.receiver);
        super.onDestroy();
    }
}
