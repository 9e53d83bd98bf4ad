/*
 * Callback that receives an event together with its pointer index.
 */
package unnamed;

public interface EventConsumer {
    void accept(int pointerIndex, Object event);
}
