/*
 * Shared log tag, built from the name "ConstraintTracker", for subclasses.
 */
package unnamed;

public abstract class ConstraintTrackerBase {
    public static final String TAG = LogTags.tagFor("ConstraintTracker");
}
