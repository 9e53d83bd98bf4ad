/*
 * Holds the rule list and rotation binder taken from ad settings, together with the owning task
 * runner and a dirty flag that starts false.
 */
package unnamed;

import java.util.List;

public final class ChainState
{
    public final List items;
    public final TaskRunner2 owner;
    public final RotationBinder config;
    public boolean dirty;

    public ChainState(AdSettings settings, TaskRunner2 taskRunner)
    {
        List rules = settings.rules;
        this.items = rules;
        this.owner = taskRunner;
        this.config = settings.rotationBinder;
    }
}
