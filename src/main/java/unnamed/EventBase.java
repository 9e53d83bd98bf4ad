/*
 * Abstract event type that adds nothing to ObservableBase's behavior.
 */
package unnamed;

public abstract class EventBase extends ObservableBase {}
