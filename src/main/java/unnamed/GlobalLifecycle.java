/*
 * Lifecycle that sits permanently in the RESUMED state and is shared through a single INSTANCE.
 */
package unnamed;

public final class GlobalLifecycle extends LifecycleHost {

    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();

    public static final GlobalLifecycleOwner observer = new GlobalLifecycleOwner();

    @Override
    public void observe(LifecycleListener owner) {
        // Only FullLifecycleListener observers are accepted; any other type throws
        // IllegalArgumentException.
        if (!(owner instanceof FullLifecycleListener)) {
            throw new IllegalArgumentException(
                    owner + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }

        // Dispatch the relevant lifecycle events immediately.
        FullLifecycleListener defaultLifecycleObserver = (FullLifecycleListener) owner;
        // Because the state never changes, each new observer is driven straight through create,
        // start and resume, in that order, with the shared owner.
        defaultLifecycleObserver.onCreate(observer);
        defaultLifecycleObserver.onStart(observer);
        defaultLifecycleObserver.onResume(observer);
    }

    /**
     * Nothing to undo here, since observe stores no observer.
     */
    @Override
    public void onDestroy(LifecycleListener owner) {

    }

    @Override
    public LifecycleState getCurrentState() {
        return LifecycleState.RESUMED;
    }

    @Override
    public String toString() {
        return "coil.request.GlobalLifecycle";
    }

}
