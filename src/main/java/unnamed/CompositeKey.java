/*
 * An immutable lookup key made of two ints and four optional strings. Both equals and hashCode
 * cover all six fields, so the key can be used in hash-based maps and sets.
 */
package unnamed;

import android.text.TextUtils;

public final class CompositeKey {
    public final int themeId;
    public final int styleId;
    public final String primaryName;
    public final String secondaryName;
    public final String tertiaryName;
    public final String quaternaryName;

    public CompositeKey(int layoutResId, int scheme, String key, String group, String category, String tag) {
        themeId = layoutResId;
        styleId = scheme;
        primaryName = key;
        secondaryName = group;
        tertiaryName = category;
        quaternaryName = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CompositeKey other = (CompositeKey) obj;
        // TextUtils.equals treats two null strings as equal, so keys with the same missing names
        // still match. The exact class check rejects any other type and rejects null.
        return themeId == other.themeId && styleId == other.styleId && TextUtils.equals(primaryName, other.primaryName) && TextUtils.equals(secondaryName, other.secondaryName) && TextUtils.equals(tertiaryName, other.tertiaryName) && TextUtils.equals(quaternaryName, other.quaternaryName);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and a null string adds 0.
        // Example: themeId 1, styleId 2 and four null strings give 33, then 1023, 31713, 983103
        // and finally 30476193.
        int hash = (themeId * 31) + styleId;
        String str = primaryName;
        int hash2 = (31 * hash) + (str != null ? str.hashCode() : 0);
        String str2 = secondaryName;
        int hash3 = (31 * hash2) + (str2 != null ? str2.hashCode() : 0);
        String str3 = tertiaryName;
        int hash4 = (31 * hash3) + (str3 != null ? str3.hashCode() : 0);
        String str4 = quaternaryName;
        return (31 * hash4) + (str4 != null ? str4.hashCode() : 0);
    }
}
