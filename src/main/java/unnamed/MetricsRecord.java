/*
 * Record of five nullable Long values that toMap exposes under the integer keys 0 to 4; the body
 * length goes to Flags2.
 */
package unnamed;

import java.util.HashMap;

public final class MetricsRecord extends Flags2 {
    public Long value0;
    public Long value1;
    public Long value2;
    public Long value3;
    public Long value4;


    public MetricsRecord(int bodyLength) {
        super(bodyLength);
    }

    /**
     * Unset fields still appear as keys, with null values.
     */
    @Override
    public final HashMap toMap() {
        HashMap hashMap = new HashMap();
        hashMap.put(0, this.value0);
        hashMap.put(1, this.value1);
        hashMap.put(2, this.value2);
        hashMap.put(3, this.value3);
        hashMap.put(4, this.value4);
        return hashMap;
    }
}
