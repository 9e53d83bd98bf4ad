/*
 * Callback that receives a value together with its integer index.
 */
package unnamed;

public interface IndexedConsumer {
   void accept(int index, Object value);
}
