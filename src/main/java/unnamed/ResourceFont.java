/*
 * Value describing a font loaded from a resource id, together with a weight and variation
 * settings; equality and hashing use all three fields.
 */
package unnamed;

public final class ResourceFont {

    public final int resId;
    public final FontWeight weight;
    public final VariationSettings style;

    public ResourceFont(int i, FontWeight fontWeight, VariationSettings variationSettings) {
        this.resId = i;
        this.weight = fontWeight;
        this.style = variationSettings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ResourceFont) {
            ResourceFont resourceFont = (ResourceFont) obj;
            return this.resId == resourceFont.resId && ObjectsUtil.areEqual(this.weight, resourceFont.weight) && this.style.equals(resourceFont.style);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 29791 is 31 cubed; it scales the combined resId and weight before the style value's hash
        // is added.
        return this.style.value.hashCode() + ((this.resId * 31) + this.weight.weight) * 29791;
    }

    @Override
    public final String toString() {
        // Prints resId and weight from the fields, then passes fixed text for style and loading
        // strategy to LogHelper.appendAndBuild.
        StringBuilder t = new StringBuilder("ResourceFont(resId=").append(this.resId).append(", weight=").append(this.weight).append(", style=");
        return LogHelper.appendAndBuild(t, "Normal", ", loadingStrategy=Blocking)");
    }
}
