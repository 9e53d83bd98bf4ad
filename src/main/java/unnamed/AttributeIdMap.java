/*
 * Holds one shared lookup table that turns integer keys into other integer codes. It is filled
 * once when the class is first loaded. Callers read it with SparseIntArray.get, which returns 0
 * for a key that was never added unless a fallback is passed.
 */
package unnamed;

import android.util.SparseIntArray;

public abstract class AttributeIdMap {
    /**
     * Holds 59 pairs, with no key and no value repeated. The keys are 0 and 55 to 114, without 56
     * and 113, so get(56) yields the default 0. The array is public and can still be written, so a
     * later put changes every lookup after it.
     */
    public static final SparseIntArray ATTR_MAP = new SparseIntArray();

    static {
        // Keys arrive out of ascending order. SparseIntArray.append falls back to a sorted insert
        // when a key is not above the last one, so the table stays searchable; for example,
        // get(98) returns 64.
        ATTR_MAP.append(98, 64);
        ATTR_MAP.append(75, 65);
        ATTR_MAP.append(84, 8);
        ATTR_MAP.append(85, 9);
        ATTR_MAP.append(87, 10);
        ATTR_MAP.append(88, 11);
        ATTR_MAP.append(94, 12);
        ATTR_MAP.append(93, 13);
        ATTR_MAP.append(65, 14);
        ATTR_MAP.append(64, 15);
        ATTR_MAP.append(60, 16);
        ATTR_MAP.append(62, 52);
        ATTR_MAP.append(61, 53);
        ATTR_MAP.append(66, 2);
        ATTR_MAP.append(68, 3);
        ATTR_MAP.append(67, 4);
        ATTR_MAP.append(103, 49);
        ATTR_MAP.append(104, 50);
        ATTR_MAP.append(72, 5);
        ATTR_MAP.append(73, 6);
        ATTR_MAP.append(74, 7);
        ATTR_MAP.append(55, 67);
        ATTR_MAP.append(0, 1);
        ATTR_MAP.append(89, 17);
        ATTR_MAP.append(90, 18);
        ATTR_MAP.append(71, 19);
        ATTR_MAP.append(70, 20);
        ATTR_MAP.append(108, 21);
        ATTR_MAP.append(111, 22);
        ATTR_MAP.append(109, 23);
        ATTR_MAP.append(106, 24);
        ATTR_MAP.append(110, 25);
        ATTR_MAP.append(107, 26);
        ATTR_MAP.append(105, 55);
        ATTR_MAP.append(112, 54);
        ATTR_MAP.append(80, 29);
        ATTR_MAP.append(95, 30);
        ATTR_MAP.append(69, 44);
        ATTR_MAP.append(82, 45);
        ATTR_MAP.append(97, 46);
        ATTR_MAP.append(81, 47);
        ATTR_MAP.append(96, 48);
        ATTR_MAP.append(58, 27);
        ATTR_MAP.append(57, 28);
        ATTR_MAP.append(99, 31);
        ATTR_MAP.append(76, 32);
        ATTR_MAP.append(101, 33);
        ATTR_MAP.append(100, 34);
        ATTR_MAP.append(102, 35);
        ATTR_MAP.append(78, 36);
        ATTR_MAP.append(77, 37);
        ATTR_MAP.append(79, 38);
        ATTR_MAP.append(83, 39);
        ATTR_MAP.append(92, 40);
        ATTR_MAP.append(86, 41);
        ATTR_MAP.append(63, 42);
        ATTR_MAP.append(59, 43);
        ATTR_MAP.append(91, 51);
        ATTR_MAP.append(114, 66);
    }
}
