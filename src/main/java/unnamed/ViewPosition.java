/*
 * Small mutable holder of two ints, left and top, tagged by a fixed kind that changes only how
 * toString formats it. getSideType maps selected top values to codes, and updateFrom copies a
 * view's left and top edges.
 */
package unnamed;

import android.view.View;

public final class ViewPosition {
    public static final ViewPosition ZERO = new ViewPosition(0, 0, 0);
    public final int kind;
    public int left;
    public int top;

    /**
     * Sets only kind; left and top stay 0 and the byte argument is ignored.
     */
    public ViewPosition(int kind, byte b) {
        this.kind = kind;
    }

    public ViewPosition(int left, int top, int kind) {
        this.kind = kind;
        this.left = left;
        this.top = top;
    }

    /**
     * Fixes kind 10 and left 2; only top comes from the caller.
     */
    public ViewPosition(int top) {
        this.kind = 10;
        this.left = 2;
        this.top = top;
    }

    /**
     * The PositionSource is not stored; kind is fixed at 9.
     */
    public ViewPosition(PositionSource positionSource, int i, int i2) {
        this.kind = 9;
        this.left = i;
        this.top = i2;
    }

    public int getSideType() {
        // Any top value other than the six listed, for example 3, maps to 0.
        int i = this.top;
        if (i == 2) {
            return 10;
        }
        if (i == 5) {
            return 11;
        }
        if (i == 29) {
            return 12;
        }
        if (i == 42) {
            return 16;
        }
        if (i == 22) {
            return 1073741824;
        }
        return i == 23 ? 15 : 0;
    }

    public void updateFrom(ViewHolderBase viewHolderBase) {
        View view = viewHolderBase.itemView;
        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append(ViewPosition.class.getSimpleName());
                sb.append("[position = ");
                sb.append(this.left);
                sb.append(", length = ");
                // Only kind 0 gets the position and length format; every other kind falls back to
                // Object.toString.
                return CommonHelpers.appendIntAndString(this.top, "]", sb);
            default:
                return super.toString();
        }
    }
}
