/*
 * Plays a preview of generated video frames with optional looping music, and lets the user save
 * the result under a typed name. onCreate empties the shared frame list on MyApplication, starts
 * ImageCreatorService with the selected theme, wires the tabs, toolbar and seek bar, and starts
 * playback. Each updateProgress call then shows at most one frame from that list and moves the
 * seek bar and clock. The seek bar counts 50 ticks per gap between selected images, and its
 * secondary progress follows how many frames the list holds, so playback never runs past them.
 * Music in a MediaPlayer starts only once the loader is hidden and follows user seeks, and the
 * static accessors give code outside the class reach into the private state.
 */
package jalvomex.dpmaker.vidstatus.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import belnevio.tari_ben_ne_chodu.MediaItem;
import belnevio.tari_ben_ne_chodu.TabTwoFragment;
import belnevio.tari_ben_ne_chodu.TabFourFragment;
import belnevio.tari_ben_ne_chodu.TabOneFragment;
import belnevio.tari_ben_ne_chodu.TabThreeFragment;
import belnevio.tari_ben_ne_chodu.ValueStore;
import belnevio.tari_ben_ne_chodu.Utils;
import belnevio.tari_ben_ne_chodu.PlaybackListener;
import belnevio.tari_ben_ne_chodu.Storage;
import belnevio.tari_ben_ne_chodu.NavigationClickListener;
import belnevio.tari_ben_ne_chodu.SaveMenuClickListener;
import belnevio.tari_ben_ne_chodu.SaveStartRunnable;
import belnevio.tari_ben_ne_chodu.FailStopReceiver;
import belnevio.tari_ben_ne_chodu.TabSelectedListener;
import belnevio.tari_ben_ne_chodu.PlaybackCallback;
import belnevio.tari_ben_ne_chodu.BannerAdListener;
import belnevio.tari_ben_ne_chodu.FrameLoadTarget;
import belnevio.tari_ben_ne_chodu.BackConfirmListener;
import belnevio.tari_ben_ne_chodu.PlaybackThread;
import belnevio.tari_ben_ne_chodu.VideoPlayer;
import belnevio.tari_ben_ne_chodu.TabPagerAdapter;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.skydoves.powermenu.CustomPowerMenu;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jalvomex.dpmaker.vidstatus.MyApplication;
import jalvomex.dpmaker.vidstatus.R;
import jalvomex.dpmaker.vidstatus.service.ImageCreatorService;

/**
 * Serves as its own click listener for the tv_next, tv_cancel and video_clicker views, and as the
 * seek bar's change listener.
 */
