/*
 * Picks one shared comparator when the class loads. It loads the nested enum named after this
 * class plus "$UnsafeComparator" and takes its first constant. If that fails in any way, whether
 * the class is missing, the lookup errors or the constants are null, FallbackComparator.INSTANCE
 * is used.
 */
package unnamed;

import j$.util.Objects;

import java.util.Comparator;

public abstract class ComparatorHolder2 {
    public static final Comparator COMPARATOR;

    static {
        Comparator comparator;
        String name;
        String name2 = ComparatorHolder2.class.getName();
        StringBuilder sb = new StringBuilder(name2.length() + 12);
        sb.append(name2);
        sb.append("$UnsafeComparator");
        name = sb.toString();
        try {
            Object[] enumConstants = Class.forName(name).getEnumConstants();
            Objects.requireNonNull(enumConstants);
            comparator = (Comparator) enumConstants[0];
        } catch (Throwable unused) {
            comparator = FallbackComparator.INSTANCE;
        }
        COMPARATOR = comparator;
    }
}
