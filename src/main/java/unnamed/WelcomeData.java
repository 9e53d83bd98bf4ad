/*
 * Immutable record of a welcome message, holding a greeting, a subtitle, a speakable flag, its
 * source and a creation time in milliseconds. Equality, hashing and the string form cover all five
 * fields, and joinNonBlank builds display text from the two strings.
 */
package unnamed;

import java.util.ArrayList;

public final class WelcomeData
{
    public final String greeting;
    public final String subtitle;
    public final boolean speakable;
    public final WelcomeSource source;
    public final long createdAtMillis;

    public WelcomeData(final String greeting, final String subtitle, final boolean speakable, final WelcomeSource source, final long createdAtMillis)
    {
        this.greeting = greeting;
        this.subtitle = subtitle;
        this.speakable = speakable;
        this.source = source;
        this.createdAtMillis = createdAtMillis;
    }

    /**
     * Joins greeting and subtitle with one space, skipping any blank one; for example, ("Hi", "
     * ") gives "Hi" and two blanks give an empty string.
     */
    public final String joinNonBlank()
    {
        final Iterable<String> iterable = kotlin.collections.CollectionsKt.listOf(new String[]{ this.greeting, this.subtitle });
        final ArrayList<String> destination = new ArrayList<>();
        for (final String element : iterable)
        {
            if (!kotlin.text.StringsKt.isBlank(element))
            {
                destination.add(element);
            }
        }
        // A limit of -1 means no truncation, so the "..." marker is never added.
        return kotlin.collections.CollectionsKt.joinToString(destination, " ", "", "", -1, "...", null);
    }

    @Override
    public boolean equals(final Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof WelcomeData))
        {
            return false;
        }
        else
        {
            final WelcomeData o = (WelcomeData)other;
            // The strings go through areEqual, while source is compared by reference and the time
            // by exact value.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.greeting, o.greeting)
                    && kotlin.jvm.internal.Intrinsics.areEqual(this.subtitle, o.subtitle)
                    && this.speakable == o.speakable
                    && this.source == o.source
                    && this.createdAtMillis == o.createdAtMillis;
        }
    }

    @Override
    public int hashCode()
    {
        // Uses the usual 31 multiplier; the flag adds 1231 or 1237 as Boolean.hashCode does, and
        // the long is folded by XOR of its high and low halves as Long.hashCode does.
        int hash = this.greeting.hashCode();
        hash = (hash * 31 + this.subtitle.hashCode()) * 31 + (this.speakable ? 1231 : 1237);
        hash = (hash * 31 + this.source.hashCode());
        hash = hash * 31 + (int)(this.createdAtMillis ^ this.createdAtMillis >>> 32);
        return hash;
    }

    @Override
    public String toString()
    {
        return "WelcomeData(greeting=" + this.greeting + ", subtitle=" + this.subtitle + ", speakable=" + this.speakable + ", source=" + this.source + ", createdAtMillis=" + this.createdAtMillis + ")";
    }
}
