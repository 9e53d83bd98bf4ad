package unnamed;

import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose content of the service guide menu's toggles: kind 0 shows whether car media pauses for
 * a guide, kind 1 whether new notifications are guided. The row click (GuideClickListener) flips
 * the state, so the Switch takes no clicks itself.
 */
public final class GuideContent implements Function2<Composer, Integer, Unit> {
    public final ServiceGuideFragment fragment;
    public final int kind;

    public GuideContent(ServiceGuideFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState state = kind == 0 ? fragment.pauseCarMedia : fragment.guideNewNotifications;
            // 124: modifier, thumbContent, enabled, colors and interactionSource take their defaults.
            SwitchKt.Switch((Boolean) state.getValue(), null, null, null, false, null, null, composer, 0, 124);
        }
        return Unit.INSTANCE;
    }
}
