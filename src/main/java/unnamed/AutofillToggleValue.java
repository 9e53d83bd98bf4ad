/*
 * Wraps an Android AutofillValue and exposes its toggle state as a nullable Boolean.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class AutofillToggleValue implements Alignment {

    public AutofillToggleValue(AutofillValue autofillValue) {
        value = autofillValue;
    }

    /**
     * Returns null for non-toggle values, such as text or list values, instead of calling
     * getToggleValue on them.
     */
    public final Boolean getToggleState() {
        return this.value.isToggle() ? (Boolean)this.value.getToggleValue() : null;
    }

    //fields
    public final AutofillValue value;
}
