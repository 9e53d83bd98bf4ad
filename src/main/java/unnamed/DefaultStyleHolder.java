/*
 * Builds a shared default text style once, at class load, from the base style and a
 * default-palette brush.
 */
package unnamed;

public abstract class DefaultStyleHolder {
    public static final TextStyleSpec DEFAULT_SETTINGS;

    static {
        BrushStyle brush = new BrushStyle(ColorPalette.DEFAULT, 0, 0);
        TextStyleSpec baseStyle = TextStyleSpec.BASE;
        DEFAULT_SETTINGS = TextStyleSpec.create(baseStyle, 0L, null, null, 0L, 0L, brush, 15204351);
    }
}
