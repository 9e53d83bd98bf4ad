/*
 * Declares access to an untyped value and to a ClockSource.
 */
package unnamed;

public interface ValueProvider2 {
    Object value();

    ClockSource clockSource();
}
