/*
 * A File that also stores a cached modification time, which starts at -1.
 */
package unnamed;

import java.io.File;

public final class TimestampedFile extends File {
    public long cachedModified = -1;

    public TimestampedFile(File file, String str) {
        super(file, str);
    }
}
