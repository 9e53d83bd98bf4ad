/*
 * Value object for a command: an id, its aliases, the spoken text, a destructive flag and an
 * optional confirmation prompt. equals, hashCode and toString all use the five fields, so two
 * instances with the same values behave the same as map keys or set members.
 */
package unnamed;

import java.util.List;

public final class LocalCommand {
    public final CommandId commandId;
    public final List aliases;
    public final String spokenText;
    public final boolean destructive;
    public final String confirmationPrompt;

    public LocalCommand(final CommandId commandId, final List aliases, final String spokenText, final boolean destructive, final String confirmationPrompt) {
        this.commandId = commandId;
        this.aliases = aliases;
        this.spokenText = spokenText;
        this.destructive = destructive;
        this.confirmationPrompt = confirmationPrompt;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // commandId is compared by identity and aliases and spokenText by equals, so both must be
        // non-null. confirmationPrompt is compared null-safely, so two null prompts match.
        if (!(other instanceof LocalCommand && commandId == ((LocalCommand) other).commandId && aliases.equals(((LocalCommand) other).aliases) && spokenText.equals(((LocalCommand) other).spokenText) && destructive == ((LocalCommand) other).destructive && kotlin.jvm.internal.Intrinsics.areEqual(confirmationPrompt, ((LocalCommand) other).confirmationPrompt))) {

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.commandId.hashCode() * 31;
        // The flag adds 1231 when true and 1237 when false, the same constants Boolean.hashCode
        // uses.
        int combined = (Hashing.hashWithSeed((this.aliases.hashCode() + result) * 31, 31, this.spokenText) + (destructive ? 1231 : 1237)) * 31;
        String confirmationPrompt = this.confirmationPrompt;
        // A null prompt contributes 0.
        return combined + (confirmationPrompt == null ? 0 : confirmationPrompt.hashCode());
    }

    @Override
    public final String toString() {

        final StringBuilder sb = new StringBuilder("PennyLocalCommand(id=");

        sb.append(commandId);
        sb.append(", aliases=");
        sb.append(aliases);
        sb.append(", spokenText=");
        sb.append(spokenText);
        sb.append(", destructive=");
        sb.append(destructive);
        sb.append(", confirmationPrompt=");
        sb.append(confirmationPrompt);
        sb.append(")");

        return sb.toString();

    }
}
