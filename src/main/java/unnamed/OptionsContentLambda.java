package unnamed;


import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The notification speed limit picker of NotificationSettingsFragment (its
 * compose_notify_speed_limit content): while the fragment's silentState flag is set (a tap on the
 * speed limit row sets it), a dialog lists [options] with the stored one checked; a tap hands the
 * position to ComposeLambdaCapture case 21 (stores it, shows its label, closes the dialog),
 * dismissing just closes it.
 */
public final class OptionsContentLambda implements Function2<Composer, Integer, Unit> {
    public final NotificationSettingsFragment fragment;
    public final List<String> options;
    public final int kind;

    public OptionsContentLambda(NotificationSettingsFragment fragment, List<String> options, int kind) {
        this.fragment = fragment;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        composer.startReplaceGroup(1350660122);
        if (Boolean.TRUE.equals(fragment.silentState.getValue())) {
            // The stored speed limit starts checked.
            com.dradabex.extension.preference.NotifyPrefs prefs = fragment.prefsHelper;
            ChoiceDialog.showChoices(composer, fragment.silentState, options, prefs != null ? prefs.loadNotificationSpeedLimit() : 0,
                    new ComposeLambdaCapture(21, fragment, options));
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
