/*
 * Static helpers for a composable root view, a scroll modifier chain, a packed 64-bit value
 * format, zig-zag decoding and resuming a continuation with a failure. The packed format keeps a
 * float's raw bits in the low 32 bits and a type tag above them. packInt and packDouble both go
 * through packFloat with bit 32 set, and checkSpecified rejects values whose tag bits are zero.
 * The remaining helpers stand alone.
 */
package unnamed;

public abstract class ComposeHelpers {
    public static final void RenderContent(wm2 callback, hq4 modifier, Sizing sizing, cu3 alignment, ComposeScope composeScope, int i) {
        sr2 composer = (sr2) composeScope;
        composer.Z(1055276397);
        // Each argument adds one of two bit values, chosen by a composer check, ORed with the
        // caller's i. When every check picks the lower value (2, 16, 128, 1024) and bit 0 of i is
        // clear, the 1171 mask below yields exactly 1170.
        int $dirty = (composer.h(callback) ? 4 : 2) | i | (composer.f(modifier) ? 32 : 16) | (composer.f(sizing) ? 256 : 128) | (composer.f(alignment) ? 2048 : 1024);
        if (composer.N(1 & $dirty, ($dirty & 1171) != 1170)) {
            // The remembered state and the three layout arguments are captured together in
            // ContentLambda, which becomes the RootLayout body.
            CategoryToggle state = StateFactory.remember(callback, composer);
            RootLayoutKt.RootLayout(ComposableLambda2.create(-933153643, new ContentLambda(sizing, modifier, alignment, state, 0), composer), composer, 6);
        } else {
            composer.Q();
        }
        m46 scope = composer.r();
        if (scope != null) {
            // The stored RecomposeBlock gets the original i, not the computed flags, along with
            // the same four arguments.
            scope.d = new RecomposeBlock(callback, modifier, sizing, alignment, i);
        }
    }

    public static final void checkSpecified(long j) {
        UnitKind[] kinds = oe7.b;
        // The type is stored in bits 32..39; zero means unspecified.
        if ((j & 0xff00000000L) == 0L) {
            Checks.fail("Cannot perform operation for Unspecified type.");
        }
    }

    public static final hq4 applyOrientationModifier(hq4 modifier, kj6 measureScope, yd5 orientation, eg scrollState, boolean enabled, zc2 flingBehavior, st4 overscrollEffect, SnapBehavior snapBehavior) {
        hq4 orientationModifier;
        ModifierFactory modifierFactory = ModifierFactory.INSTANCE;
        if (orientation == yd5.Vertical) {
            orientationModifier = ModifierUtils.element(modifierFactory, v33.c);
        } else {
            orientationModifier = ModifierUtils.element(modifierFactory, v33.b);
        }

        modifier = modifier.a(orientationModifier);
        // Orientation is passed to ScrollModifier as well, so the chosen orientation element and
        // the scroll modifier use the same axis; the trailing false is fixed for every caller.
        ScrollModifier scrollModifier = new ScrollModifier(scrollState, snapBehavior, flingBehavior, overscrollEffect, orientation, measureScope, enabled, false);
        hq4 chained = modifier;
        return chained.a(scrollModifier);
    }

    public static final void resumeWithException(Continuation2 continuation2, Throwable th) {
        try {
            if (th instanceof WrappedException) {
                th = ((WrappedException) th).exception;
            }
            // The continuation is resumed with the unwrapped failure first, and then the same
            // throwable is rethrown so the caller also sees it; if resumeWith itself throws, that
            // throwable propagates instead.
            continuation2.resumeWith(ResultKt.createFailure(th));
            throw th;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final long packFloat(float value, long typeBits) {
        long j = typeBits;
        long lowLong = Float.floatToRawIntBits(value);
        // floatToRawIntBits returns an int that sign-extends when widened, so the mask is needed:
        // -1.0f becomes 0xFFFFFFFFBF800000, masking keeps 0xBF800000 and leaves the tag bits from
        // typeBits untouched.
        long arranged = lowLong & 4294967295L;
        UnitKind[] kinds = oe7.b;
        return j | arranged;
    }

    public static final long packInt(int value) {
        // Setting bit 32 gives a nonzero tag, so results pass checkSpecified; for example,
        // packInt(2) packs 2.0f as 0x140000000. The int widens to float, so magnitudes above 2^24
        // can round.
        long j = 4294967296L;
        return packFloat(value, j);
    }

    public static int decodeZigZag(int value) {
        // The low bit selects the sign and the rest is the magnitude: 3 gives -1 ^ 1 = -2, and 4
        // gives 0 ^ 2 = 2.
        return -(value & 1) ^ (value >>> 1);
    }

    public static final long packDouble(double d) {
        long j = 4294967296L;
        // The double is narrowed to float before packing, so any precision beyond float is lost.
        return packFloat((float) d, j);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
