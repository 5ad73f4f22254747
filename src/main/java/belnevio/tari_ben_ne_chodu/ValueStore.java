/*
 * Holds one static map for the whole process. getValues returns that live map, so callers read and
 * write it directly.
 */
package belnevio.tari_ben_ne_chodu;

import java.util.HashMap;
import java.util.Map;

/**
 * Named values shared across screens.
 */
public class ValueStore {
    private static final Map<String, Object> values = new HashMap<String, Object>();

    public static Map<String, Object> getValues() {
        return values;
    }
}
