/*
 * Wraps a LocalCommand and marks it as confirmed. Equality, hash and text all come from the
 * wrapped command, so two wrappers of equal commands act as the same key.
 */
package unnamed;

public final class ConfirmedCommand {
    public final LocalCommand command;

    public ConfirmedCommand(LocalCommand localCommand) {
        // A null command makes getClass() throw a NullPointerException here, so command is never
        // null and hashCode needs no null check.
        localCommand.getClass();
        this.command = localCommand;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmedCommand)) {
            return false;
        }
        ConfirmedCommand confirmedCommand = (ConfirmedCommand) obj;
        if (!ObjectsUtil.areEqual(this.command, confirmedCommand.command)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.command.hashCode();
    }

    @Override
    public final String toString() {
        return "Confirmed(command=" + this.command + ")";
    }
}
