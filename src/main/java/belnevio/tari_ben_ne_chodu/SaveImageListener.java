/*
 * Called by SaveImageTask on the main thread, and only after the JPEG was written.
 */
package belnevio.tari_ben_ne_chodu;

public interface SaveImageListener {
    void onComplete();
}
