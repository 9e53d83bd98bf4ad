/*
 * Holds the log tag built from the "InputMerger" prefix.
 */
package unnamed;

public abstract class MergerTags {
    public static final String TAG = TagUtils.tagWithPrefix("InputMerger");
}
