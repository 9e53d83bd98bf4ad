/*
 * Compose content shared by both kinds through one MutableState. The kind 0 body builds a kind 1
 * instance through rememberComposableLambda with a fixed key and renders it inside MaterialTheme.
 * The inner Switch reads the state on every composition and writes toggles back, so a change
 * recomposes it with the new value.
 */
package unnamed;

/**
 * One callback class serving two bodies, chosen by kind: 0 wraps the content in a nested kind 1
 * instance (inside the material theme), anything else is a Switch showing and setting the state's
 * boolean.
 */
public final class ThemedSwitchContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.MutableState state;
    public final int kind;

    public ThemedSwitchContent(androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit;
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = ((Integer) obj2).intValue();
                // When the low two bits of the change flags are 2 and the composer is skipping, no
                // input changed and the whole group is skipped.
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    // The nested kind 1 lambda captures the same state object, so the switch
                    // inside the theme reads and writes the value this instance holds.
                    androidx.compose.material3.MaterialThemeKt.MaterialTheme(null, null, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1884387098, true, new ThemedSwitchContent(state, 1), composer, 54), composer, 0, 7);
                } else {
                    composer.skipToGroupEnd();
                }
                unit = kotlin.Unit.INSTANCE;
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int flags2 = ((Integer) obj2).intValue();
                if ((flags2 & 3) != 2 || !composer2.getSkipping()) {
                    boolean booleanValue = ((Boolean) state.getValue()).booleanValue();
                    // The change callback is rebuilt only when the state instance changes or the
                    // slot is empty, so each recomposition passes the Switch the same lambda.
                    boolean changedInstance = composer2.changedInstance(state);
                    Object nextSlot = composer2.rememberedValue();
                    if (changedInstance || nextSlot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Writing the new checked value into state triggers recomposition, and the
                        // Switch then shows it.
                        nextSlot = (kotlin.jvm.functions.Function1) checked -> { state.setValue(checked); return kotlin.Unit.INSTANCE; };
                        composer2.updateRememberedValue(nextSlot);
                    }
                    // The Switch gets the value read at the start of this composition together
                    // with the remembered callback.
                    androidx.compose.material3.SwitchKt.Switch(booleanValue, (kotlin.jvm.functions.Function1) nextSlot, null, null, false, null, null, composer2, 0, 124);
                } else {
                    composer2.skipToGroupEnd();
                }
                unit = kotlin.Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
