/*
 * Builds the transform from a view's local coordinates to its window coordinates and stores it in
 * fArr through MatrixConversions.setFrom. The matrix and int array are caller-supplied scratch
 * space that gets overwritten, and iArr needs at least two slots.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewCoordinateMapper {
    public static final ViewCoordinateMapper INSTANCE = new ViewCoordinateMapper();

    public final void mapPointsToWindow(
        View view, 
        float[] fArr, 
        Matrix matrix, 
        int[] iArr
    ) {
        matrix.reset();
        view.transformMatrixToGlobal(matrix);

        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            view = (View) parent;
            parent = view.getParent();
        }
        view.getLocationOnScreen(iArr);

        int j = iArr[0];
        int k = iArr[1];

        view.getLocationInWindow(iArr);

        // transformMatrixToGlobal maps to screen space, and shifting by the root's window position
        // minus its screen position moves the result to window space. For example, a root at
        // screen (0, 100) and window (0, 0) adds (0, -100).
        matrix.postTranslate(iArr[0] - j, iArr[1] - k);
        MatrixConversions.setFrom(fArr, matrix);
    }
}
