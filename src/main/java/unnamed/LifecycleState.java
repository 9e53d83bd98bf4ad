package unnamed;

/**
 * Ordered states of a lifecycle owner, listed from the earliest to the latest.
 */
public enum LifecycleState {
    DESTROYED,

    INITIALIZED,

    CREATED,

    STARTED,

    RESUMED;

    LifecycleState() {}
}
