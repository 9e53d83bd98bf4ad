/*
 * Replays a composable call by calling SettingsFactory.create again with the saved arguments and
 * the given composer.
 */
package unnamed;

public final class ContentLambda5 implements TwoArgCallback {
    public final ViewStateHolder state;
    public final String label;
    public final Flow modifier;
    public final ColorSet colors;
    public final Summarizer shape;
    public final float elevation;
    public final int flags;
    public final int changedFlags;

    public ContentLambda5(ViewStateHolder state, String label, Flow modifier, ColorSet colors, Summarizer shape, float elevation, int flags, int changedFlags) {
        this.state = state;
        this.label = label;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.elevation = elevation;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object keySet) {
        ((Integer) keySet).getClass();
        // Sets the low bit of the flags before updateChangedFlags processes them. The second set
        // of flags passes through unchanged.
        int updatedFlags = ChangedFlags.updateChangedFlags(flags | 1);
        SettingsFactory.create(state, label, modifier, colors, shape, elevation, (ComposeNode) composer, updatedFlags, changedFlags);
        return Unit.INSTANCE;
    }
}
