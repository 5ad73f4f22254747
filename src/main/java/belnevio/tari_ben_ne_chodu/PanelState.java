package belnevio.tari_ben_ne_chodu;

/**
 * Where the sliding panel stands.
 */
public enum PanelState {
    EXPANDED,
    ANCHORED,
    COLLAPSED
}
