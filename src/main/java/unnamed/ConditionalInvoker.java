/*
 * Adapts a CalendarWidgetComposable to a two-argument callback: the first argument is cast to
 * ComposeScope, and the second must be an Integer.
 */
package unnamed;

public final class ConditionalInvoker implements TwoArgCallback {
    public final int kind;
    public final CalendarWidgetComposable owner;

    public ConditionalInvoker(CalendarWidgetComposable composable, int flags, int kind) {
        this.kind = kind;
        this.owner = composable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        vo7 unit = vo7.a;
        CalendarWidgetComposable owner = this.owner;
        ComposeScope composeScope = (ComposeScope) obj;
        ((Integer) obj2).intValue();
        // Each kind renders the owner with ChangeFlags.of(1) and returns vo7.a.
        switch (i) {
            case 0:
                int changed = ChangeFlags.of(1);
                owner.render(composeScope, changed);
                return unit;
            default:
                int aChanged = ChangeFlags.of(1);
                owner.render(composeScope, aChanged);
                return unit;
        }
    }
}
