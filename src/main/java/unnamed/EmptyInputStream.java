/*
 * A stream with no content: read() always returns -1, which signals end of stream at once.
 */
package unnamed;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {
  @Override
  public final int read() {
    return -1;
  }
}
