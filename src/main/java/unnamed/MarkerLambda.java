/*
 * Adapter that stores a full set of Marker arguments and, when called with a ComposeNode and an
 * Integer, forwards them to one of three MarkerKt functions chosen by caseId: J0 for 0, z for 1, j
 * for anything else. Each constructor fixes caseId and puts its arguments into the shared fields.
 * invoke passes them on in the order that constructor received them, followed by the node and the
 * integer. leadingArg, trailingArg and contentCallback hold different types per case and are cast
 * back on each call.
 */
package unnamed;

import com.google.maps.android.compose.MarkerKt;
import com.google.maps.android.compose.MarkerState;

public final class MarkerLambda implements TwoArgCallback {

    /**
     * Set only by the constructors, to 0, 1 or 2. invoke sends every value other than 0 and 1 to
     * the j branch.
     */
    public final int caseId;
    public final MarkerState markerState;
    public final float floatArg;
    public final long longArg;
    public final boolean flagArg;
    public final String textArg;
    public final boolean secondFlagArg;
    /**
     * An Object[] in cases 0 and 2, and a ContentSlot in case 1.
     */
    public final Object leadingArg;
    public final long secondLongArg;
    public final float secondFloatArg;
    public final String secondTextArg;
    public final Object objectArg;
    /**
     * A String in cases 0 and 1, and a ThreeArgCallback in case 2.
     */
    public final Object trailingArg;
    public final boolean thirdFlagArg;
    public final float thirdFloatArg;
    public final UnaryFunction firstHandler;
    public final UnaryFunction secondHandler;
    public final UnaryFunction thirdHandler;
    public final UnaryFunction fourthHandler;
    /**
     * A TwoArgCallback in cases 0 and 2, and a ThreeArgCallback in case 1. ListenerBase is a type
     * that both kinds can be assigned to.
     */
    public final ListenerBase contentCallback;
    /**
     * These three ints are never read here except to be passed on unchanged, in this order, just
     * before the node.
     */
    public final int changedFlags;
    public final int moreChangedFlags;
    public final int defaultFlags;

    /**
     * Case 0 (J0): str is stored as textArg and str3 as trailingArg, and the two-argument callback
     * goes into contentCallback.
     */
    public MarkerLambda(Object[] obj, MarkerState markerState, String str, float f, long j, boolean z, boolean z2, long j2, float f2, String str2, Object obj2, String str3, boolean z3, float f3, UnaryFunction function1, UnaryFunction function12, UnaryFunction function13, UnaryFunction function14, TwoArgCallback twoArgCallback, int i, int i2, int i3) {
        this.caseId = 0;
        this.leadingArg = obj;
        this.markerState = markerState;
        this.textArg = str;
        this.floatArg = f;
        this.longArg = j;
        this.flagArg = z;
        this.secondFlagArg = z2;
        this.secondLongArg = j2;
        this.secondFloatArg = f2;
        this.secondTextArg = str2;
        this.objectArg = obj2;
        this.trailingArg = str3;
        this.thirdFlagArg = z3;
        this.thirdFloatArg = f3;
        this.firstHandler = function1;
        this.secondHandler = function12;
        this.thirdHandler = function13;
        this.fourthHandler = function14;
        this.contentCallback = twoArgCallback;
        this.changedFlags = i;
        this.moreChangedFlags = i2;
        this.defaultFlags = i3;
    }

    /**
     * Case 1 (z): the ContentSlot takes leadingArg and the three-argument callback takes
     * contentCallback. Case 0 uses these same fields for its array and its two-argument callback.
     */
    public MarkerLambda(MarkerState markerState, float f, long j, boolean z, String str, boolean z2, ContentSlot contentSlot, long j2, float f2, String str2, Object obj, String str3, boolean z3, float f3, UnaryFunction function1, UnaryFunction function12, UnaryFunction function13, UnaryFunction function14, ThreeArgCallback function3, int i, int i2, int i3) {
        this.caseId = 1;
        this.markerState = markerState;
        this.floatArg = f;
        this.longArg = j;
        this.flagArg = z;
        this.textArg = str;
        this.secondFlagArg = z2;
        this.leadingArg = contentSlot;
        this.secondLongArg = j2;
        this.secondFloatArg = f2;
        this.secondTextArg = str2;
        this.objectArg = obj;
        this.trailingArg = str3;
        this.thirdFlagArg = z3;
        this.thirdFloatArg = f3;
        this.firstHandler = function1;
        this.secondHandler = function12;
        this.thirdHandler = function13;
        this.fourthHandler = function14;
        this.changedFlags = i;
        this.moreChangedFlags = i2;
        this.defaultFlags = i3;
        this.contentCallback = function3;
    }

