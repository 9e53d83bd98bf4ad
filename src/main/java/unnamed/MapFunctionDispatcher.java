/*
 * Two-argument callback whose behaviour is chosen by the case number given at construction; each
 * case casts its arguments to the types it expects. Cases 0 and 1 update a layout node from
 * composition locals or a new modifier. Cases 3, 5 and 6 fold context elements into an accumulated
 * context. Cases 8 to 28 forward to ground-overlay and input-handler helper functions, and the
 * rest build small value lists or return a value unchanged. Cases 0 to 2 return the shared unit
 * value, and an argument of the wrong type fails with ClassCastException.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import com.google.maps.android.compose.GroundOverlayKt;
import com.google.maps.android.compose.GroundOverlayNode;
import com.google.maps.android.compose.GroundOverlayPosition;
import com.google.maps.android.compose.InputHandlerKt;
import com.google.maps.android.compose.InputHandlerNode;

public final class MapFunctionDispatcher implements TwoArgCallback
{

    /**
     * Selects the branch in invoke; every value above 28 takes the default branch.
     */
    public final int caseId;

    public MapFunctionDispatcher(int caseIndex)
    {
        this.caseId = caseIndex;
    }

    @Override
    public final Object invoke(Object a, Object b)
    {
        int caseId = this.caseId;
        UnitValue unit = UnitValue.INSTANCE;
        switch (caseId)
        {
            case 0:
            {
                // Copies density, layout direction and view configuration from the new local map
                // onto the node, then invalidates the chain's nodes that carry kind bit 0x8000.
                UiNodeHandle modifierNode = (UiNodeHandle)a;
                LocalValueMap compositionLocalMap = (LocalValueMap)b;
                ValueCallbackHolder lazyLayoutItemProvider = (ValueCallbackHolder)modifierNode;
                lazyLayoutItemProvider.compositionLocalMap = compositionLocalMap;
                NodeChain head = lazyLayoutItemProvider.nodes;
                ProvidableLocal l = UiCompositionLocals.LOCAL_DENSITY;
                PersistentLocalValueMap localValues = (PersistentLocalValueMap)compositionLocalMap;
                lazyLayoutItemProvider.setDensity((Density3)UploadStore.read(localValues, l));
                ProvidableLocal l2 = UiCompositionLocals.LOCAL_LAYOUT_DIRECTION;
                LayoutDirection layoutDirection = (LayoutDirection)UploadStore.read(localValues, l2);
                // Only a real change of layout direction triggers work. It invalidates
                // measurements, then the parent's layers, or the owner view when there is no
                // parent, then semantics. Finally each node from the head down the child links
                // gets onLayoutDirectionChange.
                if (lazyLayoutItemProvider.layoutDirection != layoutDirection)
                {
                    lazyLayoutItemProvider.layoutDirection = layoutDirection;
                    lazyLayoutItemProvider.invalidateMeasurements();
                    ValueCallbackHolder parent = lazyLayoutItemProvider.getParent();
                    if (parent != null)
                    {
                        parent.invalidateLayers();
                    }
                    else
                    {
                        LayoutOwner owner = lazyLayoutItemProvider.owner;
                        if (owner != null)
                        {
                            ((OwnerView)owner).invalidate();
                        }
                    }
                    lazyLayoutItemProvider.invalidateSemantics();
                    BaseModifierNode first = (BaseModifierNode)head.headNode;
                    for (BaseModifierNode current = first; current != null; current = current.child)
                    {
                        current.onLayoutDirectionChange();
                    }
                }
                ProvidableLocal l6 = UiCompositionLocals.LOCAL_VIEW_CONFIGURATION;
                lazyLayoutItemProvider.setViewConfiguration((UiViewConfiguration)UploadStore.read(localValues, l6));
                BaseModifierNode node2 = (BaseModifierNode)head.headNode;
                // The walk runs only when the head's aggregateKindSet has bit 0x8000, and it stops
                // at the first node whose aggregateKindSet lacks the bit.
                if ((node2.aggregateKindSet & 0x8000) != 0)
                {
                    for (BaseModifierNode currentNode = node2; currentNode != null; currentNode = currentNode.child)
                    {
                        if ((currentNode.kindSet & 0x8000) != 0)
                        {
                            // Depth-first visit of this node and its delegates. A single matching
                            // delegate is followed directly. Two or more are pushed onto
                            // mutableVector, which is created lazily with room for 16, and popped
                            // one by one. The walk ends when the pop yields null.
                            BaseModifierNode pending = currentNode;
                            ObjectArrayList2 mutableVector = null;
                            while (pending != null)
                            {
                                // Element nodes invalidate the node they wrap when it is attached,
                                // and otherwise set its pendingUpdate flag.
                                if (pending instanceof ModifierNodeElement)
                                {
                                    BaseModifierNode element = pending.node;
                                    if (element.isAttached) {
                                        NodeInvalidation.invalidate(element);
                                    }
                                    else
                                    {
                                        element.pendingUpdate = true;
                                    }
                                }
                                else if (((pending.kindSet & 0x8000) != 0) && (pending instanceof DelegatingModifierNode))
                                {
                                    DelegatingModifierNode nodeChild = (DelegatingModifierNode)pending;
                                    int count = 0;
                                    BaseModifierNode child = nodeChild.delegate;
                                    while (child != null)
                                    {
                                        if ((child.kindSet & 0x8000) != 0)
                                        {
                                            count++;
                                            // The first matching delegate is held in pending; when
                                            // a second one appears, pending moves onto the stack
                                            // along with it, so none is dropped.
                                            if (count == 1)
                                            {
                                                pending = child;
                                            }
                                            else
                                            {
                                                if (mutableVector == null)
                                                {
                                                    mutableVector = new ObjectArrayList2(new BaseModifierNode[16]);
                                                }
                                                if (pending != null)
                                                {
                                                    mutableVector.add(pending);
                                                    pending = null;
                                                }
                                                mutableVector.add(child);
                                            }
                                        }
                                        child = child.child;
                                    }
                                    // Exactly one match means pending already holds it, so the
                                    // loop continues without popping.
                                    if (count == 1)
                                    {
                                        continue;
                                    }
                                }
                                pending = NodeStacks.pop(mutableVector);
                            }
                        }
                        // Returns here because no later node can carry the bit.
                        if ((currentNode.aggregateKindSet & 0x8000) == 0)
                        {
                            return unit;
                        }
                    }
                }
                return unit;
            }
            case 1:
            {
                UiNodeHandle modifierNode = (UiNodeHandle)a;
                ValueCallbackHolder lazyLayoutItemProvider = (ValueCallbackHolder)modifierNode;
                // Replaces the node's modifier with the second argument.
                lazyLayoutItemProvider.setModifier((UiModifier)b);
                return unit;
            }
            case 2:
            {
                // Ignores both arguments.
                return unit;
            }
            case 3:
            {
                ExecutionContext acc = (ExecutionContext)a;
                ContextElement e = (ContextElement)b;
                ExecutionContext folded = e;
                ExecutionContext remaining = acc.minusKey(e.getKey());
                EmptyExecutionContext empty = EmptyExecutionContext.INSTANCE;
                if (remaining != empty)
                {
                    InterceptorKey interceptorKey = InterceptorKey.KEY;
                    ContextInterceptor element = (ContextInterceptor)remaining.get(interceptorKey);
                    if (element == null)
                    {
                        folded = new CombinedExecutionContext(e, remaining);
                    }
                    else
                    {
                        ExecutionContext minusKey = remaining.minusKey(interceptorKey);
                        // When only the interceptor is left, the result pairs it directly with e.
                        if (minusKey == empty) {
                            folded = new CombinedExecutionContext(element, folded);
                        }
                        else
                        {
                            folded = new CombinedExecutionContext(element, new CombinedExecutionContext(e, minusKey));
                        }
                    }
                }
                return folded;
            }
            case 4:
            {
                // Returns the first argument as a Boolean and ignores the second; a non-Boolean
                // fails the cast.
                Boolean result = (Boolean)a;
                return result;
            }
            case 5:
            {
                ExecutionContext acc = (ExecutionContext)a;
                ContextElement element = (ContextElement)b;
                // Cases 5 and 6 both add the element to the context with plus.
                return acc.plus(element);
            }
            case 6:
            {
                ExecutionContext acc = (ExecutionContext)a;
                ContextElement element = (ContextElement)b;
                return acc.plus(element);
            }
            case 7:
            {
                LazyIntAnimation f = (LazyIntAnimation)b;
                // The offset is clamped to [-0.5, 0.5] and placed between the base and integer
                // values, so 0.8 becomes 0.5 and -0.2 stays -0.2.
                return ListFactory.listOf(f.getBaseValue(), RangeUtils.coerceIn(f.getOffset(), -0.5f, 0.5f), f.getIntValue());
            }
            case 8:
                // Cases 8 to 17 pass the ground-overlay node and the cast second argument to the
                // helper for that case and return the helper's result.
                return GroundOverlayKt.k((GroundOverlayNode)a, b);
            case 9:
                return GroundOverlayKt.j((GroundOverlayNode)a, (Float)b);
            case 10:
                return GroundOverlayKt.f((GroundOverlayNode)a, (Boolean)b);
            case 11:
                return GroundOverlayKt.h((GroundOverlayNode)a, (Float)b);
            case 12:
                return GroundOverlayKt.i((GroundOverlayNode)a, (PackedPair)b);
            case 13:
                return GroundOverlayKt.m((GroundOverlayNode)a, (UnaryFunction)b);
            case 14:
                return GroundOverlayKt.l((GroundOverlayNode)a, (Float)b);
            case 15:
                return GroundOverlayKt.d((GroundOverlayNode)a, (Boolean)b);
            case 16:
                return GroundOverlayKt.a((GroundOverlayNode)a, (ImageDescriptor)b);
            case 17:
                return GroundOverlayKt.b((GroundOverlayNode)a, (GroundOverlayPosition)b);
            case 18:
                // Cases 18 to 28 do the same for an input-handler node, each with a function
                // argument.
                return InputHandlerKt.a((InputHandlerNode)a, (UnaryFunction)b);
            case 19:
                return InputHandlerKt.j((InputHandlerNode)a, (UnaryFunction)b);
            case 20:
                return InputHandlerKt.b((InputHandlerNode)a, (UnaryFunction)b);
            case 21:
                return InputHandlerKt.e((InputHandlerNode)a, (UnaryFunction)b);
            case 22:
                return InputHandlerKt.m((InputHandlerNode)a, (UnaryFunction)b);
            case 23:
                return InputHandlerKt.h((InputHandlerNode)a, (UnaryFunction)b);
            case 24:
                return InputHandlerKt.c((InputHandlerNode)a, (UnaryFunction)b);
            case 25:
                return InputHandlerKt.d((InputHandlerNode)a, (UnaryFunction)b);
            case 26:
                return InputHandlerKt.f((InputHandlerNode)a, (UnaryFunction)b);
            case 27:
                return InputHandlerKt.k((InputHandlerNode)a, (UnaryFunction)b);
            case 28:
                return InputHandlerKt.i((InputHandlerNode)a, (UnaryFunction)b);
            default:
                // Returns a two-element list holding the list state's first visible item index and
                // that item's scroll offset.
                ListScrollState amb = (ListScrollState)b;
                Integer[] args = new Integer[]{amb.getFirstVisibleIndex(), amb.getFirstVisibleOffset()};
                return ListFactory.listOf(args);
        }
    }
}
