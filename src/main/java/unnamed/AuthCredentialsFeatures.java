/*
 * Groups unrelated static helpers. There is a table of named feature versions built once in a
 * static initializer, a choice of handler by mode, argument checks that throw, and a UTF-8 byte
 * test. Two helpers cast the ComposerApi to ComposerEngine and read or update its hash, slots and
 * groups. rememberChildContext wraps its slot access in its own startGroup and endGroup calls.
 */
package unnamed;

public abstract class AuthCredentialsFeatures {

    public static final ApiFeature GET_SIGN_IN_INTENT_V2;
    public static final ApiFeature[] AUTH_CREDENTIALS_FEATURES;

    static {
        ApiFeature beginSignIn = new ApiFeature("auth_api_credentials_begin_sign_in", 9L);
        // Built before the array so that this same instance is both the field and the array's
        // second element. It carries the sign-out feature name at version 2.
        GET_SIGN_IN_INTENT_V2 = new ApiFeature("auth_api_credentials_sign_out", 2L);
        AUTH_CREDENTIALS_FEATURES = new ApiFeature[]{
                beginSignIn,
                GET_SIGN_IN_INTENT_V2,
                new ApiFeature("auth_api_credentials_authorize", 1L),
                new ApiFeature("auth_api_credentials_revoke_access", 1L),
                new ApiFeature("auth_api_credentials_save_password", 4L),
                new ApiFeature("auth_api_credentials_get_sign_in_intent", 6L),
                new ApiFeature("auth_api_credentials_save_account_linking_token", 3L),
                new ApiFeature("auth_api_credentials_get_phone_number_hint_intent", 3L)};
    }

    /**
     * Only mode 1 gives an AlternateModeHandler. Mode 0 and every other value, negatives included,
     * get a DefaultModeHandler.
     */
    public static ModeHandler handlerFor(int mode) {
        if (mode != 0) {
            if (mode != 1) {
                return new DefaultModeHandler();
            }
            return new AlternateModeHandler();
        }
        return new DefaultModeHandler();
    }

    // Folds the 64-bit compound key hash into an int.
    public static final int compositeKeyHash(ComposerApi composer) {
        ComposerEngine engine = (ComposerEngine) composer;
        long hash = engine.compoundKeyHash;
        // XORs the high 32 bits into the low 32 bits, then keeps the low half. For example, hash
        // 0x0000000100000002 becomes 0x0000000100000003, which the int cast turns into 3.
        return (int) (hash ^ hash >>> 32);
    }

    public static final void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }

    // UTF-8 continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes.
    public static boolean isNotContinuationByte(byte b) {
        // Example: 0xBF is -65 and returns false. 0xC0 (-64) and any ASCII byte (0..127) return
        // true.
        return b > -65;
    }

    public static final ChildContext rememberChildContext(ComposerApi composer) {
        ComposerEngine engine = (ComposerEngine) composer;
        // The group opened here must be closed by the endGroup(false) at the end, so any early
        // exit added between the two would leave the group unbalanced.
        engine.startGroup(206, ComposerKeys.contextGroupKey);
        if (engine.inserting) {
            InsertSupport.beginInsert(engine.insertWriter);
        }
        // A RememberedValue already in the slot is reused. Anything else, null included, leads to
        // a new entry, which is written back with updateSlot so later passes find it.
        Object slot = engine.nextSlot();
        RememberedValue remembered;
        if (slot instanceof RememberedValue) {
            remembered = (RememberedValue) slot;
        } else {
            remembered = null;
        }
        if (remembered == null) {
            remembered = new RememberedEntry(new ContextReference(new ChildContext(engine, engine.compoundKeyHash,
                    engine.collectingParameterInfo, engine.collectingSourceInfo, engine.composition.observerHolder)), -1);
            engine.updateSlot(remembered);
        }
        ValueHolder holder = remembered.value;
        ChildContext context = ((ContextReference) holder).context;
        LocalMap locals = engine.currentLocals();
        // The locals are reassigned on every call, not only when the context is created, so a
        // reused context always sees the engine's current locals.
        context.localsState.setValue(locals);
        engine.endGroup(false);
        return context;
    }

    public static void checkNonNegative(long value, String name) {
        if (value < 0L) {
            throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
        }
    }

    public static void checkNoRounding(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
