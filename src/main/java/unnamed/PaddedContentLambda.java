/*
 * Composes a layout node whose modifier chain combines padding, spacing, a remembered mapper
 * element and a remembered pointer-input handler. After that it runs the given content inside the
 * node. When the composer reports nothing changed, the whole group is skipped.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.concurrent.atomic.AtomicInteger;

public final class PaddedContentLambda implements TwoArgCallback {
    public final ComposableLambda content;
    public final long contentPadding;
    public final Scheduler alignment;
    public final Flow modifier;
    public final float horizontalSpacing;
    public final float verticalSpacing;


    public PaddedContentLambda(Flow modifier, Scheduler alignment, long contentPadding, float horizontalSpacing, float verticalSpacing, ComposableLambda content) {
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentPadding = contentPadding;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ComposeNode node = (ComposeNode) p0;
        int changed = ((Number) p1).intValue();
        ComposeNodeImpl composer = (ComposeNodeImpl) node;
        // Bit 1 is the force flag, and a value of 2 in the low two bits means unchanged. If
        // composer.changed returns false, the group is skipped.
        if (!composer.changed(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        } else {
            // Horizontal spacing goes into the padding value, and vertical spacing is converted to
            // pixels with the current density.
            long padding = PaddingHelper.padding(this.contentPadding, this.horizontalSpacing, composer);
            Object consumed = composer.consume(CompositionLocals.LocalDensity);
            Flow measured = PaddingHelper.measure(((Density3) consumed).toPx(this.verticalSpacing), padding, this.modifier, this.alignment);
            // Remember pattern: EmptyMarker means nothing is stored yet. The value is created once
            // on the first composition and reused after that.
            Object memo = composer.rememberedValue();
            ComposeScope nullSentinel = EmptyMarker.INSTANCE;
            if (memo == nullSentinel) {
                memo = new ValueConsumer(18);
                composer.updateRememberedValue(memo);
            }
            ValueMapper2 mapper = (ValueMapper2) memo;
            AtomicInteger ids = SemanticsIdCounter.counter;
            // The remembered mapper is appended to the modifier chain after the measured padding.
            measured = measured.then(new TransformedValue(mapper, false));
            // The pointer handler is remembered the same way, so its identity stays stable across
            // recompositions.
            Object memo2 = composer.rememberedValue();
            if (memo2 == nullSentinel) {
                memo2 = FileTreeNodeHolder.INSTANCE;
                composer.updateRememberedValue(memo2);
            }
            measured = DefaultPointerInputs.pointerInput(measured, Unit.INSTANCE, (PointerInputEventHandler) memo2);
            Integer zero = 0;
            LayoutPolicy policy = DeviceListAdapter.createDefault(ClickHandler3.INSTANCE, true);
            int keyHash = CompositeKeys.currentKeyHash(composer);
            LocalValueMap localMap = composer.currentLocalMap();
            Flow materialized = MathUtils2.materialize(composer, measured);
            Task4.companion.getClass();
            composer.startReusableNode();
            // A node is created while inserting; otherwise the existing node is reused.
            if (composer.inserting) {
                composer.createNode(DispatchLambda3.INSTANCE);
            } else {
                composer.useNode();
            }
            // Each update writes to the node only when the value differs from the last one.
            ModeConstant.update(composer, ContentBuilder.setPolicy, policy);
            ModeConstant.update(composer, ContentBuilder.setLocalMap, localMap);
            ComposeDelegate keyHashSetter = ContentBuilder.setKeyHash;
            // The key hash is applied when inserting or when it differs from the remembered value.
            if (composer.inserting || !ObjectUtils.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(keyHash);
                composer.apply(keyHashSetter, keyHash);
            }
            ModeConstant.update(composer, ContentBuilder.setModifier, materialized);
            // Content runs inside the node with no changed flags set, before endNode closes the
            // node.
            content.invoke(composer, zero);
            composer.endNode(true);
            return Unit.INSTANCE;
        }
    }
}
