/*
 * Value holder pairing text intrinsics with a start and end index. Equality and hashing cover all
 * three, with intrinsics compared by identity.
 */
package unnamed;

public final class ParagraphInfo {
    public final TextIntrinsics intrinsics;
    public final int startIndex;
    public final int endIndex;


    public ParagraphInfo(TextIntrinsics intrinsics, int startIndex, int endIndex) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ParagraphInfo) {
                ParagraphInfo info = (ParagraphInfo) other;
                // Intrinsics are compared with !=, so distinct intrinsics objects make two infos
                // unequal even when their indices match.
                if (this.intrinsics != info.intrinsics) {
                    return false;
                }
                if (this.startIndex == info.startIndex && this.endIndex == info.endIndex) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // With an intrinsics hash of 1, start 2 and end 3, the result is (1*31+2)*31+3 = 1026. A
        // null intrinsics throws NullPointerException.
        return (this.intrinsics.hashCode() * 31 + this.startIndex) * 31 + this.endIndex;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ParagraphIntrinsicInfo(intrinsics=");
        builder.append(this.intrinsics);
        builder.append(", startIndex=");
        builder.append(this.startIndex);
        builder.append(", endIndex=");
        return StringUtil.appendEnd(this.endIndex, ")", builder);
    }
}
