/*
 * Supplies a new object on each get call, chosen by kind: 0 builds a SessionEventPublisher from
 * the holder's value as a Provider3, and any other kind builds a MetaDataConfig from it as a
 * Context. A holder value of the wrong type fails with ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory4 implements ExtendedCallback2 {
    public final int kind;
    public final ListenerHolder holder;

    public ServiceFactory4(final ListenerHolder holder, final int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        final int kind = this.kind;
        final ListenerHolder holder = this.holder;
        switch (kind) {
            case 0: {
                return new SessionEventPublisher((Provider3)holder.value);
            }
            default: {
                return new MetaDataConfig((Context)holder.value);
            }
        }
    }
}
