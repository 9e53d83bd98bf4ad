/*
 * Immutable quest-list state whose equality, hash and text form all come from its three fields, so
 * two instances with equal quests, flag and code compare equal.
 */
package unnamed;

import java.util.List;

public final class QuestContent extends QuestState {
    public final List quests;
    public final boolean unclaimed;
    public final String busyCode;

    public QuestContent(List quests, String busyCode, boolean unclaimed) {
        // getClass() on quests acts as a null check: a null list throws a NullPointerException
        // before any field is set. busyCode may be null.
        quests.getClass();
        this.quests = quests;
        this.unclaimed = unclaimed;
        this.busyCode = busyCode;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof QuestContent)) return false;
        QuestContent other = (QuestContent)o;
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.quests, other.quests)) return false;
        if(this.unclaimed != other.unclaimed) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.busyCode, other.busyCode);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses. Example: quests hash 1, unclaimed
        // true and busyCode null give (1*31+1231)*31+0 = 39122.
        int unclaimedHash = this.unclaimed?1231:1237;
        int result = this.quests.hashCode() * 31 + unclaimedHash;
        String code = this.busyCode;
        int codeHash = 0;
        if(code != null) {
            codeHash = code.hashCode();
        }

        return result * 31 + codeHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Content(quests=");
        builder.append(this.quests);
        builder.append(", unclaimed=");
        builder.append(this.unclaimed);
        builder.append(", busyCode=");
        return builder.append(this.busyCode).append(")").toString();
    }
}
