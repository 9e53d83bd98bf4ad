/*
 * An unchecked exception that adds nothing to RuntimeException and carries no message.
 */
package unnamed;

public final class UnexpectedStateException extends RuntimeException {
}