public class PreviewActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Created in the constructor, so it posts to the thread that builds the activity.
     */
    public Handler handler;
    public ImageView frameImage;
    public VideoPlayer player;
    private BroadcastReceiver receiver;
    public MyApplication app;
    public PlaybackListener playbackListener;
    /**
     * Starts at 1 and is written from outside through setPlayMode.
     */
    public int playMode;
    private TextView timeText, endTimeText;
    private SeekBar seekBar;
    private ImageView playPauseButton;
    private MediaPlayer mp;
    public View loader;
    /**
     * Holds the same list object as app.selectedImages; its size minus one sets both the seek
     * range and the total time.
     */
    private ArrayList mediaItems;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch; while set, updateProgress
     * leaves the bar's position to the user's finger.
     */
    private boolean isSeeking;
    public CustomPowerMenu powerMenu;
    public int pendingCount;
    public AlertDialog dialog;
    public EditText etYour;
    public TextView statusText;
    private ImageView preview_image;
    /**
     * Serves both as the position in seek-bar ticks and as the index of the next frame in
     * app.videoImageList, wrapped by that list's size before each load.
     */
    public int currentIndex;
    private RelativeLayout view;
    /**
     * Seconds per gap between selected images; the 2.0 default is replaced by app.secondsPerFrame
     * in onCreate.
     */
    public float secondsPerFrame;
    /**
     * These statics outlive any single activity instance; onDestroy sets the two ints back to 0.
     */
    public static String savedLabel;
    public static int savedPosition = 0;
    public static int savedMax = 0;
    private InterstitialAd ad;
    public AlertDialog.Builder dialogBuilder;
    private Toolbar toolbar;
    private TabLayout tabLayout;

    /**
     * Builds the player, the failure receiver and the playback callback with this activity before
     * onCreate runs, so no views are bound yet at this point.
     */
    public PreviewActivity() {
        this.currentIndex = 0;
        this.secondsPerFrame = 2.0f;
        this.playMode = 1;
        this.handler = new Handler();
        this.isSeeking = false;
        this.player = new VideoPlayer(this);
        this.receiver = new FailStopReceiver(this);
        this.playbackListener = new PlaybackCallback(this);
    }

    /**
     * Returns the mode it stored so a caller can assign and use it in one expression.
     */
    public static int setPlayMode(PreviewActivity activity, int mode) {
        activity.playMode = mode;
        return mode;
    }

    /**
     * Like the accessors below, this forwards to the given activity so code outside the class can
     * read a private field.
     */
    public static InterstitialAd getInterstitialAd(PreviewActivity activity) {
        return activity.ad;
    }

    public static TextView getStatusText(PreviewActivity activity) {
        return activity.statusText;
    }

    public static CustomPowerMenu getPowerMenu(PreviewActivity activity) {
        return activity.powerMenu;
    }

    public static ImageView getPreviewImage(PreviewActivity activity) {
        return activity.preview_image;
    }

    public static VideoPlayer getPlayer(PreviewActivity activity) {
        return activity.player;
    }

    public static MyApplication getApp(PreviewActivity activity) {
        return activity.app;
    }

    /**
     * Lets outside code rebuild the music player; see prepareMusic.
     */
    public static void runPrepareMusic(PreviewActivity activity) {
        activity.prepareMusic();
    }

    /**
     * Lets outside code drive one playback step; see updateProgress.
     */
    public static void runUpdateProgress(PreviewActivity activity) {
        activity.updateProgress();
    }

    public static Handler getHandler(PreviewActivity activity) {
        return activity.handler;
    }

    public static ImageView getPlayPauseButton(PreviewActivity activity) {
        return activity.playPauseButton;
    }

    public static RelativeLayout getViewLayout(PreviewActivity activity) {
        return activity.view;
    }

    public static MediaPlayer getMediaPlayer(PreviewActivity activity) {
        return activity.mp;
    }

    public static SeekBar getSeekBar(PreviewActivity activity) {
        return activity.seekBar;
    }

    public static TextView getTimeText(PreviewActivity activity) {
        return activity.timeText;
    }

    /**
     * Shared creation state is reset first: the frame list is emptied and the creating and
     * cancelled flags cleared, and only then is ImageCreatorService started, so entries from an
     * earlier run are gone before new ones can be shown.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_preview);
        this.app = MyApplication.getInstance();
        this.app.videoImageList.clear();
        MyApplication.creatingVideo = false;
        MyApplication.isCancelled = false;
        Intent serviceIntent = new Intent(getApplicationContext(), ImageCreatorService.class);
        serviceIntent.putExtra("selected_theme", app.getSelectedTheme());
        startService(serviceIntent);
        // The MUSIC value is set to 0 here and again after the toolbar is wired.
        ValueStore.getValues().put("MUSIC", 0);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.inflateMenu(R.menu.menu_save);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        toolbar.getMenu().findItem(R.id.item_save).setOnMenuItemClickListener(new SaveMenuClickListener(this));
        ValueStore.getValues().put("MUSIC", 0);
        ViewPager viewPager = findViewById(R.id.viewPager);
        TabPagerAdapter adapter = new TabPagerAdapter(this, getSupportFragmentManager());
        adapter.addFragment(new TabOneFragment(), "");
        adapter.addFragment(new TabTwoFragment(), "");
        adapter.addFragment(new TabThreeFragment(), "");
        adapter.addFragment(new TabFourFragment(), "");
        viewPager.setAdapter(adapter);
        // A limit of 4 keeps all four tab pages alive, since at most three of them are ever off
        // screen.
        viewPager.setOffscreenPageLimit(4);
        this.tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        // Each tab reuses the same inflated layout with its own label and top drawable, and is
        // flipped vertically by a Y scale of -1.
        TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab1, null);
        tabOne.setText("ONE");
        tabOne.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_selector, 0, 0);
        tabOne.setScaleY(-1.0f);
        tabLayout.getTabAt(0).setCustomView(tabOne);
        TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab1, null);
        tabTwo.setText("TWO");
        tabTwo.setScaleY(-1.0f);
        tabTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_selector_ed, 0, 0);
        tabLayout.getTabAt(1).setCustomView(tabTwo);
        TextView tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab1, null);
        tabThree.setText("THREE");
        tabThree.setScaleY(-1.0f);
        tabThree.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_selector_tm, 0, 0);
        tabLayout.getTabAt(2).setCustomView(tabThree);
        TextView tabFour = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab1, null);
        tabFour.setText("Four");
        tabFour.setScaleY(-1.0f);
        tabFour.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_selector_fm, 0, 0);
        tabLayout.getTabAt(3).setCustomView(tabFour);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        // The screen stays awake during preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.timeText = findViewById(R.id.tvTime);
        this.toolbar = findViewById(R.id.toolbar);
        this.frameImage = findViewById(R.id.ivFrame);
        this.loader = findViewById(R.id.flLoader);
        this.seekBar = findViewById(R.id.sbPlayTime);
        this.endTimeText = findViewById(R.id.tvEndTime);
        this.playPauseButton = findViewById(R.id.ivPlayPause);
        this.preview_image = findViewById(R.id.previewImageView1);
        this.view = findViewById(R.id.view);
        Glide.with(this);
        this.secondsPerFrame = this.app.secondsPerFrame;
        this.app = MyApplication.getInstance();
        this.mediaItems = this.app.selectedImages;
        // The range is 50 ticks per gap between images; for example 5 selected images give 4 × 50
        // = 200 ticks and, at 2.0 seconds per frame, a total of 8 seconds.
        this.seekBar.setMax((this.mediaItems.size() - 1) * 50);
        Utils.log("sizeeeeeeeeee     " + ((this.mediaItems.size() - 1) * 50));
        int totalDuration = (int) ((this.mediaItems.size() - 1) * this.secondsPerFrame);
        this.endTimeText.setText(Utils.formatTime(totalDuration));
        // Shows the first selected image as a still preview; the size check skips this when
        // nothing is selected.
        if (this.app.selectedImages.size() != 0) {
            Glide.with(this).load(this.app.selectedImages.get(0).path).into(this.preview_image);
        }
        // Playback is started before the failure receiver and the seek listener are registered
        // below.
        startPlayback();
        // Paired with unregisterReceiver in onDestroy; the two must stay together or the
        // registered receiver outlives the activity.
        registerReceiver(this.receiver, new IntentFilter("fail_stop_service"));
        findViewById(R.id.video_clicker).setOnClickListener(this);
        this.seekBar.setOnSeekBarChangeListener(this);
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.facebook_banner_native));
        nativeBannerAd.loadAd();
        nativeBannerAd.setAdListener(new BannerAdListener(this, nativeBannerAd));
        // The interstitial is kept in ad and read from outside through getInterstitialAd.
        this.ad = new InterstitialAd(this);
        this.ad.setAdUnitId(getResources().getString(R.string.admob_inst_placement));
        this.ad.loadAd(new AdRequest.Builder().addTestDevice("F8A014369FB7E9160BFC9B199CF7566D").build());
    }

    /**
     * Undoes onCreate's setup: unregisters the receiver, clears the shared static counters and
     * frees the music player.
     */
    protected void onDestroy() {
        unregisterReceiver(this.receiver);
        savedPosition = 0;
        savedMax = 0;
        if (mp != null) {
            mp.release();
        }
        super.onDestroy();
    }

    /**
     * Synchronized on the activity, so calls from playback and from seeking run one at a time. A
     * call advances only while the bar's progress is below the count of ready frames, and at the
     * end of the range it rewinds to 0 and stops the player.
     */
    private synchronized void updateProgress() {
        try {
            if (this.currentIndex < this.seekBar.getMax()) {
                if (this.currentIndex > 0) {
                    // The loader is hidden on the first frame past index 0 and the music starts
                    // only then.
                    if (this.loader.getVisibility() == View.VISIBLE) {
                        this.loader.setVisibility(View.GONE);
                        if (mp != null && !mp.isPlaying()) {
                            mp.start();  // start music once the loader is hidden
                        }
                    }
                }
                // Secondary progress is set to the number of frames in the list, so playback
                // pauses in place whenever progress catches up with it.
                this.seekBar.setSecondaryProgress(this.app.videoImageList.size());
                if (this.seekBar.getProgress() < this.seekBar.getSecondaryProgress()) {
                    // Wraps the index into the list; with 3 frames and currentIndex 3, the frame
                    // loaded is index 0 and currentIndex becomes 1.
                    this.currentIndex %= this.app.videoImageList.size();
                    Glide.with(this).load((String) this.app.videoImageList.get(this.currentIndex)).into(new FrameLoadTarget(this));
                    this.currentIndex++;
                    // While the user drags, the bar keeps the finger's position instead of the
                    // playback one.
                    if (!this.isSeeking) {
                        this.seekBar.setProgress(this.currentIndex);
                    }
                    // Ticks become seconds: index 125 at 2.0 seconds per frame gives (125 / 50) ×
                    // 2 = 5 seconds, shown as 00:05.
                    int currentTime = (int) ((this.currentIndex / 50.0f) * this.secondsPerFrame);
                    int minutes = currentTime / 60;
                    int seconds = currentTime % 60;
                    this.timeText.setText(String.format("%02d:%02d", minutes, seconds));
                    // Recomputed on each call from the selected images; 5 images at 2.0 seconds
                    // give 8 seconds, shown as 00:08.
                    int remainingTime = (int) ((this.mediaItems.size() - 1) * this.secondsPerFrame);
                    this.endTimeText.setText(String.format("%02d:%02d", remainingTime / 60, remainingTime % 60));
                }
                return;
            }
            // Reaching the seek maximum rewinds to the start and stops the player.
            this.currentIndex = 0;
            this.player.stop();
        } catch (Exception e) {
            Glide.with(this);
        }
    }

    /**
     * Handles the save dialog's two buttons and taps on the video area.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                if (this.dialog != null) {
                    this.dialog.dismiss();
                }
                // The dialog is already dismissed when validation runs: an empty name is rejected
                // first, then a name whose .mp4 file already exists in Storage.videoDir, each with
                // a toast.
                if (this.etYour.getText().toString().isEmpty()) {
                    Toast.makeText(this, getString(R.string.please_input_name_video), Toast.LENGTH_SHORT).show();
                    return;
                } else if (new File(Storage.videoDir, this.etYour.getText().toString() + ".mp4").exists()) {
                    Toast.makeText(this, getString(R.string.video_name_is_exist), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Flags creation, empties the frame list and deletes the temporary video file,
                    // then posts SaveStartRunnable one second later on a new Handler bound to the
                    // UI thread.
                    MyApplication.creatingVideo = true;
                    this.app.videoImageList.clear();
                    Storage.tempVideoFile.delete();
                    new Handler().postDelayed(new SaveStartRunnable(this), 1000);
                    return;
                }
            case R.id.tv_cancel:
                if (this.dialog != null) {
                    this.dialog.dismiss();
                    return;
                }
                return;
            case R.id.video_clicker:
                // Taps do nothing while the loader is showing.
                if (this.loader.getVisibility() != View.VISIBLE) {
                    if (this.player.playing) {
                        this.player.play();
                        return;
                    }
                    this.player.pause();
                    return;
                }
                return;

            default:
        }
    }

    public static void resumeMusic(PreviewActivity activity) {
        // start music on resume of playback if it's not playing and playback loader is not on
        if (activity.loader.getVisibility() != View.VISIBLE && activity.mp != null && !activity.mp.isPlaying()) {
            activity.mp.start();
        }
    }

    /**
     * The null check covers the case where no music has been chosen yet.
     */
    public static void pauseMusic(PreviewActivity activity) {
        if (activity.mp != null && activity.mp.isPlaying()) {
            activity.mp.pause();
        }
    }

    /**
     * Leaving the screen pauses the frame player; the music player is not touched here.
     */
    protected void onPause() {
        super.onPause();
        this.player.pause();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing.
        if (resultCode == RESULT_OK) {
            // Any OK result clears awaitingResult; request codes other than 101 and 103 do nothing
            // more.
            this.app.awaitingResult = false;
            switch (requestCode) {
                // Code 101 reloads the music, marks playback to start at once, and restarts the
                // player from index 0.
                case 101:
                    this.currentIndex = 0;
                    this.app.playOnReady = true;
                    prepareMusic();
                    this.player.stop();
                    this.player.play();
                    return;
                // Code 103 rebuilds the frames: creation state is reset, timeLimit is lifted to
                // Integer.MAX_VALUE, the service is restarted, and the seek range and end time are
                // recomputed from the selected images as in onCreate.
                case 103:
                    this.currentIndex = 0;
                    MyApplication.creatingVideo = false;
                    this.app.videoImageList.clear();
                    this.app.timeLimit = Integer.MAX_VALUE;
                    Intent serviceIntent = new Intent(getApplicationContext(), ImageCreatorService.class);
                    serviceIntent.putExtra("selected_theme", app.getSelectedTheme());
                    startService(serviceIntent);
                    this.seekBar.setProgress(this.currentIndex);
                    this.mediaItems = this.app.selectedImages;
                    int totalDuration = (int) ((this.mediaItems.size() - 1) * this.secondsPerFrame);
                    this.seekBar.setMax((this.mediaItems.size() - 1) * 50);
                    this.endTimeText.setText(String.format("%02d:%02d", totalDuration / 60, totalDuration % 60));
                    return;
            }
        }
    }

    /**
     * Runs for programmatic changes as well as drags, so each setProgress from updateProgress also
     * sets currentIndex to the bar's value. Only during a drag is the position clamped, a frame
     * shown and the music moved.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean isChanged) {
        Utils.log("possssssss    " + progress);
        this.currentIndex = progress;
        if (this.isSeeking) {
            // A drag past the ready frames snaps back: with secondary progress 120, a drag to 150
            // is set to 120.
            seekBar.setProgress(Math.min(progress, seekBar.getSecondaryProgress()));
            updateProgress();
            if (mp != null) {
                try {
                    // Ticks become milliseconds with 50 ticks a frame and wrap by the track
                    // length: tick 200 at 2.0 seconds gives 8000 ms.
                    mp.seekTo((int) (this.currentIndex / 50.0f * this.secondsPerFrame * 1000.0f) % mp.getDuration());
                } catch (IllegalStateException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
    }

    /**
     * The two tracking callbacks bracket a drag; isSeeking gates the seek handling in
     * onProgressChanged and keeps updateProgress from moving the bar.
     */
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.isSeeking = true;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        this.isSeeking = false;
    }

    /**
     * Each call builds a new looping player from the current music and releases the earlier one;
     * with no music selected, nothing changes.
     */
    private void prepareMusic() {
        if (app.currentMusic != null) {
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, Uri.parse(app.currentMusic.path));
            // Looping keeps the music running when the frames last longer than the track.
            mp.setLooping(true);
            try {
                mp.prepare();
            } catch (IllegalStateException | IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    /**
     * With playOnReady set the player starts at once; otherwise a PlaybackThread is started with
     * this activity.
     */
    public final void startPlayback() {
        if (this.app.playOnReady) {
            this.player.play();
        } else {
            new PlaybackThread(this).start();
        }
    }

    /**
     * Back asks for confirmation; the positive button runs BackConfirmListener and the negative
     * one only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(getString(R.string.back_pre)).setPositiveButton(getString(R.string.go_back), new BackConfirmListener(this)).setNegativeButton(getString(R.string.stay_here), null).create().show();
    }
}
