package belnevio.tari_ben_ne_chodu;

/**
 * A photo on the device; count is how often it is in the selection. Equal by path.
 */
public class MediaItem {
    public String path;
    public int count;

    public MediaItem(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaItem && path.equals(((MediaItem) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
