/*
 * Reads a value from an AdServerResponse and may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueReader {
    Object read(AdServerResponse advertisement) throws IOException;
}
