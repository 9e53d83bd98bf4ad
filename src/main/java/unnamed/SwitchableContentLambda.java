package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchableContentLambda implements Function2 {
    public final int index;
    public final NotificationSettingsFragment viewModel;

    public SwitchableContentLambda(NotificationSettingsFragment viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object receiver, Object param) {
        int index = this.index;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        NotificationSettingsFragment viewModel = this.viewModel;
        Composer node = (Composer) receiver;
        int changed = (Integer) param;
        // Cases 0 and 1 host the bodies of cases 2 and 3
        switch (index) {
            case 0: {
                boolean hasChanges = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composer = (Composer) node;
                if (hasChanges || !composer.getSkipping()) {
                    AppTheme.COMPAT.Content(ComposableLambdaKt.rememberComposableLambda(1895792444, true, new SwitchableContentLambda(viewModel, 2), composer, 54), composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                boolean hasChanges = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composer = (Composer) node;
                if (hasChanges || !composer.getSkipping()) {
                    AppTheme.COMPAT.Content(ComposableLambdaKt.rememberComposableLambda(-46386021, true, new SwitchableContentLambda(viewModel, 3), composer, 54), composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                boolean hasChanges = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composer = (Composer) node;
                if (hasChanges || !composer.getSkipping()) {
                    boolean enabled = (Boolean) viewModel.silentPending.getValue();
                    boolean changedViewModel = composer.changed(viewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedViewModel || rememberedValue == empty) {
                        // Switch change: show it and store it as the silent-notifications setting.
                        rememberedValue = (Function1) checked -> {
                            viewModel.silentPending.setValue(checked);
                            viewModel.prefsHelper.storeNotificationSilent((Boolean) checked);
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
            default: {
                boolean hasChanges = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composer = (Composer) node;
                if (hasChanges || !composer.getSkipping()) {
                    boolean visible = (Boolean) viewModel.autoClearState.getValue();
                    boolean changedViewModel = composer.changed(viewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedViewModel || rememberedValue == empty) {
                        // Switch change: show it and store it as the auto-clear setting.
                        rememberedValue = (Function1) checked -> {
                            viewModel.autoClearState.setValue(checked);
                            viewModel.prefsHelper.storeNotificationAutoClear((Boolean) checked);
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
