/*
 * Describes a body that reports emptiness, enablement, a version and a quoted form, and writes
 * itself to an output stream, returning a long result.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamSink {
    boolean isEmpty();
    boolean isEnabled();
    String quote(String nonce);
    Long getVersion();
    long writeTo(OutputStream output) throws IOException;
}
