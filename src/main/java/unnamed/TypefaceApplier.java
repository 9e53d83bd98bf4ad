/*
 * Passes a loaded Typeface to the text view given at construction. kind picks which class's
 * applyTypeface receives it: 0 and 1 pick the two styled view classes, and any other value picks
 * the base class.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceApplier implements TypefaceCallback {
    public final int kind;
    public final TextView view;

    public TypefaceApplier(TextView textView, int kind) {
        this.kind = kind;
        this.view = textView;
    }

    @Override
    public final void accept(Object result) {
        int kind = this.kind;
        TextView textView = this.view;
        // The view must be of the class that kind selects, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                PrimaryStyledTextView.applyTypeface((PrimaryStyledTextView) textView, (Typeface) result);
                break;
            case 1:
                SecondaryStyledTextView.applyTypeface((SecondaryStyledTextView) textView, (Typeface) result);
                break;
            default:
                TextViewBase.applyTypeface((TextViewBase) textView, (Typeface) result);
                break;
        }
    }
}
