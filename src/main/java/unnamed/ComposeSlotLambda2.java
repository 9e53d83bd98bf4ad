/*
 * Composable callback whose behaviour depends on caseId, and both cases return Unit. Case 0
 * renders AppTheme.COMPAT content whose body is a new instance of this class with case 1 over the
 * same state. Case 1 reads the state's flagState and passes it, with a FontFallback callback
 * remembered in the composer, to CoroutineLauncher.content. Either case calls skipToGroupEnd when
 * shouldExecute reports no work.
 */
package unnamed;

public final /* synthetic */ class ComposeSlotLambda2 implements TwoArgCallback {
    public final /* synthetic */ int caseId;
    public final /* synthetic */ NewsPlaylistState state;

    public ComposeSlotLambda2(NewsPlaylistState newsPlaylistState, int i) {
        this.caseId = i;
        this.state = newsPlaylistState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        NewsPlaylistState newsPlaylistState = this.state;
        boolean mustRun = false;
        ComposeNode composeNode = (ComposeNode) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.caseId) {
            case 0:
                // mustRun stays false only when the two low flag bits equal 2, which lets
                // shouldExecute skip; flags 2 give false, flags 3 give true.
                if ((intValue & 3) != 2) {
                    mustRun = true;
                }
                int i = intValue & 1;
                Composer composer = (Composer) composeNode;
                if (composer.shouldExecute(i, mustRun)) {
                    AppTheme.COMPAT.Content(ComposableLambdaCreator.create(-406494279, new ComposeSlotLambda2(newsPlaylistState, 1), composer), composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                boolean mustRun2 = (intValue & 3) != 2;
                int i2 = intValue & 1;
                Composer composer2 = (Composer) composeNode;
                if (composer2.shouldExecute(i2, mustRun2)) {
                    boolean booleanValue = ((Boolean) newsPlaylistState.flagState.getValue()).booleanValue();
                    // A different state object forces a new FontFallback, so the cached callback
                    // never stays bound to an earlier state.
                    boolean changed = composer2.changed(newsPlaylistState);
                    Object remembered = composer2.rememberedValue();
                    // Create the callback once and cache it in the composition
                    if (changed || remembered == EmptyMarker.INSTANCE) {
                        remembered = new FontFallback(newsPlaylistState, 14);
                        composer2.updateRememberedValue(remembered);
                    }
                    CoroutineLauncher.content(booleanValue, (UnaryFunction) remembered, null, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
