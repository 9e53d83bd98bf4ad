/*
 * Abstract event-handler base that passes 0 to FunctionBase; NO_FLAGS is 0.
 */
package unnamed;

public abstract class BaseEventHandler extends FunctionBase implements EventHandler {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    protected BaseEventHandler() {
        super(0);
    }
}
