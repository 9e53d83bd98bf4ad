/*
 * Mutable holder of size, scale, two scroll offsets and two untyped references.
 */
package unnamed;

public final class FilterState {
    public float height;
    public float scale;
    public float scrollY;
    public float scrollX;
    public Object second;
    public float width;
    public Object first;
}
