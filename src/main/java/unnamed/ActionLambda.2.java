/*
 * Packages render arguments as a two-argument callback that, given a composer, forwards them to
 * ActionContent.render and returns the unit value.
 */
package unnamed;

public final class ActionLambda implements TwoArgCallback {
    public final boolean isEnabled;
    public final VoiceState state;
    public final String tag;
    public final NoArgCallback callback;

    public ActionLambda(boolean z, VoiceState alarmState, String str, NoArgCallback noArgCallback, int i) {
        this.isEnabled = z;
        this.state = alarmState;
        this.tag = str;
        this.callback = noArgCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        // The mode passed to render comes from the constant 1, not from the second argument.
        int modeOf = ModeHelper.modeOf(1);
        ActionContent.render(this.isEnabled, this.state, this.tag, this.callback, composer, modeOf);
        return UnitValue.INSTANCE;
    }
}
