/*
 * Shared corner shapes. The pill shape, with 50 percent corners, is built once when the class
 * loads. Fixed-size rounded shapes are built anew on each call.
 */
package unnamed;

public abstract class ShapeDefaults
{
    public static final CornerShapes pillShape;

    static
    {
        PercentCornerSize cornerSize = new PercentCornerSize(50F);
        pillShape = new CornerShapes(cornerSize, cornerSize, cornerSize, cornerSize);
    }

    // Uses the same corner size on all four corners.
    public static final CornerShapes roundedShape(float size)
    {
        FixedCornerSize cornerSize = new FixedCornerSize(size);
        return new CornerShapes(cornerSize, cornerSize, cornerSize, cornerSize);
    }
}
