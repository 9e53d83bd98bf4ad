/*
 * Builds a dotted token string from prefix, count and time, then optionally a suffix and a slot.
 */
package unnamed;

import android.text.TextUtils;

public final class TokenId {
    public final String prefix;
    public final String suffix;
    public int count;
    public long time;
    public final Integer slot;

    public TokenId(String prefix,
                      String suffix,
                      int count,
                      long time,
                      Integer slot) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.count = count;
        this.time = time;
        this.slot = slot;
    }

    @Override
    public final String toString() {
        int count = this.count;
        long time = this.time;
        String prefix = this.prefix;
        String token = prefix + "." + count + "." + time;
        String suffix = this.suffix;
        if (!TextUtils.isEmpty(suffix)) {
            token += "." + suffix;
        }
        BooleanFlagKey flag = FlagKeys.APPEND_SLOT_SUFFIX;
        // The slot is appended only when this flag is on, the slot is set and the suffix is
        // non-empty: prefix a, count 3, time 100, suffix b and slot 2 give a.3.100.b.2. A missing
        // flag value throws NullPointerException on unboxing.
        if (((Boolean) FlagsRegistry.instance.store.get(flag)).booleanValue()) {
            Integer pos = this.slot;
            if (pos != null && !TextUtils.isEmpty(suffix)) {
                return token + "." + pos;
            }
        }
        return token;
    }
}
