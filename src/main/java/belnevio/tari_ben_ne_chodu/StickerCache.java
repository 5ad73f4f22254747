package belnevio.tari_ben_ne_chodu;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The sticker asset paths of each category, under "sticker1", "sticker2", ... */
public class StickerCache {
    public static final Map<String, List<String>> stickerMap = new HashMap<>();

    public static void putAll(Map<String, List<String>> map) {
        stickerMap.putAll(map);
    }
}
