/*
 * Three-argument composable callback whose behaviour is chosen by mode. Mode 0 picks a value text
 * and a label from one of three sources according to the selector's int value, then renders a
 * ContentBox whose content is a remembered mode-1 instance carrying that pair. Mode 1 checks the
 * space its constraints allow. If both sides have room, it parses the selected value into a float
 * and shows a StepValueView with the matching step list. Otherwise it shows a CompactValueView.
 * Both modes share the selector and the three state holders, passed from the outer instance to the
 * inner one.
 */
package unnamed;

import java.util.List;

public final class InputContentLambda implements Function3
{
    /**
     * Value 0 selects the text pair and renders the box; any other value runs the size-dependent
     * content.
     */
    public final int mode;
    /**
     * The type depends on mode: mode 0 expects the fallback label String, mode 1 the Dp elevation
     * handed over by mode 0; the casts below rely on this pairing.
     */
    public final Comparable value;
    /**
     * In a mode-1 instance, primary and secondary hold the value text and label chosen by mode 0,
     * not the originals.
     */
    public final String primary;
    public final DimensionSource selector;
    public final MapStateFlow primaryState;
    public final ParcelableLongState indexer;
    public final String secondary;
    public final MapStateFlow fallbackState;

    public InputContentLambda(final String primary, final String secondary, final Comparable value, final DimensionSource selector, final MapStateFlow primaryState, final ParcelableLongState indexer, final MapStateFlow fallbackState, final int mode)
    {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.value = value;
        this.selector = selector;
        this.primaryState = primaryState;
        this.indexer = indexer;
        this.fallbackState = fallbackState;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3)
    {
        switch (this.mode)
        {
            case 0:
            {
                final String fallback = (String)this.value;
                final Dp elevation = (Dp)p1;
                final ComposeNode $this$AnimatedVisibility = (ComposeNode)p2;
                int changed = (Integer)p3;
                // When the caller supplied no change bits for the first argument, records whether
                // the elevation float changed (4) or not (2).
                if ((changed & 6) == 0)
                {
                    changed |= !((Composer)$this$AnimatedVisibility).changedFloat(elevation.value) ? 2 : 4;
                }
                final Composer composer = (Composer)$this$AnimatedVisibility;
                // Renders only when shouldRender allows it; otherwise skipToGroupEnd keeps the
                // previous output for this group.
                if (composer.shouldRender(changed & 1, (changed & 0x13) != 18))
                {
                    // Value 2 pairs primaryState's text with primary, value 3 pairs the indexer's
                    // long as text with secondary, and anything else pairs fallbackState's text
                    // with the fallback label; for example, value 3 with indexer 42 gives ("42",
                    // secondary).
                    final int selected = this.selector.getIntValue();
                    final ValuePair pair;
                    if (selected != 2)
                    {
                        if (selected != 3)
                        {
                            pair = new ValuePair((String)this.fallbackState.getValue(), fallback);
                        }
                        else
                        {
                            pair = new ValuePair(String.valueOf(this.indexer.getLongValue()), this.secondary);
                        }
                    }
                    else
                    {
                        pair = new ValuePair((String)this.primaryState.getValue(), this.primary);
                    }
                    final String first = (String)pair.first;
                    final String second = (String)pair.second;
                    // The chosen strings and the elevation go into a new mode-1 instance that
                    // reuses the same selector and states, remembered under a fixed key so
                    // recompositions reuse it.
                    ContentBox.render(ContainerDefaults.MODIFIER, AlignmentDefaults.CONTENT, ComposableLambdas.remember(1369708867, new InputContentLambda(first, second, elevation, this.selector, this.primaryState, this.indexer, this.fallbackState, 1), composer), composer, 3126, 4);
                }
                else
                {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
            {
                final Dp elevation2 = (Dp)this.value;
                final ConstraintsScope scope = (ConstraintsScope)p1;
                final ComposeNode $this$AnimatedVisibility2 = (ComposeNode)p2;
                int changed2 = (Integer)p3;
                final long constraints = scope.constraints;
                final Density density = scope.density;
                if ((changed2 & 6) == 0)
                {
                    // Change bits for the constraints scope are taken from object equality, 4 when
                    // changed and 2 when not.
                    changed2 |= !((Composer)$this$AnimatedVisibility2).changedObject(scope) ? 2 : 4;
                }
                final Composer composer2 = (Composer)$this$AnimatedVisibility2;
                if (composer2.shouldRender(changed2 & 1, (changed2 & 0x13) != 18))
                {
                    // An unbounded side counts as positive infinity and so always passes; for
                    // example, a max width of 400px at density 2 is 200dp, which compares at least
                    // 175.
                    final int widthCompare = Dp.compare(ConstraintsUtils.hasBoundedWidth(constraints) ? density.toDp(ConstraintsUtils.maxWidth(constraints)) : Float.POSITIVE_INFINITY, 175.0f);
                    final String primary = this.primary;
                    final String secondary = this.secondary;
                    // Full view only when both sides have at least 175dp available
                    if (widthCompare >= 0 && Dp.compare(ConstraintsUtils.hasBoundedHeight(constraints) ? density.toDp(ConstraintsUtils.maxHeight(constraints)) : Float.POSITIVE_INFINITY, 175.0f) >= 0)
                    {
                        // The two branches use different group keys, and each is closed by its own
                        // endGroup call.
                        composer2.startGroup(-1487109397);
                        final int selected = this.selector.getIntValue();
                        // Stays null unless the text passes FloatFormat.isValid and parses; null
                        // becomes 0.0f, so text such as "abc" is shown as 0.
                        Float parsed = null;
                        final ValuePair pair;
                        if (selected != 2)
                        {
                            if (selected != 3)
                            {
                                final String text = (String)this.fallbackState.getValue();
                                try
                                {
                                    if (FloatFormat.isValid(text))
                                    {
                                        parsed = Float.parseFloat(text);
                                    }
                                }
                                catch (NumberFormatException e)
                                {
                                    // not a number, falls back to 0
                                }
                                pair = new ValuePair(parsed != null ? parsed : 0.0f, InputContentScreen.fallbackSteps);
                            }
                            else
                            {
                                // The indexer value is used as a float directly, with the index
                                // step list and no parsing.
                                pair = new ValuePair((float)this.indexer.getLongValue(), InputContentScreen.indexSteps);
                            }
                        }
                        else
                        {
                            final String text = (String)this.primaryState.getValue();
                            try
                            {
                                if (FloatFormat.isValid(text))
                                {
                                    parsed = Float.parseFloat(text);
                                }
                            }
                            catch (NumberFormatException e)
                            {
                                // not a number, falls back to 0
                            }
                            pair = new ValuePair(parsed != null ? parsed : 0.0f, InputContentScreen.primarySteps);
                        }
                        // The step view gets the float and the step list chosen above, the two
                        // strings from mode 0, and 16dp padding on every side.
                        StepValueView.show(((Number)pair.first).floatValue(), (List)pair.second, primary, secondary, Paddings.all(BaseModifier.INSTANCE, 16.0f), composer2, 24576, 0);
                        composer2.endGroup(false);
                    }
                    else
                    {
                        composer2.startGroup(-1486401109);
                        // Too little space on either side falls back to the compact view, which
                        // uses the elevation value instead of the parsed number.
                        CompactValueView.show(primary, secondary, elevation2.value, composer2, 0);
                        composer2.endGroup(false);
                    }
                }
                else
                {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
