/*
 * Collects unrelated Compose and string helpers. ThemedContainer is a composable that remembers a
 * DimensionSource and a color read from the Android theme, then hands them, with its callbacks, to
 * ContainerLayout. verifyScrollConstraints rejects unbounded measuring along the scroll axis. The
 * three visit methods walk modifier nodes carrying the 262144 kind bit: two go upward through
 * ancestor layout nodes, and one goes down through the subtree. Each calls a callback on matching
 * Supplier nodes, and the callback can stop the walk. The ASCII helpers change or compare letter
 * case only for A–Z and a–z.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import com.dradabex.R;

public abstract class ComposeUtils {
    /**
     * Has no elements, so every caller can share this one instance.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    public static final void ThemedContainer(Function0 onLongClick, Flow flow, Function0 onClick, ComposableLambda content, Function1 tile, ComposeScope composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(692514670);
        // Each argument adds one slot of change bits: 4 or 2 for onLongClick, a fixed 48 for flow,
        // 256 or 128 for onClick, and 16384 or 8192 for tile. The content argument adds no bits
        // here.
        int i2 = i | (composerImpl.changedInstance(onLongClick) ? 4 : 2) | 48 | (composerImpl.changedInstance(onClick) ? 256 : 128) | (composerImpl.changedInstance(tile) ? 16384 : 8192);
        // (i2 & 9363) equals 9362 only when bits 2, 16, 128, 1024 and 8192 are all set and bit 1
        // is clear. In that case the second argument is false and the body can be skipped.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 9363) != 9362)) {
            ThemeValues themeValues = (ThemeValues) composerImpl.consume(CompositionLocals.themeValues);
            Object remembered = composerImpl.rememberedValue();
            Composer empty = ComposerKeys.EMPTY;
            // An EMPTY slot means this is the first composition, so the DimensionSource is built
            // once and every later recomposition reads back the same object.
            if (remembered == empty) {
                remembered = new DimensionSource(Integer.MAX_VALUE);
                composerImpl.updateRememberedValue(remembered);
            }
            DimensionSource dimensionSource = (DimensionSource) remembered;
            Shadow shadow = new Shadow(0.0f, 0.0f, 0.0f, 0.2f);
            Context context = (Context) composerImpl.consume(LocalContext.provider);
            boolean contextChanged = composerImpl.changed(context);
            Object rememberedColor = composerImpl.rememberedValue();
            // The color is resolved again only when a different Context arrives or the slot is
            // still empty. A Context swap that changes the theme therefore refreshes the border
            // color.
            if (contextChanged || rememberedColor == empty) {
                // resolve the bound color from the current theme
                TypedValue typedValue = new TypedValue();
                // With resolveRefs true, attribute references are followed to their final value,
                // so typedValue.data holds the packed color int.
                context.getTheme().resolveAttribute(R.attr.color_bound, typedValue, true);
                long color = ColorConverter.toColor(typedValue.data);
                rememberedColor = new ColorValue(color);
                composerImpl.updateRememberedValue(rememberedColor);
            }
            long boundColor = ((ColorValue) rememberedColor).value;
            BorderStroke borderStroke = new BorderStroke(boundColor, shadow);
            // The border, both callbacks, the remembered DimensionSource, the theme values, the
            // content and the tile are all captured in one content lambda that ContainerLayout
            // renders.
            ContainerLayout.INSTANCE.render(ComposableLambdas.rememberLambda(119663924, new ThemedContainerContent(borderStroke, onLongClick, onClick, dimensionSource, themeValues, content, tile, 1), composerImpl), composerImpl, 54);
            // This reassignment is what the restart block below captures, so a later restart
            // receives EmptyFlow rather than the caller's flow.
            flow = EmptyFlow.INSTANCE;
        } else {
            // Nothing relevant changed, so the previous output of this group is kept as it is.
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block keeps the same arguments and the original change bits, so this
            // function can be invoked again on its own.
            recomposeScope.updateBlock = new MediaTileLambda(onLongClick, flow, onClick, content, tile, i);
        }
    }

    /**
     * j is a packed Constraints value, and a maximum of Integer.MAX_VALUE means unbounded.
     * Orientation.Vertical checks the height; every other orientation checks the width.
     */
    public static final void verifyScrollConstraints(long j, Orientation scrollDirection) {
        if (scrollDirection != Orientation.Vertical) {
            if (Constraints.maxWidth(j) != Integer.MAX_VALUE) {
                return;
            }
            // Reached only when the width is unbounded; the failure is reported through checkState
            // with the explanatory message.
            Preconditions5.checkState("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
        } else if (Constraints.maxHeight(j) != Integer.MAX_VALUE) {
        } else {
            Preconditions5.checkState("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
        }
    }

    /**
     * Starts at the parent of this node in its own chain, so the node itself is never visited.
     * Each traversable node is unrolled depth-first through its delegates. block is called for
     * every Supplier whose get() equals key, and the walk stops on the first false it returns. key
     * must be non-null, because equals is called on it.
     */
    public static final void visitAncestorsByKey(BaseModifierNode thisNode, Object key, Function1 block) {
        // The walk needs parent links and a layout node, so it must only be called on an attached
        // node.
        if (!thisNode.node.isAttached) {
            ThrowUtil.throwIllegalState("visitAncestors called on an unattached node");
        }
        BaseModifierNode node = thisNode.node.parent;
        SampleData layoutNode = NodeUtils.requireLayoutNode(thisNode);
        while (layoutNode != null) {
            // 262144 marks traversable nodes
            if ((((BaseModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 262144) != 0) {
                for (; node != null; node = node.parent) {
                    if ((node.kindSet & 262144) != 0) {
                        BaseModifierNode current = node;
                        ObjectArrayList2 stack = null;
                        while (current != null) {
                            if (current instanceof Supplier) {
                                Supplier supplier = (Supplier) current;
                                boolean keepGoing = true;
                                if (key.equals(supplier.get())) {
                                    keepGoing = (Boolean) block.invoke(supplier);
                                }
                                if (!keepGoing) {
                                    return;
                                }
                            } else if ((current.kindSet & 262144) != 0 && (current instanceof BaseNode)) {
                                // i counts the traversable delegates. The first becomes current
                                // directly; from the second on, current and each later one go on
                                // the stack. For example, delegates A, B and C leave A, B and C
                                // stacked with current null.
                                int i = 0;
                                for (BaseModifierNode delegate = ((BaseNode) current).delegate; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 262144) != 0) {
                                        i++;
                                        if (i == 1) {
                                            current = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new ObjectArrayList2(new BaseModifierNode[16]);
                                            }
                                            if (current != null) {
                                                stack.add(current);
                                                current = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                // With exactly one traversable delegate, the loop goes straight
                                // back to inspect it without touching the stack.
                                if (i == 1) {
                                    continue;
                                }
                            }
                            // Takes the next pending node; the inner loop ends once no node is
                            // left.
                            current = NodeUtils.pop(stack);
                        }
                    }
                }
            }
            layoutNode = layoutNode.getParent();
            NodeChain nodeChain;
            // Continues in the parent layout node from the tail of its chain and follows parent
            // links toward the head.
            node = (layoutNode == null || (nodeChain = layoutNode.nodes) == null) ? null : (TailSentinel) nodeChain.tail;
        }
    }

    /**
     * Walks the same way as visitAncestorsByKey. The match test differs: get() values must be
     * equal and both nodes must have the same runtime class.
     */
    public static final void visitAncestorsByNode(final Supplier thisNode, Function1 block) {
        BaseModifierNode self = (BaseModifierNode) thisNode;
        if (!self.node.isAttached) {
            ThrowUtil.throwIllegalState("visitAncestors called on an unattached node");
        }
        BaseModifierNode node = self.node.parent;
        SampleData layoutNode = NodeUtils.requireLayoutNode(thisNode);
        while (layoutNode != null) {
            if ((((BaseModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 262144) != 0) {
                for (; node != null; node = node.parent) {
                    if ((node.kindSet & 262144) != 0) {
                        BaseModifierNode current = node;
                        ObjectArrayList2 stack = null;
                        while (current != null) {
                            if (current instanceof Supplier) {
                                Supplier supplier = (Supplier) current;
                                boolean keepGoing = true;
                                // areEqual is used here, so null keys can match each other. The
                                // class check stops nodes of another type that share a key from
                                // matching.
                                if (ObjectUtils.areEqual(thisNode.get(), supplier.get()) && thisNode.getClass() == supplier.getClass()) {
                                    keepGoing = (Boolean) block.invoke(supplier);
                                }
                                if (!keepGoing) {
                                    return;
                                }
                            } else if ((current.kindSet & 262144) != 0 && (current instanceof BaseNode)) {
                                int i = 0;
                                for (BaseModifierNode delegate = ((BaseNode) current).delegate; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 262144) != 0) {
                                        i++;
                                        if (i == 1) {
                                            current = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new ObjectArrayList2(new BaseModifierNode[16]);
                                            }
                                            if (current != null) {
                                                stack.add(current);
                                                current = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (i == 1) {
                                    continue;
                                }
                            }
                            current = NodeUtils.pop(stack);
                        }
                    }
                }
            }
            layoutNode = layoutNode.getParent();
            NodeChain nodeChain;
            node = (layoutNode == null || (nodeChain = layoutNode.nodes) == null) ? null : (TailSentinel) nodeChain.tail;
        }
    }

    /**
     * Goes downward using a stack of branches, each branch being a chain of nodes. Cancel ends the
     * whole walk. Skip abandons the current branch, its remaining nodes and its children. Any
     * other action keeps going.
     */
    public static final void visitSubtree(Supplier thisNode, Function1 block) {
        if (!((BaseModifierNode) thisNode).node.isAttached) {
            ThrowUtil.throwIllegalState("visitSubtreeIf called on an unattached node");
        }
        ObjectArrayList2 branches = new ObjectArrayList2(new BaseModifierNode[16]);
        BaseModifierNode root = ((BaseModifierNode) thisNode).node;
        BaseModifierNode firstChild = root.child;
        if (firstChild == null) {
            // This node has no child in its own chain, so the walk starts from the children that
            // addChildren yields.
            NodeUtils.addChildren(branches, root);
        } else {
            branches.add(firstChild);
        }
        outer:
        while (true) {
            int size = branches.size;
            if (size == 0) {
                return;
            }
            BaseModifierNode branch = (BaseModifierNode) branches.removeAt(size - 1);
            // When no traversable node lies below this branch, the scan of its chain is skipped,
            // but its children are still queued.
            if ((branch.aggregateChildKindSet & 262144) != 0) {
                // The scan stops at the first detached node in the chain.
                for (BaseModifierNode node = branch; node != null && node.isAttached; node = node.child) {
                    if ((node.kindSet & 262144) != 0) {
                        BaseModifierNode current = node;
                        ObjectArrayList2 stack = null;
                        while (current != null) {
                            if (current instanceof Supplier) {
                                Supplier supplier = (Supplier) current;
                                TraversalAction action;
                                if (ObjectUtils.areEqual(thisNode.get(), supplier.get()) && thisNode.getClass() == supplier.getClass()) {
                                    action = (TraversalAction) block.invoke(supplier);
                                } else {
                                    action = TraversalAction.ContinueTraversal;
                                }
                                if (action == TraversalAction.CancelTraversal) {
                                    return;
                                }
                                if (action == TraversalAction.SkipSubtreeAndContinueTraversal) {
                                    // Jumping to the outer loop skips addChildren, so nothing
                                    // below this branch is visited.
                                    continue outer;
                                }
                            } else if ((current.kindSet & 262144) != 0 && (current instanceof BaseNode)) {
                                int i2 = 0;
                                for (BaseModifierNode delegate = ((BaseNode) current).delegate; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 262144) != 0) {
                                        i2++;
                                        if (i2 == 1) {
                                            current = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new ObjectArrayList2(new BaseModifierNode[16]);
                                            }
                                            if (current != null) {
                                                stack.add(current);
                                                current = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (i2 == 1) {
                                    continue;
                                }
                            }
                            current = NodeUtils.pop(stack);
                        }
                    }
                }
            }
            NodeUtils.addChildren(branches, branch);
        }
    }

    /**
     * Returns the same instance when no A–Z letter is found. Otherwise it copies the string once
     * and flips bit 0x20 on the uppercase letters that remain, for example 'A' (65) ^ 32 = 97,
     * 'a'.
     */
    public static String toAsciiLowerCase(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (isAsciiUpperCase(str.charAt(i))) {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (isAsciiUpperCase(c)) {
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Mirrors toAsciiLowerCase: 'a' (97) ^ 32 = 65, 'A'. Non-ASCII letters are left unchanged.
     */
    public static String toAsciiUpperCase(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char ch = str.charAt(i);
            if (ch >= 'a' && ch <= 'z') {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'a' && c <= 'z') {
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    public static boolean isAsciiUpperCase(char c) {
        return c >= 'A' && c <= 'Z';
    }

    /**
     * Despite the parameter name, neither argument has to be lowercase, because the test is
     * symmetric. Matching is by length and position.
     */
    public static boolean equalsIgnoreAsciiCase(CharSequence charSequence, String lowercase) {
        int length = lowercase.length();
        if (lowercase == charSequence) {
            return true;
        }
        if (length != charSequence.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char ch = lowercase.charAt(i);
            char otherCh = charSequence.charAt(i);
            if (ch != otherCh) {
                // offset of the lowercased char from 'a'; only letters may differ in case
                char letterIndex = (char) ((ch | ' ') - 'a');
                // The char subtraction is unsigned, so symbols wrap to large values. For example
                // '@' (64) | 32 = 96, and 96 − 97 becomes 65535, which rejects '@' against '`'.
                // 'B' against 'b' gives 1 on both sides and matches.
                if (letterIndex >= 26 || letterIndex != ((char) ((otherCh | ' ') - 'a'))) {
                    return false;
                }
            }
        }
        return true;
    }
}
