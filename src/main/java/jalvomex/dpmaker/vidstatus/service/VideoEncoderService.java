/*
 * Handles one encode per intent on the IntentService worker thread. It waits for frame generation
 * to finish, writes the frame paths to a concat list in the cache directory, builds an argument
 * list and hands it to AudioTrimmer with a callback. The callback turns each reported time= stamp
 * into a percentage. On success it moves the temp file and broadcasts; on failure, or on a cancel
 * seen at success, it deletes the temp file. MyApplication.isCancelled is checked both before
 * encoding and when it ends.
 */
package jalvomex.dpmaker.vidstatus.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import belnevio.tari_ben_ne_chodu.AudioTrimmer;
import belnevio.tari_ben_ne_chodu.CommandException;
import belnevio.tari_ben_ne_chodu.ExecuteCallback;
import belnevio.tari_ben_ne_chodu.Storage;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jalvomex.dpmaker.vidstatus.MyApplication;

/**
 * Encodes the frame list, with the chosen music looped under it, into Storage.tempVideoFile,
 * then moves it to Storage.videoDir/&lt;name&gt;.mp4 and broadcasts "Finish_create". The frames
 * are shown at the preview's pace, 50 entries per secondsPerFrame seconds. The encoded percent
 * goes to the progress listener's onTimeUpdate; the frames' own progress comes from
 * ImageCreatorService through onProgressUpdate.
 */
public class VideoEncoderService extends IntentService {
    /**
     * Captures hours, minutes and seconds, with an optional fraction, from a progress line such as
     * "time=00:01:03.50".
     */
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(\\.\\d+)?)");

    public VideoEncoderService() {
        super(VideoEncoderService.class.getName());
    }

    protected void onHandleIntent(Intent intent) {
        final MyApplication app = MyApplication.getInstance();
        // The frames are being made again by ImageCreatorService.
        while (!ImageCreatorService.finished && !MyApplication.isCancelled) {
            SystemClock.sleep(100);
        }
        // A cancel seen during the wait ends the intent before any list is written or encoding
        // starts.
        if (MyApplication.isCancelled) {
            return;
        }
        final String name = intent.getStringExtra(Intent.EXTRA_TEXT);
        // Copies the list so the frames written and counted below stay fixed even if
        // app.videoImageList changes meanwhile.
        ArrayList frames = new ArrayList(app.videoImageList);
        // For example, secondsPerFrame 2 gives fps 25, so each entry lasts 0.04 s and 100 frames
        // make 4 seconds of video.
        float fps = 50.0f / app.secondsPerFrame;
        final float seconds = frames.size() / fps;
        // The same cache file is rewritten on every run.
        File list = new File(getCacheDir(), "frames.txt");
        try {
            FileWriter writer = new FileWriter(list);
            for (Object frame : frames) {
                // Each entry gets a duration of 1/fps seconds, so the list alone plays at the
                // target rate.
                writer.write("file '" + frame + "'\nduration " + (1.0f / fps) + "\n");
            }
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
            // If the list cannot be written, nothing is encoded and no callback fires.
            return;
        }
        // "-y" lets the temp file be overwritten, and "-safe 0" lets the list hold absolute paths.
        ArrayList<String> args = new ArrayList<String>(Arrays.asList("-y", "-f", "concat", "-safe", "0", "-i", list.getPath()));
        if (app.currentMusic != null) {
            // The music is looped without end as a second input, and only its audio stream is
            // mapped; the "-t" added below cuts it to the video's length.
            args.addAll(Arrays.asList("-stream_loop", "-1", "-i", app.currentMusic.path, "-map", "1:a", "-c:a", "aac"));
        }
        // "-t seconds" bounds the output to the frames' total time, which is also the denominator
        // of the progress percent.
        args.addAll(Arrays.asList("-map", "0:v", "-r", String.valueOf(fps), "-t", String.valueOf(seconds),
                "-c:v", "libx264", "-pix_fmt", "yuv420p", Storage.tempVideoFile.getPath()));
        final Context context = getApplicationContext();
        try {
            AudioTrimmer.getInstance(context).execute(args.toArray(new String[0]), new ExecuteCallback() {
                public void onProgress(String line) {
                    Matcher m = TIME.matcher(line);
                    if (m.find()) {
                        // For example, time=00:01:03.50 gives 0*3600 + 1*60 + 3.5 = 63.5 seconds;
                        // with seconds = 127 that reports 50%.
                        float done = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Float.parseFloat(m.group(3));
                        // Capped at 100 so a reported time past the computed length cannot push
                        // the percent above 100.
                        app.progressListener.onTimeUpdate(Math.min(100.0f, done * 100.0f / seconds));
                    }
                }

                public void onSuccess(String output) {
                    // A cancel that arrives while encoding runs still lets the encode finish, but
                    // the result is thrown away here.
                    if (MyApplication.isCancelled) {
                        Storage.tempVideoFile.delete();
                        return;
                    }
                    Storage.videoDir.mkdirs();
                    Storage.tempVideoFile.renameTo(new File(Storage.videoDir, name + ".mp4"));
                    // Forces a final 100 so listeners see completion even when the last time= line
                    // fell short of the full length.
                    app.progressListener.onTimeUpdate(100.0f);
                    context.sendBroadcast(new Intent("Finish_create"));
                }

                public void onFailure(String output) {
                    Storage.tempVideoFile.delete();
                }
            });
        } catch (CommandException e) {
            e.printStackTrace();
        }
    }
}
