package belnevio.tari_ben_ne_chodu;

/**
 * Thrown by AudioTrimmer.execute while another command still runs.
 */
public class CommandException extends Exception {
    public CommandException(String message) {
        super(message);
    }
}
