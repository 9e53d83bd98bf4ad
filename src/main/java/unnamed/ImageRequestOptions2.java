/*
 * Holds image request settings such as bitmap config, color space, transformation, precision,
 * caching policies, headers and parameters. Instances are built once through a constructor that
 * takes every field. equals and hashCode combine all fields so that two option sets with the same
 * values match.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.Build;

import java.util.Arrays;

import okhttp3.Headers;

/*
    Immutable image loading options with value-based equals and hashCode.
*/

public final class ImageRequestOptions2 {
    public final Context context;
    public final Bitmap.Config config;
    public final ColorSpace colorSpace;
    public final TransformSpec transformation;
    public final PrecisionMode precision;
    public final boolean allowRgb565;
    public final boolean premultiplied;
    public final boolean allowHardware;
    public final String cacheKey;
    public final Headers headers;
    public final Tags parameters;
    public final Parameters lifecycle;
    public final CacheMode memoryCachePolicy;
    public final CacheMode diskCachePolicy;
    public final CacheMode networkCachePolicy;

    public ImageRequestOptions2(final Context context, final Bitmap.Config config, final ColorSpace colorSpace, final TransformSpec transformation, final PrecisionMode precision, final boolean allowRgb565, final boolean premultiplied, final boolean allowHardware, final String cacheKey, final Headers headers, final Tags parameters, final Parameters lifecycle, final CacheMode memoryCachePolicy, final CacheMode diskCachePolicy, final CacheMode networkCachePolicy) {
        super();
        this.context = context;
        this.config = config;
        this.colorSpace = colorSpace;
        this.transformation = transformation;
        this.precision = precision;
        this.allowRgb565 = allowRgb565;
        this.premultiplied = premultiplied;
        this.allowHardware = allowHardware;
        this.cacheKey = cacheKey;
        this.headers = headers;
        this.parameters = parameters;
        this.lifecycle = lifecycle;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof ImageRequestOptions2) {
                ImageRequestOptions2 other = (ImageRequestOptions2) o;
                // Enums and the bitmap config compare by identity, and nullable references go
                // through ObjectsUtil.equal. Color space counts only on SDK 26 and later, so below
                // that two options that differ only in colorSpace are equal.
                if (ObjectsUtil.equal(this.context, other.context) && this.config == other.config && (Build.VERSION.SDK_INT < 26 || ObjectsUtil.equal(this.colorSpace, other.colorSpace)) && ObjectsUtil.equal(this.transformation, other.transformation) && this.precision == other.precision && this.allowRgb565 == other.allowRgb565 && this.premultiplied == other.premultiplied && this.allowHardware == other.allowHardware && ObjectsUtil.equal(this.cacheKey, other.cacheKey) && ObjectsUtil.equal(this.headers, other.headers) && ObjectsUtil.equal(this.parameters, other.parameters) && ObjectsUtil.equal(this.lifecycle, other.lifecycle) && this.memoryCachePolicy == other.memoryCachePolicy && this.diskCachePolicy == other.diskCachePolicy && this.networkCachePolicy == other.networkCachePolicy) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash. context, config,
        // transformation, precision, headers, parameters, lifecycle and the three policies must be
        // non-null or this throws NullPointerException.
        int result = this.context.hashCode() * 31;

        result = (this.config.hashCode() + result) * 31;

        int colorSpaceHash = 0;

        // colorSpace and cacheKey may be null and then add 0.
        if (this.colorSpace != null) {
            colorSpaceHash = this.colorSpace.hashCode();
        }

        result = (result + colorSpaceHash) * 31;

        result = (this.transformation.hashCode() + result) * 31;

        // Booleans add 1231 for true and 1237 for false, the same values as Boolean.hashCode.
        result = (this.precision.hashCode() + result) * 31 + (this.allowRgb565 ? 1231 : 1237);

        result = result * 31 + (this.premultiplied ? 1231 : 1237);

        result = result * 31 + (this.allowHardware ? 1231 : 1237);

        // This extra multiply shifts the running value before cacheKey is added, matching the
        // pattern of the other fields.
        result = result * 31;

        int cacheKeyHash = 0;

        if (this.cacheKey != null) {
            cacheKeyHash = this.cacheKey.hashCode();
        }

        // Headers contribute the content hash of their array field a, so headers with equal
        // contents hash equally.
        result = ((result + cacheKeyHash) * 31 + Arrays.hashCode(this.headers.a)) * 31;

        // Parameters and lifecycle contribute the hash of their field a rather than their own
        // hashCode.
        result = (this.parameters.a.hashCode() + result) * 31;

        result = (this.lifecycle.a.hashCode() + result) * 31;

        result = (this.memoryCachePolicy.hashCode() + result) * 31;

        result = (this.diskCachePolicy.hashCode() + result) * 31;

        return this.networkCachePolicy.hashCode() + result;
    }
}
