/*
 * A failure result state that carries a message resource id, with value equality on that id.
 */
package unnamed;

public final class Failed extends ResultState {
    public final int messageRes;

    public Failed(int i) {
        this.messageRes = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failed)) {
            return false;
        }
        // Two Failed objects are equal exactly when their messageRes ids match, whichever
        // instances they are.
        return this.messageRes == ((Failed) obj).messageRes;
    }

    /**
     * The id itself is the hash, consistent with equals.
     */
    @Override
    public final int hashCode() {
        return this.messageRes;
    }

    @Override
    public final String toString() {
        return StringFormat.surround(this.messageRes, "Failed(messageRes=", ")");
    }
}
