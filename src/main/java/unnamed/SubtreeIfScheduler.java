/*
 * Schedules a deferred task on a Compose view owner, and walks a modifier-node tree calling
 * visitors. scheduleVisit queues at most one TargetAction while isScheduled stays true.
 * visitSubtreeIf walks the nodes below an attached node, depth first, using an explicit stack. It
 * only follows nodes whose kind bits include 32, and calls the visitor of each ScheduledNode it
 * reaches.
 */
package unnamed;

public final class SubtreeIfScheduler {
    public TaskBucket semanticsPending;
    public TaskBucket layoutPending;
    public TaskBucket drawPending;
    public boolean isScheduled;
    public final ComposeViewOwner owner;
    public TaskBucket pointerPending;

    public SubtreeIfScheduler(ComposeViewOwner ownerImpl) {
        this.owner = ownerImpl;
    }

    public final void scheduleVisit() {
        // The flag prevents repeat queuing. Further calls add nothing until isScheduled is cleared
        // again, and contains guards against an equal task already being queued.
        if (!this.isScheduled) {
            this.isScheduled = true;
            TargetAction task = new TargetAction(this, 4);
            TaskBucket tasks = this.owner.pendingTasks;
            if (!tasks.contains(task)) {
                tasks.add(task);
            }
        }
    }

    public static void visitSubtreeIf(BaseModifierNode baseModifierNode, VisitPredicate predicate) {
        // Precondition: the node's head must be attached, or Assertions3.fail is called.
        if (!baseModifierNode.head.isAttached) {
            Assertions3.fail("visitSubtreeIf called on an unattached node");
        }
        ObjectArrayList2 stack = new ObjectArrayList2(new BaseModifierNode[16]);
        BaseModifierNode head = baseModifierNode.head;
        BaseModifierNode firstChild = head.child;
        // Starts from the head's child when there is one; otherwise the head goes through
        // TraversalUtils.push.
        if (firstChild == null) {
            TraversalUtils.push(stack, head);
        } else {
            stack.add(firstChild);
        }
        outer:
        while (stack.size != 0) {
            BaseModifierNode node = (BaseModifierNode) stack.removeAt(stack.size - 1);
            // aggregateKindSet lets the walk skip any node with no bit-32 node in it or below it.
            if ((node.aggregateKindSet & 32) != 0) {
                for (BaseModifierNode current = node; current != null && current.isAttached; current = current.child) {
                    if ((current.kindSet & 32) != 0) {
                        BaseModifierNode candidate = current;
                        ObjectArrayList2 branches = null;
                        while (candidate != null) {
                            if (candidate instanceof ScheduledNode) {
                                // a matching node stops the descent into this subtree
                                if (((ScheduledNode) candidate).getVisitor().visit(predicate)) {
                                    continue outer;
                                }
                            } else if ((candidate.kindSet & 32) != 0 && (candidate instanceof ChildContainer)) {
                                // A container with exactly one bit-32 child keeps walking in place
                                // without allocating. Further children create the branches list,
                                // which also receives the first child.
                                int i2 = 0;
                                for (BaseModifierNode child = ((ChildContainer) candidate).children; child != null; child = child.child) {
                                    if ((child.kindSet & 32) != 0) {
                                        i2++;
                                        if (i2 == 1) {
                                            candidate = child;
                                        } else {
                                            if (branches == null) {
                                                branches = new ObjectArrayList2(new BaseModifierNode[16]);
                                            }
                                            if (candidate != null) {
                                                branches.add(candidate);
                                                candidate = null;
                                            }
                                            branches.add(child);
                                        }
                                    }
                                }
                                if (i2 == 1) {
                                    continue;
                                }
                            }
                            // Moves on to the next saved branch; a null candidate ends the inner
                            // loop.
                            candidate = TraversalUtils.pop(branches);
                        }
                    }
                }
            }
            // Reached unless a visit returned true, which skips this step through continue outer.
            TraversalUtils.push(stack, node);
        }
    }
}
