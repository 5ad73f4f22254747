package belnevio.tari_ben_ne_chodu;

public class FrameSettings {
    /**
     * Frames rendered for one transition. With the 14 copies held at each end this gives the
     * preview's 50 ticks per gap between two photos.
     */
    public static final float frameCount = 22.0f;
}
