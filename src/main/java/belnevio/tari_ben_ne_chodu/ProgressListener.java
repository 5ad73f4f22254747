package belnevio.tari_ben_ne_chodu;

/**
 * Receives the progress of a video being saved, in percent.
 */
public interface ProgressListener {
    void onProgressUpdate(float progress);

    void onTimeUpdate(float percent);
}
