package belnevio.tari_ben_ne_chodu;

/** Told by the VideoPlayer when the preview starts or stops playing. */
public interface PlaybackListener {
    void onPlaybackChanged(boolean playing);
}
