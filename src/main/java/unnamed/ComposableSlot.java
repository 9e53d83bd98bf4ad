/*
 * Holds the arguments of one ButtonSlots.render call so that the call can be run again later.
 * invoke takes a composer and a changed value. It does nothing with the changed value except a
 * null check, then calls render with the stored fields and the given composer, and returns Unit.
 */
package unnamed;

public final class ComposableSlot implements TwoArgCallback {

    public final Function0 onClick;
    public final TransformedValue onClickLabel;
    public final boolean enabled;
    public final ElementModifier modifier;
    public final Scheduler shape;
    public final ComposableLambda content;
    public final int $changed;
    public final int $changed1;

    public ComposableSlot(Function0 onClick, TransformedValue onClickLabel, boolean enabled, ElementModifier modifier,
            Scheduler shape, ComposableLambda content, int $changed, int $changed1) {
        this.onClick = onClick;
        this.onClickLabel = onClickLabel;
        this.enabled = enabled;
        this.modifier = modifier;
        this.shape = shape;
        this.content = content;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeNode $composer = (ComposeNode) composerArg;
        ((Integer) changedArg).getClass();
        // The stored $changed gets its lowest bit set before it goes through ChangedFlags.update,
        // while $changed1 is passed on unchanged.
        int changed = ChangedFlags.update($changed | 1);
        ButtonSlots.render(onClick, this.onClickLabel, this.enabled, this.modifier, shape, content, $composer, changed,
                $changed1);
        return Unit.INSTANCE;
    }
}
