/*
 * An IOException subclass that carries only a message and no cause.
 */
package unnamed;

import java.io.IOException;

public final class CacheIOException extends IOException {
   public CacheIOException(String message) {
      super(message);
   }
}
