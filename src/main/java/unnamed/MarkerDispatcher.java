/*
 * Adapts one of thirty MarkerKt functions to a single-argument callback. The kind field, fixed at
 * construction, chooses which function is applied to the MapMarker argument. Kinds 0 to 28 each
 * have their own branch, and every other value falls to the default branch. Branches 2, 7, 13, 17,
 * 21, 25 and the default store a boolean result that is boxed on return. The remaining branches
 * return the call's result directly.
 */
package unnamed;

import com.google.maps.android.compose.MarkerKt;

public final class MarkerDispatcher implements Function1 {
    /**
     * Branch selector; negative or large values are not rejected and run the default branch.
     */
    public final int kind;

    public MarkerDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The cast happens before the switch, so an argument that is not a MapMarker throws
        // ClassCastException for every kind.
        MapMarker marker = (MapMarker) obj;
        boolean flag;
        switch (kind) {
            case 0:
                return MarkerKt.v0(marker);
            case 1:
                return MarkerKt.o(marker);
            case 2:
                flag = MarkerKt.w(marker);
                break;
            case 3:
                return MarkerKt.O(marker);
            case 4:
                return MarkerKt.N(marker);
            case 5:
                return MarkerKt.w0(marker);
            case 6:
                return MarkerKt.I0(marker);
            case 7:
                flag = MarkerKt.u(marker);
                break;
            case 8:
                return MarkerKt.H0(marker);
            case 9:
                return MarkerKt.d(marker);
            case 10:
                return MarkerKt.b0(marker);
            case 11:
                return MarkerKt.E0(marker);
            case 12:
                return MarkerKt.J(marker);
            case 13:
                flag = MarkerKt.i0(marker);
                break;
            case 14:
                return MarkerKt.q(marker);
            case 15:
                return MarkerKt.z0(marker);
            case 16:
                return MarkerKt.i(marker);
            case 17:
                flag = MarkerKt.M(marker);
                break;
            case 18:
                return MarkerKt.u0(marker);
            case 19:
                return MarkerKt.k(marker);
            case 20:
                return MarkerKt.P0(marker);
            case 21:
                flag = MarkerKt.Z(marker);
                break;
            case 22:
                return MarkerKt.C0(marker);
            case 23:
                return MarkerKt.L0(marker);
            case 24:
                return MarkerKt.b(marker);
            case 25:
                flag = MarkerKt.y(marker);
                break;
            case 26:
                return MarkerKt.H(marker);
            case 27:
                return MarkerKt.y0(marker);
            case 28:
                return MarkerKt.S(marker);
            default:
                flag = MarkerKt.F(marker);
                break;
        }
        // Only the boolean branches reach this line; autoboxing turns flag into a Boolean to fit
        // the Object return type.
        return flag;
    }
}
