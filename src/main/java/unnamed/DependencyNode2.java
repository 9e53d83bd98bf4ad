/*
 * Base node in a dependency graph that subscribes through a NodeRegistry. The registry maps each
 * node to a list of subscribers. Subclasses supply the key, the node lookup and the connection and
 * event handling. unsubscribe runs at most once per node and removes it from the registry's lists
 * under the lock on that map.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DependencyNode2 {
    public final AtomicBoolean attached = new AtomicBoolean(false);
    public boolean disposed = false;
    public NodeRegistry registry;

    public final void unsubscribe() {
        // The flag flips from false to true only once, so any second or concurrent call returns
        // here without touching the registry.
        if (!this.attached.compareAndSet(false, true)) {
            return;
        }
        NodeRegistry registry = this.registry;
        if (registry == null) {
            return;
        }
        synchronized (registry.subscriptions) {
            List list = (List) registry.subscriptions.get(this);
            int i = 0;
            if (list != null) {
                int i2 = 0;
                while (true) {
                    if (i2 >= list.size()) { i2 = 0; break; }
                    // Only the first entry that is this exact object is removed, because the
                    // comparison is by reference.
                    if (list.get(i2) == this) {
                        list.remove(i2);
                        i = 1;
                        break;
                    }
                    i2++;
                }
                // An empty list is dropped, so the map never keeps a key with no subscribers.
                if (list.isEmpty()) {
                    registry.subscriptions.remove(this);
                }
            }
            // The condition passes if this node was found in its own list, or if it was not found
            // and is not disposed.
            Checks.checkState(i != 0 || !this.disposed);
            // A non-default key also ties this node to the node resolved from the key's value, so
            // it is removed from that node's list as well.
            if (!getKey().isDefault()) {
                DependencyNode2 keyNode = resolveNode(NodeKey.of(getKey().value));
                List subscribers = (List) registry.subscriptions.get(keyNode);
                if (subscribers != null) {
                    int i3 = 0;
                    while (true) {
                        if (i3 >= subscribers.size()) break;
                        if (subscribers.get(i3) == this) {
                            subscribers.remove(i3);
                            break;
                        }
                        i3++;
                    }
                    if (subscribers.isEmpty()) {
                        registry.subscriptions.remove(keyNode);
                    }
                }
            }
        }
        // Clearing the registry comes after the lock is released. Later calls already stop at the
        // flag check.
        this.registry = null;
    }

    public abstract DependencyNode2 resolveNode(NodeKey key);

    public abstract Connection createConnection(ChangeRecord change, NodeKey key);

    public abstract void handleEvent(NodeEvent event);

    public abstract void acceptConnection(Connection connection);

    public abstract NodeKey getKey();

    public abstract boolean canAttachTo(DependencyNode2 target);

    public abstract boolean supportsType(int keyType);
}
