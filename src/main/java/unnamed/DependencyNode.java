/*
 * Dependency whose kind is 2 when its owner is a ParentNode and 3 otherwise. Resolving it stores
 * the value once and notifies each registered dependent.
 */
package unnamed;

import java.util.ArrayList;

public class DependencyNode extends DependencyBase {
    public int auxValue;

    public DependencyNode(DependencyOwner dependencyOwner) {
        super(dependencyOwner);
        if (dependencyOwner instanceof ParentNode) {
            kind = 2;
        } else {
            kind = 3;
        }
    }

    @Override // unnamed.DependencyBase
    public final void resolve(int value) {
        // Later calls are ignored, so the value never changes after the first call and listeners
        // fire at most once.
        if (!resolved) {
            resolved = true;
            this.value = value;
            ArrayList dependents = this.dependents;
            int size = dependents.size();
            for (int i = 0; i < size; i++) {
                DependencyListener d = (DependencyListener) dependents.get(i);
                d.onResolved(d);
            }
        }
    }
}
