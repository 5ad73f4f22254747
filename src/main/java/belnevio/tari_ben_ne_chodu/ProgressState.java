package belnevio.tari_ben_ne_chodu;

/**
 * The states of FreshDownloadView, as ints; values() lists them in order, so that index i holds
 * state i + 1.
 */
public final class ProgressState {
    public static final int IDLE = 1;
    public static final int DOWNLOADING = 2;
    public static final int PAUSED = 3;
    public static final int FAILED = 4;

    public static int[] values() {
        return new int[]{IDLE, DOWNLOADING, PAUSED, FAILED};
    }
}
