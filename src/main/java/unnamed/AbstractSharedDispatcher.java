/*
 * Abstract supplier node base whose subclasses all share one static dispatcher instance.
 */
package unnamed;

public abstract class AbstractSharedDispatcher extends BaseModifierNode implements Supplier {

    public static final Dispatcher DEFAULT_POOL = new Dispatcher(2);

}
