/*
 * Holds three independent static helpers. The first two check that a serializer is used with a
 * JSON encoder or decoder. The third builds a StaticLayout from validated arguments and turns
 * features on by Android API level. The fourth runs a visitor against a lazy layout that grows one
 * item at a time beyond its visible range. Before growing anything, the fourth looks for the
 * nearest focus ancestor.
 */
package unnamed;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class LayoutUtils2 {
    public static final DefaultValueFactory cachedHolder = new DefaultValueFactory(27);

    /**
     * Accepts only a ChunkWriter; any other encoder is reported through Checks.fail with its class
     * name.
     */
    public static final void requireJsonEncoder(Encoder encoder0) {
        Encoder encoder = encoder0 instanceof ChunkWriter ? (ChunkWriter) encoder0 : null;
        if (encoder != null) {
            return;
        }
        Checks.fail(ClassNames.nameOf(encoder0.getClass()), "This serializer can be used only with Json format." + "Expected Encoder to be JsonEncoder, got ");
    }

    /**
     * Returns the decoder cast to JsonDecoder and reports any other type through Checks.fail with
     * its class name.
     */
    public static final JsonDecoder requireJsonDecoder(Decoder decoder0) {
        JsonDecoder decoder = decoder0 instanceof JsonDecoder ? (JsonDecoder) decoder0 : null;
        if (decoder != null) {
            return decoder;
        }
        Checks.fail(ClassNames.nameOf(decoder0.getClass()), "This serializer can be used only with Json format." + "Expected Decoder to be JsonDecoder, got ");
        return null;
    }

    /**
     * Lays out text from index 0 to end with the given paint and width. end must lie in 0..length:
     * for a 10-character text, 10 is accepted and 11 is reported. maxLines, width and
     * ellipsizedWidth must not be negative.
     */
    public static StaticLayout createStaticLayout(CharSequence text, TextPaint paint, int width, int end, TextDirectionHeuristic direction, Layout.Alignment alignment, int maxLines, TextUtils.TruncateAt ellipsize, int ellipsizedWidth, int justificationMode, boolean includePad, int breakStrategy, int lineBreakStyle, int lineBreakWordStyle, int hyphenationFrequency) {
        if (end < 0) {
            ArgumentChecks.require("invalid start value");
        }
        int length = text.length();
        if (end < 0 || end > length) {
            ArgumentChecks.require("invalid end value");
        }
        if (maxLines < 0) {
            ArgumentChecks.require("invalid maxLines value");
        }
        if (width < 0) {
            ArgumentChecks.require("invalid width value");
        }
        if (ellipsizedWidth < 0) {
            ArgumentChecks.require("invalid ellipsizedWidth value");
        }
        final StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, end, paint, width);
        builder.setTextDirection(direction);
        builder.setAlignment(alignment);
        builder.setMaxLines(maxLines);
        builder.setEllipsize(ellipsize);
        builder.setEllipsizedWidth(ellipsizedWidth);
        // An added spacing of 0 and a multiplier of 1 keep the font's own line height.
        builder.setLineSpacing(0.0f, 1.0f);
        builder.setIncludePad(includePad);
        builder.setBreakStrategy(breakStrategy);
        builder.setHyphenationFrequency(hyphenationFrequency);
        builder.setIndents(null, null);
        // Each call below is made only on devices at or above the API level it checks, so older
        // devices skip justification (26), fallback line spacing (28), line break config (33) and
        // hyphenation (35).
        int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel >= 26) {
            Converter3.setJustificationMode(builder, justificationMode);
        }
        if (apiLevel >= 28) {
            DisplayCutoutCompat.setUseLineSpacingFromFallbacks(builder);
        }
        if (apiLevel >= 33) {
            CompatUtils.setLineBreakConfig(builder, lineBreakStyle, lineBreakWordStyle);
        }
        if (apiLevel >= 35) {
            HyphenationCompat.applyHyphenation(builder);
        }
        return builder.build();
    }

    /**
     * The node must be attached, or ThrowUtil.throwIllegalState is called. Returns the visitor's
     * result, or null when an ancestor on the same lazy layout exists or there is no lazy layout.
     */
    public static final Object visitBeyondBoundsAncestors(FocusNode beyondBoundsNode, int originalDirection, UnaryFunction visitor) {
        if (!beyondBoundsNode.node.isAttached) {
            ThrowUtil.throwIllegalState("visitAncestors called on an unattached node");
        }
        BaseModifierNode node = beyondBoundsNode.node.parent;

        // Find the nearest ancestor focus node
        NodeLayout nodeLayout = NodeUtils.getLayoutNode(beyondBoundsNode);
        FocusNode ancestor = null;
        search:
        while (nodeLayout != null) {
            // If the head's aggregate mask lacks the bit, no node in this layout's chain can
            // match, so the whole chain is skipped and the search moves to the parent layout.
            if ((((BaseModifierNode) nodeLayout.nodeLink.head).aggregateChildMask & 1024) != 0) {
                for (; node != null; node = node.parent) {
                    if ((node.kindSet & 1024) != 0) {
                        ObjectArrayList2 mutableVector = null;
                        BaseModifierNode delegatingNode = node;
                        // Walks the node and its delegates depth first: a single matching child is
                        // followed directly, while several matching children are pushed onto
                        // mutableVector and popped one at a time. The first FocusNode found ends
                        // the whole search.
                        while (delegatingNode != null) {
                            if (delegatingNode instanceof FocusNode) {
                                ancestor = (FocusNode) delegatingNode;
                                break search;
                            }
                            if ((delegatingNode.kindSet & 1024) != 0 && delegatingNode instanceof BaseNode) {
                                int count = 0;
                                BaseModifierNode child = ((BaseNode) delegatingNode).child;
                                for (; child != null; child = child.next) {
                                    if ((child.kindSet & 1024) != 0) {
                                        count++;
                                        if (count == 1) {
                                            delegatingNode = child;
                                        } else {
                                            if (mutableVector == null) {
                                                mutableVector = new ObjectArrayList2(new BaseModifierNode[16]);
                                            }
                                            if (delegatingNode != null) {
                                                mutableVector.add(delegatingNode);
                                                delegatingNode = null;
                                            }
                                            mutableVector.add(child);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            delegatingNode = NodeUtils.popLast(mutableVector);
                        }
                    }
                }
            }
            // The next layout up is searched from the tail of its chain, following parent links.
            nodeLayout = nodeLayout.getParent();
            node = null;
            if (nodeLayout != null) {
                NodeLink nodeLink = nodeLayout.nodeLink;
                if (nodeLink != null) {
                    node = (TailNode) nodeLink.tail;
                }
            }
        }

        // An ancestor sharing the same lazy layout handles the request itself
        if (ancestor != null && Intrinsics.areEqual(ancestor.getLazyLayoutNode(), beyondBoundsNode.getLazyLayoutNode())) {
            return null;
        }
        LazyLayoutNode lazyLayoutNode = beyondBoundsNode.getLazyLayoutNode();
        if (lazyLayoutNode == null) {
            return null;
        }

        int beyondBoundsDirection;
        // Directions 1 and 2 are swapped, and 3 to 6 pass through unchanged; any other value is
        // reported through Preconditions3.fail and gives null.
        switch (originalDirection) {
            case 1:
                beyondBoundsDirection = 2;
                break;
            case 2:
                beyondBoundsDirection = 1;
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                beyondBoundsDirection = originalDirection;
                break;
            default:
                Preconditions3.fail("Unsupported direction for beyond bounds layout");
                return null;
        }
        // Without items, a ready provider and an active node, the visitor runs once on EMPTY_SCOPE
        // instead.
        if (lazyLayoutNode.itemProvider.getItemCount() > 0 && lazyLayoutNode.itemProvider.isReady() && lazyLayoutNode.isActive) {
            // The span starts on a single index: the last visible item when the direction is
            // reversed, otherwise the first.
            int startIndex = lazyLayoutNode.isDirectionReversed(beyondBoundsDirection) ? lazyLayoutNode.itemProvider.getLastVisibleIndex() : lazyLayoutNode.itemProvider.getFirstVisibleIndex();
            BooleanRef resultSpan = new BooleanRef();
            ResourceHolder3 resourceHolder3 = lazyLayoutNode.pendingSpans;
            resourceHolder3.getClass();
            Span initialSpan = new Span(startIndex, startIndex);
            ((ObjectArrayList2) resourceHolder3.delegate).add(initialSpan);
            resultSpan.value = initialSpan;
            // Caps the growth steps at twice the visible count but no more than the item count;
            // for example, 5 visible items out of 8 give min(10, 8) = 8 steps.
            int maxIteration = lazyLayoutNode.itemProvider.getVisibleCount() * 2;
            int itemsCount = lazyLayoutNode.itemProvider.getItemCount();
            if (maxIteration > itemsCount) {
                maxIteration = itemsCount;
            }
            Object result = null;
            int i = 0;
            // Stops at the first non-null visitor result, when canExpand refuses, or after
            // maxIteration steps.
            while (result == null && lazyLayoutNode.canExpand((Span) resultSpan.value, beyondBoundsDirection) && i < maxIteration) {
                int newStart = ((Span) resultSpan.value).from;
                int newEnd = ((Span) resultSpan.value).to;
                // Each step widens the span by one: a reversed direction moves the end up,
                // otherwise the start moves down, so (3,3) becomes (2,3) and then (1,3).
                if (lazyLayoutNode.isDirectionReversed(beyondBoundsDirection)) {
                    newEnd++;
                } else {
                    newStart--;
                }

                ResourceHolder3 vector2 = lazyLayoutNode.pendingSpans;
                vector2.getClass();
                // The wider span is added before the old one is removed, so pendingSpans always
                // holds a span for this request between the two calls.
                Span temp = new Span(newStart, newEnd);
                ((ObjectArrayList2) vector2.delegate).add(temp);
                ResourceHolder3 vector22 = lazyLayoutNode.pendingSpans;
                ((ObjectArrayList2) vector22.delegate).remove((Span) resultSpan.value);
                resultSpan.value = temp;
                i++;

                // The layout node is refreshed so the new span can apply before the visitor probes
                // it through ProbeScope.
                NodeUtils.getLayoutNode(lazyLayoutNode).refresh();
                result = visitor.invoke(new ProbeScope(lazyLayoutNode, resultSpan, beyondBoundsDirection));
            }
            ResourceHolder3 vector23 = lazyLayoutNode.pendingSpans;
            ((ObjectArrayList2) vector23.delegate).remove((Span) resultSpan.value);
            NodeUtils.getLayoutNode(lazyLayoutNode).refresh();
            return result;
        }
        return visitor.invoke(LazyLayoutNode.EMPTY_SCOPE);
    }
}
