/*
 * Maps side-sheet geometry onto one edge. Edge 0 uses the left margin, the parent's left side, and
 * positive swipes as outward; any other value mirrors all of this on the right. Offsets, fractions
 * and hide decisions come from the behavior's fields k, l, m, n and o together with the view's
 * current left or right.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetOffsetHelper extends BaseBehavior {

    public final int edge;

    public final SideSheetBehavior behavior;

    public SideSheetOffsetHelper(final SideSheetBehavior behavior, final int edge) {
        this.edge = edge;
        this.behavior = behavior;
    }

    @Override
    public final int getStartMargin(final ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.edge) {
            default: 
                return marginLayoutParams.rightMargin;
            case 0:
                return marginLayoutParams.leftMargin;
        }
    }

    @Override
    public final float getFraction(final int n) {
        switch (this.edge) {
            default:
                final float m = this.behavior.m;
                // Right-side trace: m = 1000, l = 300 and o = 20 give a max offset of 680, so
                // offset 1000 yields 0, 680 yields 1 and 840 yields 0.5.
                return (m - n) / (m - this.getMaxOffset());
            case 0:
                final float minOffset = this.getMinOffset();
                // Left-side trace: l = 300, o = 20 and n = 0 give min -320 and max 20, so offset
                // -150 yields 170 / 340 = 0.5.
                return (n - minOffset) / (this.getMaxOffset() - minOffset);
        }
    }

    @Override
    public final int getEndMargin(final ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.edge) {
            default: 
                return marginLayoutParams.rightMargin;
            case 0:
                return marginLayoutParams.leftMargin;
        }
    }

    @Override
    public final int getMaxOffset() {
        switch (this.edge) {
            default:
                // Clamped at 0, so m = 200, l = 300 and o = 20 give 0 instead of -120.
                return Math.max(0, this.behavior.m - this.behavior.l - this.behavior.o);
            case 0:
                final SideSheetBehavior behavior = this.behavior;
                return Math.max(0, behavior.n + behavior.o);
        }
    }

    @Override
    public final int getMinOffset() {
        switch (this.edge) {
            default:
                return this.behavior.m;
            case 0:
                final SideSheetBehavior behavior = this.behavior;
                // For example, l = 300 and o = 20 give -320.
                return -behavior.l - behavior.o;
        }
    }

    @Override
    public final int getInnerOffset() {
        switch (this.edge) {
            default:
                return this.behavior.m;
            case 0:
                return this.behavior.o;
        }
    }

    @Override
    public final int getOuterOffset() {
        switch (this.edge) {
            default:
                return this.getMaxOffset();
            case 0:
                return -this.behavior.l;
        }
    }

    @Override
    public final int getViewEdge(final View view) {
        switch (this.edge) {
            default:
                return view.getLeft() - this.behavior.o;
            case 0:
                // The right side subtracts o from the view's left edge, while edge 0 adds o to the
                // view's right edge.
                return view.getRight() + this.behavior.o;
        }
    }

    @Override
    public final int getParentEdge(final CoordinatorLayout coordinatorLayout) {
        switch (this.edge) {
            default:
                return coordinatorLayout.getRight();
            case 0:
                return coordinatorLayout.getLeft();
        }
    }

    @Override
    public final int getDirection() {
        switch (this.edge) {
            default:
                return 0;
            case 0:
                // Edge 0 reports 1; every other edge reports 0.
                return 1;
        }
    }

    @Override
    public final boolean isSwipingOutward(final float n) {
        switch (this.edge) {
            default:
                // A negative velocity counts as outward on the right side and a positive one on
                // edge 0; zero is never outward.
                return n < 0.0f;
            case 0:
                return n > 0.0f;
        }
    }

    @Override
    public final boolean shouldHide(final View view) {
        switch (this.edge) {
            default:
                // The threshold is the midpoint of m and the max offset, using integer division;
                // with m = 1000 and max 680, the sheet hides once its left edge passes 840.
                return view.getLeft() > (this.behavior.m + this.getMaxOffset()) / 2;
            case 0:
                // With max 20 and min -320, the threshold is 340 / 2 = 170, so a right edge of 169
                // hides the sheet.
                return view.getRight() < (this.getMaxOffset() - this.getMinOffset()) / 2;
        }
    }

    @Override
    public final boolean isFlinging(final float n, final float n2) {
        switch (this.edge) {
            default:
                // Both edges need horizontal speed greater than vertical speed and greater than
                // 500 in magnitude; n = 600 with n2 = 100 passes, while n = 400 does not.
                return Math.abs(n) > Math.abs(n2) && Math.abs(n) > 500.0f;
            case 0:
                return Math.abs(n) > Math.abs(n2) && Math.abs(n) > 500.0f;
        }
    }

    @Override
    public final boolean shouldSettle(final View view, final float n) {
        switch (this.edge) {
            default:
                // Moves the view edge by k times the velocity and compares the absolute result
                // with 0.5; with k = 0.1, right edge 0 and velocity 10, the result is 1, so it
                // returns true.
                return Math.abs(view.getRight() + this.behavior.k * n) > 0.5f;
            case 0:
                return Math.abs(view.getLeft() + n * this.behavior.k) > 0.5f;
        }
    }

    @Override
    public final void setEdgeMargin(final ViewGroup.MarginLayoutParams marginLayoutParams, final int rightMargin) {
        switch (this.edge) {
            default:
                marginLayoutParams.rightMargin = rightMargin;
                break;
            case 0:
                marginLayoutParams.leftMargin = rightMargin;
                break;
        }
    }

    @Override
    public final void setOffsetMargin(final ViewGroup.MarginLayoutParams marginLayoutParams, final int n, final int rightMargin) {
        switch (this.edge) {
            default:
                final int m = this.behavior.m;
                // On the right side, the margin becomes m - n only when n is at most m; m = 1000
                // and n = 900 give 100, and a larger n leaves the margin unchanged.
                if (n <= m) {
                    marginLayoutParams.rightMargin = m - n;
                    break;
                }
                break;
            case 0:
                // Edge 0 writes the passed margin under the same n <= m condition.
                if (n <= this.behavior.m) {
                    marginLayoutParams.leftMargin = rightMargin;
                    break;
                }
                break;
        }
    }
}
