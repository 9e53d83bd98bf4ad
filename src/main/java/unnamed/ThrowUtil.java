/*
 * Static helpers that each throw an unchecked exception with the given message and never return;
 * the Void-typed variant lets a call stand where an expression is expected.
 */
package unnamed;

public abstract class ThrowUtil {
   public static final Void throwIllegalStateAsVoid(String message) {
      throw new IllegalStateException(message);
   }

   public static final void throwIllegalState(String message) {
      throw new IllegalStateException(message);
   }

   public static final void throwIllegalArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   public static final void throwIndexOutOfBounds(String message) {
      throw new IndexOutOfBoundsException(message);
   }
}
