/*
 * An immutable pair of a result value and a checked flag, exposed through the two FontLoadResult
 * getters.
 */
package unnamed;

public final class FontLoadSuccess implements FontLoadResult {
    public final Object value;
    public final boolean checked;

    @Override
    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public FontLoadSuccess(Object value, boolean checked) {
        this.value = value;
        this.checked = checked;
    }
}
