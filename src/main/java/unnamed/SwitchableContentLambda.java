/*
 * Supplies Compose content for two switches on a notification settings screen, selected by index.
 * Indexes 0 and 1 wrap the app theme around a remembered lambda of this same class with index 2 or
 * 3. Index 2 draws the silent-notifications switch, and any other index draws the auto-clear
 * switch. Each switch reads its value from the fragment's state and writes changes back to both
 * that state and the stored preferences.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchableContentLambda implements Function2 {
    /**
     * 0 and 1 select the theme wrappers, 2 the silent switch; any other value falls to the
     * auto-clear switch.
     */
    public final int index;
    public final NotificationSettingsFragment fragment;

    public SwitchableContentLambda(NotificationSettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object receiver, Object param) {
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        NotificationSettingsFragment fragment = this.fragment;
        Composer node = (Composer) receiver;
        int changed = (Integer) param;
        // Cases 0 and 1 host the bodies of cases 2 and 3
        switch (index) {
            case 0: {
                // The body is skipped only when the low two bits equal 2 and the composer is
                // skipping; for example changed = 6 gives 6 & 3 = 2, so skipToGroupEnd runs, while
                // changed = 1 gives 1 and the body always runs.
                boolean hasChanges = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composer = node;
                if (hasChanges || !composer.getSkipping()) {
                    // The inner lambda is remembered under a fixed key so recompositions reuse it;
                    // the two wrappers use different keys so their remembered slots stay separate.
                    AppTheme.COMPAT.Content(ComposableLambdaKt.rememberComposableLambda(1895792444, true, new SwitchableContentLambda(fragment, 2), composer, 54), composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                boolean hasChanges = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composer = node;
                if (hasChanges || !composer.getSkipping()) {
                    AppTheme.COMPAT.Content(ComposableLambdaKt.rememberComposableLambda(-46386021, true, new SwitchableContentLambda(fragment, 3), composer, 54), composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                boolean hasChanges = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composer = node;
                if (hasChanges || !composer.getSkipping()) {
                    boolean enabled = (Boolean) fragment.silentPending.getValue();
                    boolean changedFragment = composer.changed(fragment);
                    Object rememberedValue = composer.rememberedValue();
                    // The callback is rebuilt only when the fragment reference changed or nothing
                    // was stored yet (the empty marker); otherwise the stored callback is reused
                    // across recompositions.
                    if (changedFragment || rememberedValue == empty) {
                        // Switch change: show it and store it as the silent-notifications setting.
                        rememberedValue = (Function1) checked -> {
                            fragment.silentPending.setValue(checked);
                            fragment.prefsHelper.storeNotificationSilent((Boolean) checked);
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(rememberedValue);
                    }
                    CoroutineLauncher.AccentThemedSurface(enabled, (Function1) rememberedValue, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Reached for index 3 and for any index other than 0, 1 or 2.
            default: {
                boolean hasChanges = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composer = node;
                if (hasChanges || !composer.getSkipping()) {
                    boolean visible = (Boolean) fragment.autoClearState.getValue();
                    boolean changedFragment = composer.changed(fragment);
                    Object rememberedValue = composer.rememberedValue();
                    // Mirrors the silent switch, but both the shown value and the write-back use
                    // autoClearState and the auto-clear preference.
                    if (changedFragment || rememberedValue == empty) {
                        // Switch change: show it and store it as the auto-clear setting.
                        rememberedValue = (Function1) checked -> {
                            fragment.autoClearState.setValue(checked);
                            fragment.prefsHelper.storeNotificationAutoClear((Boolean) checked);
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(rememberedValue);
                    }
                    CoroutineLauncher.AccentThemedSurface(visible, (Function1) rememberedValue, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
