/*
 * Result listener that adds no code and keeps whatever the interface defines.
 */
package unnamed;

public final class NoOpCallback6 implements ResultListener {
}
