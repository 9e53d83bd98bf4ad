/*
 * Callbacks reporting start, stop and an error given as a message string.
 */
package unnamed;

public interface ViewCallbacks {
    void onError(String message);

    void onStart();

    void onStop();
}
