/*
 * Runs an ffmpeg executable, found by scanning the PATH directories, as a child process on a new
 * thread. Its output is posted line by line, and then its final result, to callbacks on the main
 * thread. The shared instance uses the running flag so that a second execute while a command is
 * active throws CommandException. load only checks that the binary exists and posts success;
 * execute does its own lookup. Standard error is merged into standard output, so the result string
 * holds both.
 */
package belnevio.tari_ben_ne_chodu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Runs the machine's ffmpeg (found on PATH) with the given arguments on a background thread and
 * reports to the callbacks on the main looper. One command runs at a time.
 */
public class AudioTrimmer {
    private static AudioTrimmer instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set under the execute lock and cleared by the worker thread; volatile so that isRunning and
     * the next execute see the worker's write.
     */
    private volatile boolean running;

    private AudioTrimmer() {
    }

    public static synchronized AudioTrimmer getInstance(Context context) {
        if (instance == null) {
            instance = new AudioTrimmer();
        }
        return instance;
    }

    /**
     * Returns the first PATH entry named ffmpeg that is a regular executable file, in PATH order.
     * Returns null when PATH is unset or nothing matches.
     */
    private static String findBinary() {
        String path = System.getenv("PATH");
        if (path != null) {
            for (String dir : path.split(File.pathSeparator)) {
                File file = new File(dir, "ffmpeg");
                if (file.isFile() && file.canExecute()) {
                    return file.getAbsolutePath();
                }
            }
        }
        return null;
    }

    public void load(final LoadCallback callback) throws ProcessingException {
        if (findBinary() == null) {
            throw new ProcessingException("no ffmpeg binary on PATH");
        }
        // Posted rather than called, so success always arrives on the main thread after load has
        // returned.
        this.mainHandler.post(new Runnable() {
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public synchronized void execute(String[] args, final ExecuteCallback callback) throws CommandException {
        if (this.running) {
            throw new CommandException("a command is already running");
        }
        final ArrayList<String> command = new ArrayList<String>();
        String binary = findBinary();
        // Without a found binary the bare name is passed and ProcessBuilder resolves it itself. A
        // failed start lands in the IOException branch and reaches onFailure.
        command.add(binary == null ? "ffmpeg" : binary);
        command.addAll(Arrays.asList(args));
        // Set before the thread starts, so a call right after this one is refused.
        this.running = true;
        new Thread(new Runnable() {
            public void run() {
                StringBuilder output = new StringBuilder();
                boolean ok = false;
                try {
                    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    // No answer to an overwrite prompt: stdin ends at once.
                    process.getOutputStream().close();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        output.append(line).append('\n');
                        final String progressLine = line;
                        mainHandler.post(new Runnable() {
                            public void run() {
                                callback.onProgress(progressLine);
                            }
                        });
                    }
                    // Only exit code 0 counts as success; an exit code of 1 sends the full log to
                    // onFailure.
                    ok = process.waitFor() == 0;
                } catch (IOException e) {
                    // The message is appended after whatever output was already read.
                    output.append(e.getMessage());
                } catch (InterruptedException e) {
                    output.append(e.getMessage());
                }
                final String result = output.toString();
                final boolean success = ok;
                // Cleared before the final post, so a new command may start before onSuccess or
                // onFailure has run.
                running = false;
                // Progress posts were queued earlier on the same handler, so the final callback
                // runs after every onProgress.
                mainHandler.post(new Runnable() {
                    public void run() {
                        if (success) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure(result);
                        }
                    }
                });
            }
        }).start();
    }

    public boolean isRunning() {
        return this.running;
    }
}
