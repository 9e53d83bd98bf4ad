/*
 * Creates three StyleSpec constants at class load, each using the font family held by
 * StyleRegistry.shared.
 */
package unnamed;

public final class TextStyles {
    public static final StyleSpec defaultStyle;
    public static final StyleSpec alternateStyle;
    public static final StyleSpec fallbackStyle;

    static {
        FontFamilyRef family = (FontFamilyRef) StyleRegistry.shared.family;
        defaultStyle = new StyleSpec("", family, "");
        alternateStyle = new StyleSpec("", family, "");
        fallbackStyle = new StyleSpec("", family, "");
    }
}
