/*
 * Value key for a typeface request, built from a family, a weight, a style, a synthesis setting
 * and a loader cache key. equals compares all five fields, hashCode folds them with multiplier 31,
 * and toString prints readable names for style and synthesis.
 */
package unnamed;

public final class TypefaceRequestKey {
    public final FontSource fontFamily;
    public final FontWeightSpec fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;
    public final Object resourceLoaderCacheKey;

    public TypefaceRequestKey(FontSource fontFamily,
                              FontWeightSpec fontWeight,
                              int fontStyle,
                              int fontSynthesis,
                              Object resourceLoaderCacheKey) {
        super();
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.resourceLoaderCacheKey = resourceLoaderCacheKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TypefaceRequestKey)) {
            return false;
        } else {
            TypefaceRequestKey otherKey = (TypefaceRequestKey) other;
            if (!ObjectsUtil.areEqual(this.fontFamily, otherKey.fontFamily)) {
                return false;
            } else if (!ObjectsUtil.areEqual(this.fontWeight, otherKey.fontWeight)) {
                return false;
            } else if (this.fontStyle != otherKey.fontStyle) {
                return false;
            } else if (this.fontSynthesis != otherKey.fontSynthesis) {
                return false;
            } else {
                return ObjectsUtil.areEqual(this.resourceLoaderCacheKey, otherKey.resourceLoaderCacheKey);
            }
        }
    }

    @Override
    public int hashCode() {
        // A null family contributes 0; the cache key below is handled the same way.
        int hashCode = 0;
        if (this.fontFamily != null) {
            hashCode = this.fontFamily.hashCode();
        }

        // Reads fontWeight.weight directly, so fontWeight must be non-null when hashing. Example:
        // family hash 0, weight 400, style 0 and synthesis 1 give 31*(31*(31*400+0)+1) = 31*384401
        // = 11916431.
        int result = 31 * (31 * (31 * (31 * hashCode + this.fontWeight.weight) + this.fontStyle) +
                this.fontSynthesis);
        Object otherKey = this.resourceLoaderCacheKey;
        int keyHash = 0;
        if (otherKey != null) {
            keyHash = otherKey.hashCode();
        }

        // The cache key's hash is added without a further multiplication by 31.
        return result + keyHash;
    }

    @Override
    public String toString() {
        // Starts as Invalid so that style values other than 0 or 1, and synthesis values not
        // listed below, both print Invalid; styleName takes this value before synthesisName is
        // overwritten.
        String synthesisName = "Invalid";
        String styleName;
        if (this.fontStyle == 0) {
            styleName = "Normal";
        } else if (this.fontStyle == 1) {
            styleName = "Italic";
        } else {
            styleName = synthesisName;
        }

        if (this.fontSynthesis == 0) {
            synthesisName = "None";
        } else if (this.fontSynthesis == 1) {
            synthesisName = "Weight";
        } else if (this.fontSynthesis == 2) {
            synthesisName = "Style";
        } else if (this.fontSynthesis == 65535) {
            synthesisName = "All";
        }

        // fontFamily, fontWeight and the cache key use their own toString, and string
        // concatenation prints null for any of them that is unset.
        return "TypefaceRequest(fontFamily=" + this.fontFamily + ", fontWeight=" + this.fontWeight +
                ", fontStyle=" + styleName + ", fontSynthesis=" + synthesisName + ", resourceLoaderCacheKey=" +
                this.resourceLoaderCacheKey + ")";
    }
}
