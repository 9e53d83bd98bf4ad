/*
 * Holds the log tag that LogTags.tag builds from "StorageNotLowTracker".
 */
package unnamed;

public abstract class StorageNotLowTags {
    public static final String TAG;

    static {
        String tag = LogTags.tag("StorageNotLowTracker");
        TAG = tag;
    }

}
