/*
 * Declares one accessor that supplies a CurrentValue to callers.
 */
package unnamed;

public interface CurrentSource {
    CurrentValue getCurrent();
}
