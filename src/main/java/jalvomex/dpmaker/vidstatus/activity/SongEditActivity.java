/*
 * Lists the device's music, lets the user preview a track with a MediaPlayer, pick a time range on
 * a RangeSeekBar, and cut that range into a temporary audio file through AudioTrimmer. onCreate
 * wires the views, loads the trimmer and starts LoadMusicTask; the public static helpers below let
 * other classes fill musicList, build the list view and read or change the activity's private
 * state. Choosing a track, or the next and previous buttons, calls playMusic with isFirstTimePlay
 * true, which resets the range and rebuilds the player. The play button calls it with false, which
 * toggles playback. The add-music button builds the trim arguments and runs them behind a progress
 * dialog. mediaPlayer, position, isPlaying and resumeNeeded are shared by all these paths and by
 * the lifecycle callbacks.
 */
package jalvomex.dpmaker.vidstatus.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import belnevio.tari_ben_ne_chodu.AudioTrimmer;
import belnevio.tari_ben_ne_chodu.CommandException;
import belnevio.tari_ben_ne_chodu.ProcessingException;
import belnevio.tari_ben_ne_chodu.MediaDurationHelper;
import belnevio.tari_ben_ne_chodu.Storage;
import belnevio.tari_ben_ne_chodu.InitialSeekListener;
import belnevio.tari_ben_ne_chodu.StartupCallback;
import belnevio.tari_ben_ne_chodu.ReadyCallback;
import belnevio.tari_ben_ne_chodu.CommandCallback;
import belnevio.tari_ben_ne_chodu.SeekBarChangeListener;
import belnevio.tari_ben_ne_chodu.PlayPreparedListener;
import belnevio.tari_ben_ne_chodu.PreviewPreparedListener;
import belnevio.tari_ben_ne_chodu.ProgressUpdater;
import belnevio.tari_ben_ne_chodu.LoadMusicTask;
import belnevio.tari_ben_ne_chodu.MusicAdapter;
import belnevio.tari_ben_ne_chodu.SongInfo;
import belnevio.tari_ben_ne_chodu.TrackSelectionListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jalvomex.dpmaker.vidstatus.R;
import jalvomex.dpmaker.vidstatus.data.MusicData;
import jalvomex.dpmaker.vidstatus.view.RangeSeekBar;

