/*
 * Listener with one callback per event payload and one for completion.
 */
package unnamed;

public interface ReadyListener {
    void onEvent(EventPayload event);

    void onDone();
}
