/*
 * A table sized to InsightSubjectType's value count; index 5 holds 1 and every other entry holds
 * 0.
 */
package unnamed;

public abstract class InsightSubjectTypeSwitchMap {
    public static final int[] subjectTypeOrdinals;

    static {
        subjectTypeOrdinals = new int[InsightSubjectType.values().length];
        try {
            subjectTypeOrdinals[5] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