    /**
     * Case 2 (j): str follows f2 and is stored in textArg, and str2 follows obj2 and is stored in
     * secondTextArg. Both callbacks are kept, the three-argument one in trailingArg.
     */
    public MarkerLambda(Object[] obj, MarkerState markerState, float f, long j, boolean z, boolean z2, long j2, float f2, String str, Object obj2, String str2, boolean z3, float f3, UnaryFunction function1, UnaryFunction function12, UnaryFunction function13, UnaryFunction function14, ThreeArgCallback function3, TwoArgCallback twoArgCallback, int i, int i2, int i3) {
        this.caseId = 2;
        this.leadingArg = obj;
        this.markerState = markerState;
        this.floatArg = f;
        this.longArg = j;
        this.flagArg = z;
        this.secondFlagArg = z2;
        this.secondLongArg = j2;
        this.secondFloatArg = f2;
        this.textArg = str;
        this.objectArg = obj2;
        this.secondTextArg = str2;
        this.thirdFlagArg = z3;
        this.thirdFloatArg = f3;
        this.firstHandler = function1;
        this.secondHandler = function12;
        this.thirdHandler = function13;
        this.fourthHandler = function14;
        this.trailingArg = function3;
        this.contentCallback = twoArgCallback;
        this.changedFlags = i;
        this.moreChangedFlags = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ListenerBase listenerBase = this.contentCallback;
        Object obj3 = this.trailingArg;
        Object obj4 = this.leadingArg;
        switch (this.caseId) {
            case 0: {
                // obj must be a ComposeNode and obj2 a non-null Integer; otherwise the cast throws
                // ClassCastException or the unboxing throws NullPointerException. The MarkerKt
                // result is returned as is.
                ComposeNode $this$Marker = (ComposeNode) obj;
                int intValue = ((Integer) obj2).intValue();
                return MarkerKt.J0((Object[]) obj4, this.markerState, this.textArg, this.floatArg, this.longArg, this.flagArg, this.secondFlagArg, this.secondLongArg, this.secondFloatArg, this.secondTextArg, this.objectArg, (String) obj3, this.thirdFlagArg, this.thirdFloatArg, this.firstHandler, this.secondHandler, this.thirdHandler, this.fourthHandler, (TwoArgCallback) listenerBase, this.changedFlags, this.moreChangedFlags, this.defaultFlags, $this$Marker, intValue);
            }
            case 1: {
                ComposeNode $this$Marker = (ComposeNode) obj;
                int intValue = ((Integer) obj2).intValue();
                return MarkerKt.z(this.markerState, this.floatArg, this.longArg, this.flagArg, this.textArg, this.secondFlagArg, (ContentSlot) obj4, this.secondLongArg, this.secondFloatArg, this.secondTextArg, this.objectArg, (String) obj3, this.thirdFlagArg, this.thirdFloatArg, this.firstHandler, this.secondHandler, this.thirdHandler, this.fourthHandler, (ThreeArgCallback) listenerBase, this.changedFlags, this.moreChangedFlags, this.defaultFlags, $this$Marker, intValue);
            }
            default: {
                ComposeNode $this$Marker = (ComposeNode) obj;
                int intValue = ((Integer) obj2).intValue();
                // Reached for caseId 2. This branch casts trailingArg to ThreeArgCallback, where
                // the other two branches cast it to String.
                return MarkerKt.j((Object[]) obj4, this.markerState, this.floatArg, this.longArg, this.flagArg, this.secondFlagArg, this.secondLongArg, this.secondFloatArg, this.textArg, this.objectArg, this.secondTextArg, this.thirdFlagArg, this.thirdFloatArg, this.firstHandler, this.secondHandler, this.thirdHandler, this.fourthHandler, (ThreeArgCallback) obj3, (TwoArgCallback) listenerBase, this.changedFlags, this.moreChangedFlags, this.defaultFlags, $this$Marker, intValue);
            }
        }
    }
}
