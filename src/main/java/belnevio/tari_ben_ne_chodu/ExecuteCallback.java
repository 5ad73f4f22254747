/*
 * Callbacks that AudioTrimmer posts on the main thread: one call per output line, then success or
 * failure with the whole output.
 */
package belnevio.tari_ben_ne_chodu;

public interface ExecuteCallback {
    void onProgress(String line);

    void onSuccess(String output);

    void onFailure(String output);
}
