package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The switches of the media player menu (MediaPlayerMenu): kind 0 auto play, 1 resume list,
 * 2 raise on speed, 3 the video warning, 4 notification access. Each shows its state; a change
 * does what a tap on its row does (MediaOptionClickListener of the same kind).
 */
public final class MediaOptionContent implements Function2<Composer, Integer, Unit> {
    public final MediaPlayerMenu fragment;
    public final int kind;

    public MediaOptionContent(MediaPlayerMenu fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        MutableState[] states = {fragment.autoPlayEnabled, fragment.resumeListEnabled, fragment.raiseOnSpeedEnabled,
                fragment.raiseOnSpeedEachEnabled, fragment.notificationAccessGranted};
        boolean checked = (Boolean) states[kind].getValue();
        Function1 onChange = value -> {
            new MediaOptionClickListener(fragment, kind).onClick(null);
            return Unit.INSTANCE;
        };
        CoroutineLauncher.AccentThemedSurface(checked, onChange, null, composer, 0);
        return Unit.INSTANCE;
    }
}
