/*
 * Plays the video file whose path arrives in the launching intent's "PATH" extra, titles the
 * toolbar with "NAME_FILE", and offers Facebook, Instagram, generic share and delete buttons. Each
 * button and the back action first asks the single interstitial ad whether it has loaded: if so,
 * the ad is shown and a listener built with this activity takes over, otherwise the action runs at
 * once. Playback pauses in onPause and is stopped, reset and released in onDestroy. Static
 * accessors hand the ad, path, toolbar and the private share and delete helpers to code outside
 * the class.
 */
package jalvomex.dpmaker.vidstatus.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import belnevio.tari_ben_ne_chodu.NavigationHelper;
import belnevio.tari_ben_ne_chodu.BackClickListener;
import belnevio.tari_ben_ne_chodu.PlayerNativeAdListener;
import belnevio.tari_ben_ne_chodu.DeleteAdListener;
import belnevio.tari_ben_ne_chodu.FacebookAdListener;
import belnevio.tari_ben_ne_chodu.InstagramAdListener;
import belnevio.tari_ben_ne_chodu.ShareAdListener;
import belnevio.tari_ben_ne_chodu.DeleteConfirmListener;
import belnevio.tari_ben_ne_chodu.DeleteCancelListener;
import belnevio.tari_ben_ne_chodu.BackAdListener;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;

import java.io.File;

import jalvomex.dpmaker.vidstatus.R;

public class VideoPlayActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read once in onCreate and turned into a file URI for playback and for both share routes; a
     * missing "PATH" extra leaves it null, and new File(null) then throws in onCreate.
     */
    private String videoPath;
    private BetterVideoPlayer videoPlayer;
    /**
     * One interstitial, created and loaded once in onCreate and consulted by all four buttons and
     * by onBackPressed.
     */
    private InterstitialAd interstitialAd;
    private Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_play);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        videoPath = getIntent().getStringExtra("PATH");

        Uri uri= Uri.fromFile(new File(videoPath));

        toolbar.setTitle(getIntent().getStringExtra("NAME_FILE"));

        videoPlayer = findViewById(R.id.bvp);
        videoPlayer.fO = true;
        videoPlayer.a(uri);
        videoPlayer.fJ = true;
        videoPlayer.fN = 1;
        videoPlayer.mWindow = getWindow();

        findViewById(R.id.imgFacebook).setOnClickListener(this);
        findViewById(R.id.imgInstagram).setOnClickListener(this);
        findViewById(R.id.imgShare).setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);

        NativeAd nativeAd = new NativeAd(this, getResources().getString(R.string.facebook_native_full));
        // The listener gets both this activity and the ad; no field keeps the native ad.
        nativeAd.setAdListener(new PlayerNativeAdListener(this, nativeAd));
        nativeAd.loadAd();

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_inst_placement));

        // Loading is asynchronous, so until it completes isAdLoaded returns false and every action
        // below takes its direct path.
        interstitialAd.loadAd();

    }


    @Override
    protected void onPause() {
        super.onPause();

        if(videoPlayer.isPlaying()){

            videoPlayer.pause();

        }
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.imgFacebook:
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new FacebookAdListener(this));
                }else {
                    // When Facebook is not installed, shareToPackage starts nothing, so the tap
                    // has no visible effect.
                    shareToPackage("com.facebook.katana");
                }

                break;


            case R.id.imgInstagram:
                if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                interstitialAd.setAdListener(new InstagramAdListener(this));
                }
                else {
                    shareToPackage("com.instagram.android");
                }

                break;


            case R.id.imgShare:
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new ShareAdListener(this));
                }else {
                    shareVideo();
                }

                break;

            case R.id.iv_delete:
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new DeleteAdListener(this));
                }else {
                    showDeleteDialog();
                }
                break;
        }
    }

    private void shareVideo() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/*");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoPath)));
        startActivity(Intent.createChooser(share, getString(R.string.share_video)));
    }

    /**
     * Pauses playback so the video does not keep running behind the dialog, then builds a yes/no
     * dialog whose listeners are given this activity.
     */
    private void showDeleteDialog() {

        // Pause the video if it's currently playing
        if (videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(getResources().getString(R.string.sure_delete_audio));
        builder.setPositiveButton(android.R.string.yes, new DeleteConfirmListener(this));
        builder.setNegativeButton(android.R.string.no, new DeleteCancelListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * setPackage limits the send intent to the given app, yet it is still wrapped in a chooser; if
     * isPackageInstalled reports the package missing, no intent is started and no message is
     * shown.
     */
    public final void shareToPackage(String packageName) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoPath)));
        share.setType("video/*");

        if (isPackageInstalled(packageName, this)) {
            share.setPackage(packageName);
            startActivity(Intent.createChooser(share, getString(R.string.share_video)));
        }
    }

    @Override
    protected void onDestroy() {
        // Stop playback and reset the player before releasing it
        BetterVideoPlayer player = videoPlayer;
        // Teardown runs as stop, reset, then release; the first two run only when fp is non-null,
        // and any Throwable from stop is swallowed so reset and release still run.
        if (player.fp != null) {
            try {
                player.fp.stop();
            } catch (Throwable e) {
                // ignore errors while stopping
            }
            if (player.mHandler != null) {
                // Pending fT and fV callbacks are dropped from the handler so they cannot run
                // against a player that is being torn down.
                player.mHandler.removeCallbacks(player.fT);
                player.mHandler.removeCallbacks(player.fV);
                player.fw.setImageDrawable(player.fG);
            }
        }
        BetterVideoPlayer resetPlayer = videoPlayer;
        if (resetPlayer.fp != null) {
            resetPlayer.fy = false;
            resetPlayer.fp.reset();
            resetPlayer.fy = false;
        }
        // release is called on every path, after the guarded stop and reset and before
        // super.onDestroy.
        videoPlayer.release();
        super.onDestroy();
    }

    @SuppressLint("WrongConstant")
    private static boolean isPackageInstalled(String packageName, Context context) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, which becomes
            // false; the returned info is discarded, so the flag only affects what would have been
            // fetched.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routes the toolbar home item through onBackPressed, so it gets the same ad check and
        // navigation as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // With the ad loaded the activity stays open and BackAdListener gets control; otherwise it
        // finishes and starts StudioActivity with EXTRA_FROM_VIDEO true, and CLEAR_TOP clears any
        // activities above an existing StudioActivity in the task.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new BackAdListener(this));
        } else {
            finish();
            Intent i = new Intent(this, StudioActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("EXTRA_FROM_VIDEO",true);
            NavigationHelper.startActivity(toolbar, i);
        }
    }

    /**
     * These static accessors take the activity as an argument and expose its private ad, path,
     * toolbar and share and delete helpers.
     */
    public static InterstitialAd getInterstitialAd(VideoPlayActivity activity) {
        return activity.interstitialAd;
    }

    public static void invokeShowDeleteDialog(VideoPlayActivity activity) {
        activity.showDeleteDialog();
    }

    public static void invokeShareVideo(VideoPlayActivity activity) {
        activity.shareVideo();
    }

    public static String getVideoPath(VideoPlayActivity activity) {
        return activity.videoPath;
    }

    public static Toolbar getToolbar(VideoPlayActivity activity) {
        return activity.toolbar;
    }

}
