/*
 * One TextWatcher that serves two roles, chosen by variant. Variant 0 forwards each text change to
 * Scope2.dispatchChange. Any other variant stores the edited text as the target's query and shows
 * it in the view. All remaining callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class ViewTextWatcher implements TextWatcher {
    public final int variant;
    public final BaseDialogFragment target;
    public final Object view;

    /**
     * target and view must have the types the chosen variant casts them to, or the callbacks throw
     * ClassCastException.
     */
    public ViewTextWatcher(BaseDialogFragment target, Object view, int variant) {
        this.variant = variant;
        this.target = target;
        this.view = view;
    }

    private final void afterTextChangedNoOp() {
    }

    private final void beforeTextChangedNoOp() {
    }

    private final void dispatchTextChange(CharSequence text, int start, int before, int count) {
        Scope2.dispatchChange(((Scope2)this.target), ((LocationButtonBinding)this.view));
    }

    private final void onTextChangedNoOp() {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch(this.variant) {
            case 0: {
                this.afterTextChangedNoOp();
                break;
            }
            default: {
                // A null Editable is stored and shown as the string "null".
                String query = ((SearchHost)this.target).query = String.valueOf(editable);
                ((TextView)this.view).setText(query);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch(this.variant) {
            case 0: {
                this.beforeTextChangedNoOp();
                return;
            }
            default: {
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch(this.variant) {
            case 0: {
                this.dispatchTextChange(text, start, before, count);
                return;
            }
            default: {
                this.onTextChangedNoOp();
            }
        }
    }
}
