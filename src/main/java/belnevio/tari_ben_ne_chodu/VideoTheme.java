package belnevio.tari_ben_ne_chodu;

import java.util.ArrayList;
import java.util.List;

/**
 * A transition theme: its name is the frames' folder name and the "selected_theme" value, and
 * its effects are used in turn, one per gap between two photos.
 */
public class VideoTheme {
    public static final String[] NAMES = {"Mix", "Fade", "Slide", "Wipe"};
    private final String name;
    private final List<FrameRenderer> effects = new ArrayList<>();

    public VideoTheme() {
        this(NAMES[0]);
    }

    public VideoTheme(String name) {
        this.name = name;
        switch (name) {
            case "Fade":
                this.effects.add(new CrossFadeEffect());
                break;
            case "Slide":
                this.effects.add(new SlideEffect());
                break;
            case "Wipe":
                this.effects.add(new WipeEffect());
                break;
            default:
                this.effects.add(new CrossFadeEffect());
                this.effects.add(new SlideEffect());
                this.effects.add(new WipeEffect());
        }
    }

    public List getEffects() {
        return this.effects;
    }

    public String toString() {
        return this.name;
    }
}
