package unnamed;

/**
 * Thrown when the input format could not be sniffed; the message lists the sniffing failures.
 */
public final class SniffException extends ReadException {
    public final FrozenList sniffFailures;

    /**
     * Creates a new instance with the given message and sniffing failures.
     *
     * @param sniffFailures The sniffing failures to report in the message.
     */
    public SniffException(String message, ElementCollection sniffFailures) {
        super(message, null, false, 1);
        this.sniffFailures = FrozenList.copyOf(sniffFailures);
    }

    @Override
    public final String getMessage() {
        String superMessage = super.getMessage();
        if (sniffFailures.isEmpty()) {
            return superMessage;
        }
        return superMessage + "\nsniff failures: " + sniffFailures;
    }
}
