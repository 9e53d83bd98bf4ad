/*
 * Holds only a shared singleton instance with no state or behaviour.
 */
package unnamed;

public final class Defaults4 {
    public static final Defaults4 INSTANCE = new Defaults4();
}
