/*
 * Fills platform accessibility info for one virtual node of a compose view. After the default
 * delegate runs, it hides the node when the helper asks and links it to the nearest qualifying
 * ancestor or to the host view. It then copies any before/after traversal order from the helper's
 * maps, preferring an embedded Android view when one matches the target id.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeAccessibilityDelegate extends BaseAccessibilityDelegate {
    public final ComposeViewOwner this$0;
    /**
     * The node being described; its semanticsId keys both traversal maps.
     */
    public final ValueCallbackHolder virtualNode;
    /**
     * Host view passed to setParent and to the virtual-id traversal calls.
     */
    public final ComposeViewOwner view;

    public NodeAccessibilityDelegate(ComposeViewOwner composeViewOwner, ValueCallbackHolder valueCallbackHolder, ComposeViewOwner composeViewOwner2) {
        super();
        this.this$0 = composeViewOwner;
        this.virtualNode = valueCallbackHolder;
        this.view = composeViewOwner2;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper infoWrapper) {
        AccessibilityNodeInfo info = infoWrapper.info;
        this.defaultDelegate.onInitializeAccessibilityNodeInfo(host, info);
        ComposeViewOwner owner = this.this$0;
        ComposeAccessibilityHelper helper = owner.accessibilityHelper;
        if (helper.shouldHideNodes()) {
            info.setVisibleToUser(false);
        }
        ValueCallbackHolder node = this.virtualNode;
        // walk up to the nearest ancestor that carries semantics
        ValueCallbackHolder parent = node.getParent();
        Integer parentId;
        while (true) {
            parentId = null;
            if (parent == null) {
                parent = null;
                break;
            }
            // The walk stops at the first ancestor whose nodes report has(8); running out of
            // parents leaves no ancestor.
            if (parent.nodes.has(8)) {
                break;
            }
            parent = parent.getParent();
        }
        if (parent != null) {
            parentId = parent.semanticsId;
        }
        // the root is reported as "no parent"
        if (parentId != null) {
            int rootId = owner.getSemanticsOwner().getRoot().id;
            if (parentId.intValue() == rootId) {
                parentId = -1;
            }
        } else {
            parentId = -1;
        }
        // The resolved id goes both into the wrapper and into setParent; -1 makes the host view
        // itself the parent.
        int parentVirtualId = infoWrapper.parentId = parentId;
        ComposeViewOwner view = this.view;
        info.setParent(view, parentVirtualId);
        int nodeId = node.semanticsId;
        int beforeId = helper.idToBeforeMap.get(nodeId);
        // -1 is read as no traversal entry for this node.
        if (beforeId != -1) {
            // A matching embedded Android view is linked directly; otherwise the target is
            // addressed as a virtual child of the host.
            EmbeddedViewHolder holder = ViewHolderLookup.findViewHolder(owner.getAndroidViewsHandler$ui(), beforeId);
            if (holder != null) {
                info.setTraversalBefore(holder);
            } else {
                info.setTraversalBefore(view, beforeId);
            }
            ComposeViewOwner.addTraversalExtra(owner, nodeId, info, helper.beforeExtraKey);
        }
        int afterId = helper.idToAfterMap.get(nodeId);
        if (afterId != -1) {
            EmbeddedViewHolder holder = ViewHolderLookup.findViewHolder(owner.getAndroidViewsHandler$ui(), afterId);
            if (holder != null) {
                info.setTraversalAfter(holder);
            } else {
                info.setTraversalAfter(view, afterId);
            }
            ComposeViewOwner.addTraversalExtra(owner, nodeId, info, helper.afterExtraKey);
        }
    }
}
