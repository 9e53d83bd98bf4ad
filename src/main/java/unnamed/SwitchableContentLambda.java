package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableContentLambda implements Function2 {
    public final int index;
    public final ContentViewModel viewModel;

    public SwitchableContentLambda(ContentViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object receiver, Object param) {
        int index = this.index;
        ModeConstant empty = EmptyMarker.INSTANCE;
        Unit unit = Unit.INSTANCE;
        ContentViewModel viewModel = this.viewModel;
        ComposeNode node = (ComposeNode) receiver;
        int changed = (Integer) param;
        // Cases 0 and 1 host the bodies of cases 2 and 3
        switch (index) {
            case 0: {
                boolean hasChanges = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composer = (Composer) node;
                if (composer.shouldExecute(forceFlag, hasChanges)) {
                    ContentContainer.DEFAULT.Content(ActPackage.create(1895792444, new SwitchableContentLambda(viewModel, 2), composer), composer, 54);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 1: {
                boolean hasChanges = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composer = (Composer) node;
                if (composer.shouldExecute(forceFlag, hasChanges)) {
                    ContentContainer.DEFAULT.Content(ActPackage.create(-46386021, new SwitchableContentLambda(viewModel, 3), composer), composer, 54);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 2: {
                boolean hasChanges = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composer = (Composer) node;
                if (composer.shouldExecute(forceFlag, hasChanges)) {
                    boolean enabled = (Boolean) viewModel.enabledState.getValue();
                    boolean changedViewModel = composer.changed(viewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedViewModel || rememberedValue == empty) {
                        rememberedValue = new ViewModelCallback(viewModel, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    CoroutineLauncher.launch(enabled, (ActionCallback) rememberedValue, null, composer, 0);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            default: {
                boolean hasChanges = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composer = (Composer) node;
                if (composer.shouldExecute(forceFlag, hasChanges)) {
                    boolean visible = (Boolean) viewModel.visibleState.getValue();
                    boolean changedViewModel = composer.changed(viewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedViewModel || rememberedValue == empty) {
                        rememberedValue = new ViewModelCallback(viewModel, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    CoroutineLauncher.launch(visible, (ActionCallback) rememberedValue, null, composer, 0);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
        }
    }
}
