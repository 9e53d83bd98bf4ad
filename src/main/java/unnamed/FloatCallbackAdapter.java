/*
 * Unpacks one float from a PackedPair's 64-bit packed field and passes it to a one-argument
 * callback, after calling begin on the given FrameScope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
public final class FloatCallbackAdapter implements Function2 {
    public final Function1 callback;
    public final boolean decodeSecondFloat;

    public FloatCallbackAdapter(Function1 callback, boolean decodeSecondFloat) {
        this.callback = callback;
        this.decodeSecondFloat = decodeSecondFloat;
    }

    @Override
    public final Object invoke(Object scope, Object any) {
        FrameScope frameScope = (FrameScope) scope;
        PackedPair packedPair = (PackedPair) any;
        frameScope.begin();
        // True takes the high 32 bits, false the low 32, read as float bits; packed
        // 0x3F80000000000000 with true gives 1.0f.
        Float value = Float.intBitsToFloat((int) (this.decodeSecondFloat ? packedPair.packed >> 32 : packedPair.packed & 4294967295L));
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }
}
