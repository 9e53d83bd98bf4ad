/*
 * Raises or lowers a depth counter on a target: kind 0 changes a UiComposer's nestingDepth, and
 * any other kind changes a DepthTracker's depth. The target must match its kind or the cast throws
 * ClassCastException. No bound is enforced, so only balanced increment and decrement calls keep
 * the count meaningful.
 */
package unnamed;

public final class Counter
{
    public final Object target;
    public final int kind;

    public Counter(Object object, int  i) {
        this.kind = i;
        this.target = object;
    }

    public final void increment() {
        switch (kind){
            case 0:{
                final UiComposer composer=(UiComposer)target;
                ++composer.nestingDepth;
                break;
            }
            default:{
                final DepthTracker tracker=(DepthTracker)target;
                ++tracker.depth;
                break;

            }
        }

    }

    public final void decrement() {
        switch (kind){
            case 0:{
                final UiComposer composer=(UiComposer)target;
                --composer.nestingDepth;
                break;
            }
            default:{
                final DepthTracker tracker=(DepthTracker)target;
                --tracker.depth;
                break;

            }
        }

    }
}
