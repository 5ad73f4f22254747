/*
 * Enum with a single constant, DEFAULT, the builder's starting values.
 */
package belnevio.tari_ben_ne_chodu;

public enum StickerConfigValues {
    DEFAULT
}
