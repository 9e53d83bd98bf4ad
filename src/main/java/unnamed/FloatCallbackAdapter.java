package unnamed;

public final class FloatCallbackAdapter implements TwoArgCallback {
    public final UnaryFunction callback;
    public final boolean decodeSecondFloat;

    public FloatCallbackAdapter(UnaryFunction callback, boolean decodeSecondFloat) {
        this.callback = callback;
        this.decodeSecondFloat = decodeSecondFloat;
    }

    @Override
    public final Object invoke(Object scope, Object any) {
        FrameScope frameScope = (FrameScope) scope;
        PackedPair packedPair = (PackedPair) any;
        frameScope.begin();
        // packed holds two floats: the high 32 bits when decodeSecondFloat is set, otherwise the
        // low 32 bits.
        Float value = Float.intBitsToFloat((int) (this.decodeSecondFloat ? packedPair.packed >> 32 : packedPair.packed & 4294967295L));
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }
}
