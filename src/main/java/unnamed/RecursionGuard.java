package unnamed;

import java.io.Closeable;

/**
 * Tracks nesting depth; depth never drops below zero.
 */
public final class RecursionGuard implements Closeable {
   public static final ThreadLocalCipherFactory cache = new ThreadLocalCipherFactory(20);
   public int depth;

   // Leaves one nesting level; closing more often than entered is reported.
   @Override
   public final void close() {
      // A close with depth already zero is reported and leaves depth unchanged.
      int current = this.depth;
      if (current > 0) {
         this.depth = current - 1;
      } else {
         Assertions.reportError("Mismatched calls to RecursionDepth (possible error in core library)");
      }
   }
}
