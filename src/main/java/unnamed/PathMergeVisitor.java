/*
 * Visitor over a node's children. It resolves each child against the matching override subtree and
 * writes any replaced child back into a shared result holder.
 */
package unnamed;

import java.util.HashMap;

public final class PathMergeVisitor extends ChildVisitor {
    public final OverrideTree pathLookup;
    public final HashMap overrides;
    public final MutableRef resultHolder;

    public PathMergeVisitor(OverrideTree overrideTree, HashMap hashMap, MutableRef mutableRef) {
        this.pathLookup = overrideTree;
        this.overrides = hashMap;
        this.resultHolder = mutableRef;
    }

    @Override
    public final void acceptTyped(NodeKey key, DataNode node) {
        DataNode resolveNode = NodeResolver.resolveNode(node, this.pathLookup.child(key), this.overrides);
        // This is an identity check, so only a child that resolution actually replaced rebuilds
        // the held node at that key's path.
        if (resolveNode != node) {
            this.resultHolder.value = ((DataNode) this.resultHolder.value).updateChild(new NodePath(key.value), resolveNode);
        }
    }
}
