/*
 * Empty abstract class that declares no fields, methods or behavior.
 */
package unnamed;

public abstract class LifecycleSwitchMap {
}
