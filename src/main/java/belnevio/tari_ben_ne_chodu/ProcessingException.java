package belnevio.tari_ben_ne_chodu;

/**
 * Thrown by AudioTrimmer.load when the machine has no ffmpeg binary.
 */
public class ProcessingException extends Exception {
    public ProcessingException(String message) {
        super(message);
    }
}
