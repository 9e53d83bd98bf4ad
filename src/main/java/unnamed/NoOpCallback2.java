/*
 * Declares Callback with an empty body, adding no members of its own.
 */
package unnamed;

public final class NoOpCallback2 implements Callback {
}
