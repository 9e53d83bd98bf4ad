package unnamed;

import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose content of PhoneKeypadFragment2's toggle: a Switch showing whether a number is dialled at once. It reads the fragment's
 * state, so a click on the row (which flips the state) redraws it; the Switch takes no clicks itself.
 */
public final class PhoneKeypadContent implements Function2<Composer, Integer, Unit> {
    public final PhoneKeypadFragment2 fragment;
    public final int kind;

    public PhoneKeypadContent(PhoneKeypadFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState state = fragment.autoDialEnabled;
            // 124: modifier, thumbContent, enabled, colors and interactionSource take their defaults.
            SwitchKt.Switch((Boolean) state.getValue(), null, null, null, false, null, null, composer, 0, 124);
        }
        return Unit.INSTANCE;
    }
}
