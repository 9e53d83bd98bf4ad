/*
 * Lets callers check for, and fetch, a component by its class.
 */
package unnamed;

public interface ServiceProvider {
    boolean hasComponent(Class cls);
    ComponentHolder getComponent(Class cls);
}
