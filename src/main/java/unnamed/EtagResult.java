/*
 * Pairs a data object with an optional etag string as one GamApiResult, with equality over both
 * fields.
 */
package unnamed;

public final class EtagResult extends GamApiResult {

    public final Object data;
    public final String etag;

    public EtagResult(Object data, String etag) {
        this.data = data;
        this.etag = etag;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EtagResult)) return false;
        EtagResult rhs = (EtagResult) other;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, rhs.data)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.etag, rhs.etag)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int h = (data == null ? 0 : data.hashCode()) * 31;
        // Subtracting the negated hash adds it, so the result is 31 * hash(data) + hash(etag),
        // with a null field counting as 0; both null gives 0.
        h -= -(etag == null ? 0 : etag.hashCode());
        return h;
    }

    @Override
    public String toString() {
        // The text starts with Success, not the class name.
        return "Success(data=" + data + ", etag=" + etag + ")";
    }
}
