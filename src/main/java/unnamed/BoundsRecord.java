/*
 * Holds a nullable lower and upper bound and exposes them through toMap under integer keys 0 and
 * 1.
 */
package unnamed;

import java.util.HashMap;

public final class BoundsRecord extends MappedRecord {
    public Long lower;

    public Long upper;

    @Override
    public final HashMap toMap() {
        HashMap hashMap = new HashMap();
        hashMap.put(0, this.lower);
        hashMap.put(1, this.upper);
        return hashMap;
    }

    public BoundsRecord(int i) {
        super(i);
    }
}
