/*
 * Startable, stoppable and resettable source that reports to a ListenerCallback set through
 * setCallback.
 */
package unnamed;

public interface Listener {

    ContextKey EMPTY = new ContextKey(19);

    void setCallback(ListenerCallback callback);

    void start();

    void onStop();

    void onReset();

}
