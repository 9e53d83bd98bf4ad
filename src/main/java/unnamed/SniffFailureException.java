/*
 * A parser failure that keeps the sniff failures from a CapabilityList and appends them to its
 * message.
 */
package unnamed;

public final class SniffFailureException extends ParserException {
    public final SnapshotList sniffFailures;

    public SniffFailureException(String str, CapabilityList capabilityList) {
        super(str, null, false, 1);
        this.sniffFailures = SnapshotList.copyOf(capabilityList);
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        String message = super.getMessage();
        SnapshotList failures = this.sniffFailures;
        // With no sniff failures, the message is the plain parent message, with no trailing label.
        if (failures.isEmpty()) {
            return message;
        }
        return message + "\nsniff failures: " + failures.toString();
    }
}