public class SongEditActivity extends AppCompatActivity implements View.OnClickListener, TrackSelectionListener {
    /**
     * Whether playback counts as running. playMusic toggles on it, and releasePlayer and onPause
     * reset it to false.
     */
    public boolean isPlaying = false;
    private ImageView addMusicButton;
    private AudioTrimmer audioTrimmer;
    /**
     * Length in whole seconds of the last requested cut, set in onClick just before the command is
     * built.
     */
    private int clipLength;
    private String pendingPath = null;
    private Uri pendingUri = null;
    private MusicData currentMusic;
    private Handler handler;
    private ImageView nextButton;
    private ImageView playButton;
    private ImageView previousButton;
    /**
     * Starts as "record" and is replaced by the current track's path in playMusic.
     * onCreateOptionsMenu compares against that starting value.
     */
    private String mFilename = "record";
    private MediaPlayer mediaPlayer = null;
    private RecyclerView musicRecyclerView;
    private MusicAdapter musicAdapter;
    /**
     * Raw list whose items are cast to MusicData on every read. It stays null until it is set
     * through setMusicList.
     */
    private ArrayList musicList;
    /**
     * Index of the current track in musicList; playMusic clamps it to the last index.
     */
    private int position = 0;
    private ProgressDialog progressDialog;
    private RangeSeekBar rangeSeekBar;
    private String outputPath = null;
    private Toolbar toolbar;
    private TextView songTitleView;
    /**
     * Only ever switched to true, through markReady, and read through isReady.
     */
    private boolean ready = false;
    /**
     * True only between an onPause that actually paused playback and the next onResume.
     */
    private boolean resumeNeeded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_music);
        this.toolbar = findViewById(R.id.toolbar);
        this.toolbar.setNavigationIcon(R.drawable.back);
        this.nextButton = findViewById(R.id.iv_next);
        this.playButton = findViewById(R.id.iv_play);
        this.previousButton = findViewById(R.id.iv_previous);
        this.musicRecyclerView = findViewById(R.id.rvMusicList);
        this.songTitleView = findViewById(R.id.tv_name_song);
        this.addMusicButton = findViewById(R.id.tv_add_music);
        this.rangeSeekBar = findViewById(R.id.rangeSeekbar);
        this.nextButton.setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        this.addMusicButton.setOnClickListener(this);
        this.previousButton.setOnClickListener(this);
        // The trimmer comes from the application context so it does not hold this activity, and it
        // is loaded before any command can run.
        this.audioTrimmer = AudioTrimmer.getInstance(getApplicationContext());
        setupAudioTrimmer();
        // The banner is built in code and attached to the admob_banner container rather than
        // declared in the layout.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getResources().getString(R.string.admob_banner_id));
        adView.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
        ((RelativeLayout) findViewById(R.id.admob_banner)).addView(adView);
        // With the toolbar as action bar, its navigation icon arrives in onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(this.toolbar);
        // Music loads asynchronously, so musicList may still be null while the buttons are live;
        // hasMusicItems guards every button path.
        new LoadMusicTask(this).execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The back menu is inflated once mFilename is empty or holds anything other than "record",
        // that is after playMusic has stored a track path; otherwise the menu is cleared.
        if (TextUtils.isEmpty(this.mFilename) || !this.mFilename.equals("record")) {
            getMenuInflater().inflate(R.menu.menu_back, menu);
        } else {
            menu.clear();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the system back key; the call then still falls
        // through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Stops only a player that is still playing, then releases any player and drops it.
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        this.mediaPlayer = null;
        super.onDestroy();
    }

    /**
     * Loads the trimmer twice, first with a StartupCallback and then with a ReadyCallback. A
     * ProcessingException from the first load is dropped and one from the second is printed.
     */
    private void setupAudioTrimmer() {
        try {
            this.audioTrimmer.load(new StartupCallback(this));
        } catch (ProcessingException e) {
        }
        try {
            this.audioTrimmer.load(new ReadyCallback(this));
        } catch (ProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the argument array to the trimmer together with a CommandCallback bound to this
     * activity. A CommandException raised while starting is caught here.
     */
    private void runFfmpegCommand(String[] args) {
        try {
            this.audioTrimmer.execute(args, new CommandCallback(this));
        } catch (CommandException e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag on every resume means it is only seen as true by code that runs
        // between onPause and onResume.
        this.resumeNeeded = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only a player that is playing and resets the icon. resumeNeeded makes a later
        // play tap rebuild the track from scratch instead of toggling.
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
            this.isPlaying = false;
            this.playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
            this.resumeNeeded = true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * With isFirstTimePlay true, the track at position is treated as new. The range is reset to
     * its full duration, any old player is released, and a fresh player is prepared and marked as
     * playing. With false, a stopped player resumes from the range start, a missing player is
     * created when the range spans at least one second, and a running one is paused. Both paths
     * then post a ProgressUpdater after one second.
     */
    private void playMusic(int position, boolean isFirstTimePlay) {
        this.position = position;
        // Clamps an index past the end, so with 5 tracks a position of 7 becomes 4. An empty list
        // would give -1, which is why the onClick paths check hasMusicItems first.
        if (this.position > this.musicList.size() - 1) {
            this.position = this.musicList.size() - 1;
        }
        this.currentMusic = (MusicData) this.musicList.get(this.position);
        this.mFilename = this.currentMusic.path;
        this.songTitleView.setText(this.currentMusic.title);
        if (isFirstTimePlay) {
            // The duration in ms goes through a String into an int. A value beyond the int range
            // would make Integer.parseInt throw NumberFormatException.
            this.rangeSeekBar.setRangeValues(0, Integer.parseInt(String.valueOf(this.currentMusic.duration)));
            this.rangeSeekBar.setSelectedMinValue(0);
            this.rangeSeekBar.setSelectedMaxValue(Integer.parseInt(String.valueOf(this.currentMusic.duration)));
            this.rangeSeekBar.rangeChangeListener = new SeekBarChangeListener(this);
            // The previous track's player is released before the else branch below builds a new
            // one for this track.
            if (this.mediaPlayer != null) {
                releasePlayer();
            }
        }
        if (!isFirstTimePlay) {
            if (!this.isPlaying) {
                // Resuming always starts again at the selected minimum, because seekTo follows
                // start.
                if (this.mediaPlayer != null) {
                    this.isPlaying = true;
                    this.playButton.setImageResource(R.drawable.ic_pause_black_24dp);
                    this.mediaPlayer.start();
                    this.mediaPlayer.seekTo(this.rangeSeekBar.getSelectedMinValue());
                } else if (this.rangeSeekBar.getSelectedMinValue() / 1000 >= this.rangeSeekBar.getSelectedMaxValue() / 1000) {
                    Toast.makeText(this, getString(R.string.time_fail), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        this.playButton.setImageResource(R.drawable.ic_pause_black_24dp);
                        this.mediaPlayer = new MediaPlayer();
                        this.mediaPlayer.setDataSource(this.currentMusic.path);
                        // prepare blocks until the source is ready, and the seek then places
                        // playback at the selection start.
                        this.mediaPlayer.prepare();
                        this.mediaPlayer.setOnPreparedListener(new PlayPreparedListener(this));
                        this.mediaPlayer.seekTo(this.rangeSeekBar.getSelectedMinValue());
                    } catch (IOException e) {
                        // On a read error the next track is tried as a new track. On the last
                        // track the same position is retried.
                        if (this.position < this.musicList.size() - 1) {
                            this.position++;
                        }
                        playMusic(this.position, true);
                    }
                    this.isPlaying = true;
                }
            } else {
                // The player was running, so this pauses it and shows the play icon again.
                this.isPlaying = false;
                this.playButton.clearAnimation();
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.pause();
                    this.playButton.setVisibility(View.VISIBLE);
                    this.playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                }
            }
        } else {
            // A newly chosen track gets its own player. The pause icon is set only once prepare
            // has succeeded.
            try {
                this.mediaPlayer = new MediaPlayer();
                this.mediaPlayer.setDataSource(this.currentMusic.path);
                this.mediaPlayer.prepare();
                this.mediaPlayer.setOnPreparedListener(new PreviewPreparedListener(this));
                this.playButton.setImageResource(R.drawable.ic_pause_black_24dp);
            } catch (IOException e) {
                // A failure moves on to the next track; the last one stays as it is.
                if (this.position < this.musicList.size() - 1) {
                    this.position++;
                    playMusic(this.position, true);
                }
            }
            this.isPlaying = true;
        }
        // The handler is created once and reused for every progress post.
        if (this.handler == null) {
            this.handler = new Handler();
        }
        // ProgressUpdater gets this activity and runs on the main thread one second after each
        // playMusic call.
        this.handler.postDelayed(new ProgressUpdater(this), 1000);
    }

    /**
     * Needs a non-null mediaPlayer. playMusic checks for one before calling this.
     */
    private void releasePlayer() {
        this.isPlaying = false;
        this.playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        this.mediaPlayer.stop();
        this.mediaPlayer.reset();
        this.mediaPlayer.release();
        this.mediaPlayer = null;
    }

    @Override
    public final Void onSongSelected(int position) {
        playMusic(position, true);
        return null;
    }

    /**
     * False before the list is loaded and when the device has no qualifying tracks.
     */
    private boolean hasMusicItems() {
        return this.musicList != null && this.musicList.size() > 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_next:
                if (hasMusicItems()) {
                    // Stops at the last item, so pressing next there restarts the last track with
                    // a reset range.
                    if (this.position < this.musicList.size() - 1) {
                        this.position++;
                    }
                    playMusic(this.position, true);
                    return;
                }
                return;
            case R.id.iv_play:
                if (hasMusicItems()) {
                    // After a pause from onPause the track is reloaded; otherwise the tap toggles
                    // play and pause.
                    if (this.resumeNeeded) {
                        playMusic(this.position, true);
                        return;
                    } else {
                        playMusic(this.position, false);
                        return;
                    }
                } else {
                    return;
                }
            case R.id.iv_previous:
                if (hasMusicItems()) {
                    // Stops at index 0, so pressing previous on the first track restarts it.
                    if (this.position > 0) {
                        this.position--;
                    }
                    playMusic(this.position, true);
                    return;
                }
                return;
            case R.id.tv_add_music:
                // With nothing to cut, the button just closes the screen.
                if (!hasMusicItems()) {
                    finish();
                    return;
                } else if (((MusicData) this.musicList.get(this.position)).path.contains(".flac")) {
                    Toast.makeText(this, getString(R.string.not_support_this_file), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // Preview is paused so it does not play on while the cut runs.
                    if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                        this.mediaPlayer.pause();
                        this.playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                    }
                    // Every cut writes to temp1.mp3 in Storage.audioDir. Any earlier file there is
                    // deleted first, and the directory is created if it is missing.
                    Storage.audioDir.mkdirs();
                    File outputFile = new File(Storage.audioDir, "temp1.mp3");
                    if (outputFile.exists()) {
                        Storage.deleteFile(outputFile);
                    }
                    this.outputPath = outputFile.getAbsolutePath();
                    // Bounds are cut to whole seconds. A 12,500 to 30,999 ms selection gives start
                    // 12, end 30 and a clip length of 18 s.
                    int start = this.rangeSeekBar.getSelectedMinValue() / 1000;
                    int end = this.rangeSeekBar.getSelectedMaxValue() / 1000;
                    this.clipLength = end - start;
                    // A selection inside a single second, such as 12,200 to 12,800 ms, gives a
                    // clip length of 0 and is refused.
                    if (this.clipLength <= 0) {
                        Toast.makeText(this, getString(R.string.time_fail), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // aac, wav and m4a sources are re-encoded; other formats copy the audio stream
                    String[] array = (((MusicData) this.musicList.get(this.position)).path.contains(".aac") || ((MusicData) this.musicList.get(this.position)).path.contains(".wav") || ((MusicData) this.musicList.get(this.position)).path.contains(".m4a")) ? new String[]{"-i", ((MusicData) this.musicList.get(this.position)).path, "-ss", "" + start, "-t", String.valueOf(this.clipLength), this.outputPath} : new String[]{"-i", ((MusicData) this.musicList.get(this.position)).path, "-ss", "" + start, "-t", String.valueOf(this.clipLength), "-map", "0:a", "-c", "copy", this.outputPath};
                    // Indeterminate spinner that the user cannot cancel. It is reachable through
                    // getProgressDialog.
                    this.progressDialog = new ProgressDialog(this);
                    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    this.progressDialog.setTitle(R.string.progress_dialog_saving);
                    this.progressDialog.setIndeterminate(true);
                    this.progressDialog.setCancelable(false);
                    this.progressDialog.show();
                    runFfmpegCommand(array);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * The public static methods from here on take the activity as their first argument and read or
     * write its private fields, or run its private helpers, on behalf of other classes.
     */
    public static MediaPlayer getMediaPlayer(SongEditActivity activity) {
        return activity.mediaPlayer;
    }

    /**
     * Drops the activity's player reference without stopping or releasing the player, and returns
     * null.
     */
    public static MediaPlayer clearMediaPlayer(SongEditActivity activity, MediaPlayer value) {
        activity.mediaPlayer = null;
        return null;
    }

    public static String setFilename(SongEditActivity activity, String value) {
        activity.mFilename = value;
        return value;
    }

    public static ArrayList setMusicList(SongEditActivity activity, ArrayList value) {
        activity.musicList = value;
        return value;
    }

    public static MusicData setCurrentMusic(SongEditActivity activity, MusicData value) {
        activity.currentMusic = value;
        return value;
    }

    /**
     * Sets ready to true and returns true.
     */
    public static boolean markReady(SongEditActivity activity, boolean value) {
        activity.ready = true;
        return true;
    }

    public static void releasePlayerFor(SongEditActivity activity) {
        activity.releasePlayer();
    }

    public static boolean isReady(SongEditActivity activity) {
        return activity.ready;
    }

    public static String getOutputPath(SongEditActivity activity) {
        return activity.outputPath;
    }

    /**
     * Returns false when no file exists at path. Otherwise it fills the row with a generic audio
     * MIME type, fixed artist and album text, and the duration read by MediaDurationHelper. It
     * then looks up any existing row with the same _data path, inserting one when none is found
     * and updating it otherwise.
     */
    public static boolean addToMediaStore(SongEditActivity activity, Context context, String path, int type, String title) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("mime_type", "audio/*");
        values.put("title", title);
        values.put("artist", "Artist");
        values.put("album", "Album");
        values.put("is_music", true);
        values.put("_data", path);
        values.put("duration", MediaDurationHelper.getDuration(path));
        ContentResolver resolver = context.getContentResolver();
        String selection = "_data = ?";
        String[] selectionArgs = new String[]{path};
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, null);
        if (cursor == null || cursor.getCount() <= 0) {
            Uri inserted = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            // After an insert, a media-scanner broadcast is sent carrying the returned row Uri.
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", inserted));
            if (cursor != null) {
                cursor.close();
            }
        } else {
            resolver.update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values, selection, selectionArgs);
            cursor.close();
        }
        return true;
    }

    public static MusicData getCurrentMusic(SongEditActivity activity) {
        return activity.currentMusic;
    }

    public static ProgressDialog getProgressDialog(SongEditActivity activity) {
        return activity.progressDialog;
    }

    /**
     * Renames only when the source file and its parent folder both exist; otherwise returns false
     * without trying.
     */
    public static boolean renameFile(SongEditActivity activity, File old, File target) {
        return old.getParentFile().exists() && old.exists() && old.renameTo(target);
    }

    /**
     * Reads the rows flagged is_music=1, sorted by title, and keeps only rows whose duration is
     * present and greater than zero. The duration string is parsed as a long for both the check
     * and the MusicData.
     */
    public static ArrayList queryMusicFiles(SongEditActivity activity) {
        ArrayList<MusicData> result = new ArrayList<>();
        Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = activity.getContentResolver().query(contentUri, new String[]{"_id", "title", "artist", "album", "duration", "_data", "album_id", "date_modified"}, "is_music=1", null, "title ASC");
        // The first moveToNext both moves to the first row and tests for one. An empty or null
        // cursor gives an empty list.
        if (cursor != null && cursor.moveToNext()) {
            do {
                if (cursor.getString(cursor.getColumnIndex("duration")) != null && Long.parseLong(cursor.getString(cursor.getColumnIndex("duration"))) > 0) {
                    result.add(new MusicData(cursor.getString(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("title")), cursor.getString(cursor.getColumnIndex("_data")), Long.parseLong(cursor.getString(cursor.getColumnIndex("duration")))));
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    public static ArrayList getMusicList(SongEditActivity activity) {
        return activity.musicList;
    }

    public static String getFilename(SongEditActivity activity) {
        return activity.mFilename;
    }

    public static RangeSeekBar getRangeSeekBar(SongEditActivity activity) {
        return activity.rangeSeekBar;
    }

    /**
     * The adapter is built over the current musicList, so setMusicList must run first. The
     * activity is passed as context and as the adapter's third argument.
     */
    public static void setupRecyclerView(SongEditActivity activity) {
        activity.musicAdapter = new MusicAdapter(activity, activity.musicList, activity);
        activity.musicRecyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        activity.musicRecyclerView.setItemAnimator(new DefaultItemAnimator());
        activity.musicRecyclerView.setAdapter(activity.musicAdapter);
    }

    public static ImageView getPlayButton(SongEditActivity activity) {
        return activity.playButton;
    }

    /**
     * Sets up the seek bar and title for the file in mFilename rather than a list entry. The
     * duration is read from the file twice, once for the range and once for the selected maximum,
     * and the range listener here is an InitialSeekListener.
     */
    public static void initPlayerUi(SongEditActivity activity) {
        SongInfo songInfo = new SongInfo(activity, activity.mFilename);
        activity.rangeSeekBar.setRangeValues(0, Integer.parseInt(String.valueOf(MediaDurationHelper.getDuration(activity.mFilename))));
        activity.rangeSeekBar.setSelectedMinValue(0);
        activity.rangeSeekBar.setSelectedMaxValue(Integer.parseInt(String.valueOf(MediaDurationHelper.getDuration(activity.mFilename))));
        activity.rangeSeekBar.rangeChangeListener = new InitialSeekListener(activity);
        activity.songTitleView.setText(songInfo.mTitle);
    }

    public static Handler getHandler(SongEditActivity activity) {
        return activity.handler;
    }

    /**
     * Exposes the private hasMusicItems check to other classes.
     */
    public static boolean isMusicAvailable(SongEditActivity activity) {
        return activity.hasMusicItems();
    }

    /**
     * The override is required by the activity type and does nothing.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
