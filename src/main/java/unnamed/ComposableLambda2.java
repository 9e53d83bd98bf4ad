/*
 * Composable callback whose caseId picks between two bodies. Case 0 wraps a remembered instance of
 * this class with caseId 1 in ContentWrapper. Case 1 reads a boolean state and launches a
 * remembered CompositeLambda built from the same state, onBack and content.
 */
package unnamed;

public final class ComposableLambda2 implements TwoArgCallback {
    public final int caseId;
    public final MapStateFlow state;
    public final UnaryFunction onBack;
    public final ContentLambda content;

    public ComposableLambda2(MapStateFlow state, UnaryFunction onBack, ContentLambda content, int i) {
        this.caseId = i;
        this.state = state;
        this.onBack = onBack;
        this.content = content;
    }

    @Override // unnamed.TwoArgCallback
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int value = (Integer) obj2;
        switch (this.caseId) {
            case 0: {
                // shouldRun is false only when the low two bits equal 2: a value of 2 or 6 gives
                // false, while 3 gives true.
                boolean shouldRun = (value & 3) != 2;
                DefaultComposer composerImpl = (DefaultComposer) composer;
                if (composerImpl.shouldExecute(value & 1, shouldRun)) {
                    // The nested lambda shares all three captures but uses caseId 1, so it runs
                    // the launch body below.
                    ContentWrapper.INSTANCE.wrap(ComposableLambdaCreator.rememberComposableLambda(-483465915, new ComposableLambda2(this.state, this.onBack, this.content, 1), composerImpl), composerImpl, 54);
                } else {
                    // When execution is declined, the group is skipped.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean shouldRun = (value & 3) != 2;
                DefaultComposer composerImpl = (DefaultComposer) composer;
                if (composerImpl.shouldExecute(value & 1, shouldRun)) {
                    boolean loaded = (Boolean) this.state.getValue();
                    boolean changed = composerImpl.changed(this.state) | composerImpl.changed(this.onBack) | composerImpl.changedInstance(this.content);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // The CompositeLambda is rebuilt only when an input changed or nothing was
                    // remembered yet, so the same instance otherwise survives recomposition.
                    if (changed || rememberedValue == EmptyMarker.INSTANCE) {
                        rememberedValue = new CompositeLambda(this.state, this.onBack, this.content, 9);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    // The launch receives the state's boolean as read during this pass.
                    CoroutineLauncher.launch(loaded, (UnaryFunction) rememberedValue, null, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
