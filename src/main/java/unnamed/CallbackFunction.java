/*
 * A composable lambda whose branch is chosen by kind. Kind 0 emits ComposeHelper content that
 * wraps a remembered kind-1 instance over the same scope. Any other kind reads the scope's toggle
 * state and renders ToggleContent with a remembered ScopeAction as its callback. Each branch skips
 * to the group end when the composer declines execution, and each returns the unit result.
 */
package unnamed;

public final class CallbackFunction implements Function22 {
    public final int kind;
    public final Scope2 scope;

    public CallbackFunction(Scope2 scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        Scope2 scope = this.scope;
        ComposeScope receiver = (ComposeScope) composerArg;
        int flags = (Integer) flagsArg;
        switch(kind) {
            case 0: {
                // When the low two bits equal 2 the composer may skip; bit 0 is passed along with
                // that decision.
                boolean shouldRun = (flags & 3) != 2;
                UiComposer composer = (UiComposer) receiver;
                if(composer.shouldExecute(flags & 1, shouldRun)) {
                    // A kind-1 instance over the same scope, remembered under a fixed key, becomes
                    // the content argument.
                    ComposeHelper.INSTANCE.content(ComposableLambdas.remember(-682700535, new CallbackFunction(scope, 1), composer), composer, 0x36);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                boolean shouldRun = (flags & 3) != 2;
                UiComposer composer = (UiComposer) receiver;
                if(composer.shouldExecute(flags & 1, shouldRun)) {
                    // The toggle value is read again on each run that executes, so the content
                    // gets the current state.
                    boolean checked = (Boolean) scope.toggleState.getValue();
                    boolean changed = composer.changed(scope);
                    Object action = composer.rememberedValue();
                    // Recreate the remembered callback when the scope changed or nothing is stored yet.
                    if(changed || action == RememberSentinel.EMPTY) {
                        // Otherwise the stored action is reused, so the same callback instance is
                        // kept while scope is unchanged.
                        action = new ScopeAction(scope, 24);
                        composer.updateRememberedValue(action);
                    }
                    ToggleContent.content(checked, (Callback0) action, null, composer, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
