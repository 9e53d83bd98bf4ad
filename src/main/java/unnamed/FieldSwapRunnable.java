/*
 * Runnable that acts on a SwapTarget according to mode: mode 0 promotes the pending value to
 * current, and every other mode clears pending. The constructor rejects a null target in each
 * branch.
 */
package unnamed;

import j$.util.Objects;

public final class FieldSwapRunnable
    implements Runnable
{

    public final SwapTarget target;
    public final int mode;

    public FieldSwapRunnable(SwapTarget swapTarget, int i)
    {
        mode = i;
        switch(i) {
            default:
                Objects.requireNonNull(swapTarget);
                target = swapTarget;
                return;

            case 0:
                Objects.requireNonNull(swapTarget);
                target = swapTarget;
                return;

            case 1:
                Objects.requireNonNull(swapTarget);
                target = swapTarget;
                return;
        }
    }

    @Override
    public final void run()
    {
        switch(mode) {
            default:
                target.pending = null;
                return;

            case 0:
                // Pending is not cleared after the copy, so current and pending refer to the same
                // value until a clearing run.
                target.current = target.pending;
                return;

            case 1:
                target.pending = null;
                return;
        }
    }
}
