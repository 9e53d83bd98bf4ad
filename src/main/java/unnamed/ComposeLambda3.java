/*
 * Builds a two-level composable body. Mode 0 wraps a mode-1 copy of itself in the default app
 * theme. Mode 1 reads the boolean state, remembers a callback and a list handler, and renders the
 * contents through ComposeFunctions.render. Both modes skip their group when the composer declines
 * to execute. Both instances share the same state, contents list and fragment.
 */
package unnamed;

import java.util.List;

public final class ComposeLambda3 implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke: 0 for the themed wrapper, and any other value for the content
     * body.
     */
    public final int mode;
    public final ObservableState state;
    public final List contents;
    public final AppAgendaFragment parameters;

    public ComposeLambda3(ObservableState state, List list, AppAgendaFragment appAgendaFragment, int i) {
        this.mode = i;
        this.state = state;
        this.contents = list;
        this.parameters = appAgendaFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AppAgendaFragment appAgendaFragment = this.parameters;
        ObservableState mutableState = this.state;
        switch (this.mode) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // The flags are split into their low bit and a test of whether the two low bits
                // equal 2. From these, the composer decides whether to compose or to skip the
                // group.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    AppTheme.DEFAULT.Content(ComposableLambdas.composableLambda(-376582900, new ComposeLambda3(mutableState, this.contents, appAgendaFragment, 1), composerImpl), composerImpl, 54);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            default:
                UiComposer composer2 = (UiComposer) obj;
                int intValue2 = (Integer) obj2;
                UiComposerImpl composerImpl2 = (UiComposerImpl) composer2;
                if (composerImpl2.shouldExecute(1 & intValue2, (intValue2 & 3) != 2)) {
                    boolean booleanValue = (Boolean) mutableState.getValue();
                    int i = appAgendaFragment.loadCount;
                    boolean changed = composerImpl2.changed(mutableState);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    SlotMarker empty = ComposerKeys.EMPTY;
                    // A new RememberedState is stored only when the state object changed or
                    // nothing was remembered yet, so recompositions reuse the same callback.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new RememberedState(mutableState, 0);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    NoArgCallback function0 = (NoArgCallback) rememberedValue;
                    boolean changedInstance = composerImpl2.changedInstance(appAgendaFragment);
                    List contents = this.contents;
                    // The bitwise ORs evaluate all three change checks rather than stopping at the
                    // first true one. The handler is rebuilt if the list, fragment or state
                    // changed.
                    boolean changed2 = composerImpl2.changed(contents) | changedInstance | composerImpl2.changed(mutableState);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new CompositeLambda(appAgendaFragment, contents, mutableState);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    // The load count passed here was read from the fragment before the remembered
                    // values were looked up.
                    ComposeFunctions.render(booleanValue, contents, null, i, function0, (kotlin.jvm.functions.Function1) rememberedValue2, composerImpl2, 0, 4);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
