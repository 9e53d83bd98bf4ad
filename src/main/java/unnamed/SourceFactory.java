/*
 * Contract for opening a SourceHandle from a SourceSpec at a time in nanoseconds, which may throw
 * IOException, and for releasing the factory.
 */
package unnamed;

import java.io.IOException;

public interface SourceFactory {
    SourceHandle open(SourceSpec sourceMetadata, long sourceTimeNanos) throws IOException;

    void release();
}
