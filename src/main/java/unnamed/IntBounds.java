/*
 * Mutable holder for four integer edges, with no behavior of its own.
 */
package unnamed;

public final class IntBounds {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
