/*
 * Singleton that exposes Repository.DEFAULT. Building it also creates GlobalState.current with
 * argument 27 when none exists yet.
 */
package unnamed;

public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    public final Repository repository;

    public ServiceLocator() {
        Repository repository = Repository.DEFAULT;
        // An existing GlobalState is left as it is; only a null one is replaced.
        if (GlobalState.current == null) {
            GlobalState.current = new GlobalState(27);
        }
        this.repository = repository;
    }
}
