/*
 * Mutable holder pairing an enabled flag with a SpanBuilder config. Both start as false and null.
 */
package unnamed;

public final class RequestState {
    public boolean enabled;
    public SpanBuilder config;
}
