/*
 * Tests a single int value and returns true if it is accepted.
 */
package unnamed;

public interface IntFilter {
    boolean accepts(int value);
}
