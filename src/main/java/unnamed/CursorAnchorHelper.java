/*
 * The constructor stores the view and clamps a packed default text range to the length of an empty
 * annotated string. If clamping changed either end, it validates the result. It then runs a
 * ServiceFactory7 bound to this helper through ScopeRunner with ExecutionMode.NONE.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;

import java.util.ArrayList;

public final class CursorAnchorHelper
{
    public final View view;
    
    public CursorAnchorHelper(final View view, final ComposeViewOwner composeViewOwner, final TextInputHost textInputHost) {
        new ObjectHolder(view);
        this.view = view;
        final long range = TextRangeDefaults.ZERO;
        final AnnotatedString annotatedString = new AnnotatedString("");
        final int length = annotatedString.text.length();
        // The high 32 bits hold the start and the low 32 bits hold the end. Each end is clamped to
        // [0, length], and length is 0 here, so any start or end becomes 0.
        final int n = (int)(range >> 32);
        final int n2 = TextRangeDefaults.DEFAULT_INDEX;
        final int n3 = 0;
        final int n4 = 0;
        int n5;
        if (n < 0) {
            n5 = n4;
        }
        else {
            n5 = n;
        }
        if (n5 > length) {
            n5 = length;
        }
        final int n6 = (int)(range & 0xFFFFFFFFL);
        int n7;
        if (n6 < 0) {
            n7 = n3;
        }
        else {
            n7 = n6;
        }
        if (n7 > length) {
            n7 = length;
        }
        // Validation runs only when clamping moved an end. For example, a start of 5 clamped to 0
        // triggers validate(0, 0).
        if (n5 != n || n7 != n6) {
            RangeValidator.validate(n5, n7);
        }
        final int defaultValue = SelectionDefaults.DEFAULT_VALUE;
        new ArrayList<Object>();
        // The factory receives this before the constructor returns. Only the view field is
        // assigned by that point.
        final ServiceFactory7 serviceFactory7 = new ServiceFactory7(this, 12);
        ScopeRunner.run(ExecutionMode.NONE, serviceFactory7);
        new CursorAnchorInfo.Builder();
        new Matrix();
    }
}
