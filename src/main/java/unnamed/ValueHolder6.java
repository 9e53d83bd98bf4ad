/*
 * Wraps one value source in a final public field set at construction.
 */
package unnamed;

public final class ValueHolder6 {
   public final ValueSource delegate;

   public ValueHolder6(ValueSource delegate) {
      this.delegate = delegate;
   }
}
