package belnevio.tari_ben_ne_chodu;

/**
 * The pause marks of FreshDownloadView, as ints; values() lists them in order.
 */
public final class TrackState {
    public static final int START = 1;
    public static final int STOP = 2;

    public static int[] values() {
        return new int[]{START, STOP};
    }
}
