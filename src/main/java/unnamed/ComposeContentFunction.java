package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.util.TypedValue;

import com.dradabex.R;

/**
 * Holds five composable bodies and one span-styling callback selected by kind; first and second
 * are the captured values, and each branch casts them to the types it expects.
 */
public final class ComposeContentFunction implements TriFunction {
   public final int kind;
   public final Object first;
   public final Object second;

   public ComposeContentFunction(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3) {
      SlotValue empty = ComposerSlots.EMPTY;
      NodeFactory nodeFactory = UiLayoutNode.CONSTRUCTOR;
      EmptyModifier modifier = EmptyModifier.INSTANCE;
      NoResult unit = NoResult.INSTANCE;
      switch (this.kind) {
         case 0: {
            ObservableValue hasPermission = (MutableObservableValue) this.first;
            ObservableValue recording = (MutableObservableValue) this.second;
            DpValue size = (DpValue) arg1;
            ComposerHandle composer = (ComposerHandle) arg2;
            int changed = (Integer) arg3;
            // When bits 1 and 2 of changed are clear, the size's stability is not yet known, so it
            // is compared against the slot table: 4 marks it changed, 2 unchanged.
            if ((changed & 6) == 0) {
               float sizeValue = size.value;
               changed |= ((ComposerState) composer).changed(sizeValue) ? 4 : 2;
            }

            // Work is needed unless the masked bits equal 18, meaning the size is known unchanged
            // and the skip bit is clear; forceFlag in bit 0 still forces execution.
            boolean dirty = (changed & 0x13) != 18;
            int forceFlag = changed & 1;
            ComposerState state = (ComposerState) composer;
            if (state.shouldExecute(forceFlag, dirty)) {
               IconViews.painterIcon(PainterResources.load(R.drawable.ic_watermark_recorder, state, 0), null,
                     Paddings.all(Sizes.fillMaxSize, 16.0F), ThemeColors.fromAttr(state, R.attr.color_focus), state, 440, 0);
               TextStyleValue style;
               // Only a size of exactly 64 dp uses the body text style; every other size falls
               // back to the smaller label style.
               if (DpValue.equalValues(size.value, 64.0F)) {
                  // Each branch needs its own replace group key so the slot table can tell the two
                  // paths apart when the size changes.
                  state.startReplaceGroup(884016334);
                  style = ((TypographySet) state.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyStyle;
                  state.end(false);
               } else {
                  state.startReplaceGroup(884018318);
                  style = ((TypographySet) state.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).labelStyle;
                  state.end(false);
               }

               // Without permission, a text message replaces the record control; with permission,
               // the icon toggles between stop and play from the recording flag.
               if (!(Boolean) hasPermission.getValue()) {
                  state.startReplaceGroup(1634932755);
                  TextViews.text(StringResources.get(state, R.string.inline_no_permission), null,
                        ThemeColors.fromAttr(state, R.attr.color_emphasis), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        style, state, 0, 0, 131066);
                  state.end(false);
               } else {
                  state.startReplaceGroup(1635231192);
                  IconViews.painterIcon(PainterResources.load(((Boolean) recording.getValue()).booleanValue()
                        ? R.drawable.ic_fixture_record_stop
                        : R.drawable.ic_fixture_record_play, state, 0), StringResources.get(state, R.string.fixture_recorder),
                        Sizes.size(modifier, size.value), ThemeColors.fromAttr(state, R.attr.color_emphasis), state, 8, 0);
                  state.end(false);
               }
            } else {
               state.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            VectorImage icon = (VectorImage) this.first;
            LabeledItem item = (LabeledItem) this.second;
            ItemScope scope = (ItemScope) arg1;
            ComposerHandle composer = (ComposerHandle) arg2;
            int changed = (Integer) arg3;
            // Same skip rule as kind 0 but with no parameter check, so only the skip bit and bit 0
            // decide whether to recompose.
            boolean dirty = (changed & 0x11) != 16;
            int forceFlag = changed & 1;
            ComposerState state = (ComposerState) composer;
            if (state.shouldExecute(forceFlag, dirty)) {
               ViewModifier padded = Paddings.symmetric(modifier, 16.0F, 12.0F);
               VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
               RowMeasurePolicy policy = RowPolicies.measurePolicy(Arrangements.START, alignment, state, 48);
               long keyHash = state.compoundKeyHash;
               // Folds the 64-bit compound key into an int by XOR of its high and low halves, e.g.
               // 0x1_00000002 gives 3.
               int hash = (int) (keyHash ^ keyHash >>> 32);
               LocalValueMap locals = state.currentLocals();
               ViewModifier materialized = ModifierMaterializer.materialize(state, padded);
               // Emit the row layout node, creating it on first composition
               state.startReusableNode();
               // A fresh node is only created while inserting; on recomposition the existing node
               // is reused, and the setters that follow update it in place.
               if (state.inserting) {
                  state.createNode(nodeFactory);
               } else {
                  state.useNode();
               }

               NodeUpdater.set(state, NodeSetters.SET_MEASURE_POLICY, policy);
               NodeUpdater.set(state, NodeSetters.SET_LOCALS, locals);
               Integer hashValue = hash;
               NodeUpdater.set(state, NodeSetters.SET_KEY_HASH, hashValue);
               NodeUpdater.syncKeyHash(state);
               NodeUpdater.set(state, NodeSetters.SET_MODIFIER, materialized);
               IconViews.vectorIcon(icon, null, Sizes.size(modifier, 22.0F), ThemeColors.fromAttr(state, R.attr.color_emphasis), state, 432);
               Spacers.spacer(state, Sizes.width(modifier, 16.0F));
               String label = StringResources.get(state, item.labelRes);
               TextStyleValue style = ((TypographySet) state.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).titleStyle;
               TextViews.text(label, null, ThemeColors.fromAttr(state, R.attr.color_emphasis), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                     style, state, 0, 0, 131066);
               // Closes the node group opened by startReusableNode, so it must stay after every
               // child emitted into the row.
               state.end(true);
            } else {
               state.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            String title = (String) this.first;
            Context context = (Context) this.second;
            CellScope scope = (CellScope) arg1;
            ComposerHandle composer = (ComposerHandle) arg2;
            int changed = (Integer) arg3;
            boolean dirty = (changed & 0x11) != 16;
            int forceFlag = changed & 1;
            ComposerState state = (ComposerState) composer;
            if (state.shouldExecute(forceFlag, dirty)) {
               TextStyleValue style = ((TypographySet) state.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).captionStyle;
               Context themeContext = (Context) state.consume(AndroidLocals.LOCAL_CONTEXT);
               // The TypedValue is remembered across recompositions so resolving the theme
               // attribute does not allocate each time.
               Object remembered = state.rememberedValue();
               TypedValue value = (TypedValue) (remembered == empty ? RememberHelpers.rememberTypedValue(state) : remembered);
               // If the attribute is not defined in the theme, the text color falls back to
               // unspecified instead of failing.
               long color = themeContext.getTheme().resolveAttribute(R.attr.color_emphasis, value, true)
                     ? ColorValues.fromArgb(value.data) : ColorDefaults.UNSPECIFIED;
               TextViews.text(title, Paddings.symmetric(Sizes.fillMaxWidth(modifier, 1.0F), 12.0F, 6.0F), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                     style, state, 48, 0, 131064);
               Dividers.horizontal(null, DimenResources.get(state, R.dimen.width_border),
                     ColorValues.fromArgb(ThemePalette.colorFor(ThemePalette.DEFAULT, context, 6)), state, 0, 1);
            } else {
               state.skipToGroupEnd();
            }

            return unit;
         }
         case 3: {
            ObservableValue entered = (MutableObservableValue) this.first;
            String fallback = (String) this.second;
            CellScope scope = (CellScope) arg1;
            ComposerHandle composer = (ComposerHandle) arg2;
            int changed = (Integer) arg3;
            boolean dirty = (changed & 0x11) != 16;
            int forceFlag = changed & 1;
            ComposerState state = (ComposerState) composer;
            if (state.shouldExecute(forceFlag, dirty)) {
               ViewModifier padded = Paddings.symmetric(Sizes.fillMaxWidth(modifier, 1.0F), 12.0F, 8.0F);
               SpacingAlignment spacingAlignment = new SpacingAlignment(3);
               ColumnMeasurePolicy policy = ColumnPolicies.measurePolicy(new SpacedArrangement(2.0F, true, spacingAlignment), Alignments.START, state, 6);
               long keyHash = state.compoundKeyHash;
               int hash = (int) (keyHash ^ keyHash >>> 32);
               LocalValueMap locals = state.currentLocals();
               ViewModifier materialized = ModifierMaterializer.materialize(state, padded);
               // Emit the column layout node, creating it on first composition
               state.startReusableNode();
               if (state.inserting) {
                  state.createNode(nodeFactory);
               } else {
                  state.useNode();
               }

               NodeUpdater.set(state, NodeSetters.SET_MEASURE_POLICY, policy);
               NodeUpdater.set(state, NodeSetters.SET_LOCALS, locals);
               Integer hashValue = hash;
               NodeUpdater.set(state, NodeSetters.SET_KEY_HASH, hashValue);
               NodeUpdater.syncKeyHash(state);
               NodeUpdater.set(state, NodeSetters.SET_MODIFIER, materialized);
               String current = (String) entered.getValue();
               // An empty entered value shows the fallback text instead of a blank line.
               String shown = current.length() == 0 ? fallback : current;
               TextStyleValue style = ((TypographySet) state.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyStyle;
               Context themeContext = (Context) state.consume(AndroidLocals.LOCAL_CONTEXT);
               Object remembered = state.rememberedValue();
               TypedValue value = (TypedValue) (remembered == empty ? RememberHelpers.rememberTypedValue(state) : remembered);
               TextViews.text(shown, null,
                     themeContext.getTheme().resolveAttribute(R.attr.color_emphasis, value, true)
                     ? ColorValues.fromArgb(value.data) : ColorDefaults.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, false, 2, 0, null, style, state, 0,
                     24576, 114682);
               state.end(true);
            } else {
               state.skipToGroupEnd();
            }

            return unit;
         }
         case 4: {
            PagerStateBase pagerState = (PagerStateImpl) this.first;
            LayoutDir direction = (LayoutDir) this.second;
            float velocity = (Float) arg1;
            float lowerBound = (Float) arg2;
            float upperBound = (Float) arg3;
            // Returns the snap target: lowerBound or upperBound by direction and speed, or 0 for
            // an unknown fling mode.
            boolean forward = PagerMath.isScrollingForward(pagerState, velocity);
            // Horizontal pagers in right-to-left layouts scroll the other way
            if (pagerState.layoutInfo().orientation != ScrollOrientation.Vertical && direction != LayoutDir.Ltr) {
               if (!forward) {
                  forward = true;
               } else {
                  forward = false;
               }
            }

            int pageSpan = pagerState.layoutInfo().pageSpan;
            float pageOffset;
            // A zero page span would divide by zero, so the offset is treated as 0 pages.
            if (pageSpan == 0) {
               pageOffset = 0.0F;
            } else {
               pageOffset = PagerMath.currentOffset(pagerState) / pageSpan;
            }

            // Keeps only the fractional part of the page offset, e.g. 2.7 pages gives 0.7, and
            // -1.3 gives -0.3.
            float fraction = pageOffset - (int) pageOffset;
            DensityScale density = pagerState.density;
            // 0: slow drag, 1: fast fling forward, 2: fast fling backward
            int flingMode;
            // Velocities under 400 dp per second, converted to pixels, count as a drag, not a
            // fling.
            if (Math.abs(velocity) < density.toPx(400.0F)) {
               flingMode = 0;
            } else if (velocity > 0.0F) {
               flingMode = 1;
            } else {
               flingMode = 2;
            }

            if (flingMode == 0) {
               // Dragged past half a page: snap forward to upperBound when moving forward,
               // otherwise keep lowerBound.
               if (Math.abs(fraction) > 0.5F) {
                  if (forward) {
                     lowerBound = upperBound;
                  }
               } else {
                  float absOffset = Math.abs(pageOffset);
                  DensityScale pageDensity = pagerState.density;
                  SnapPosition snapPosition = SnapDefaults.DEFAULT;
                  // Past the threshold of 56 dp or half a page, whichever is smaller, as a
                  // fraction of page size, direction decides; below it, the nearer bound wins.
                  if (absOffset >= Math.abs(Math.min(pageDensity.toPx(56.0F), pagerState.pageSizePx() / 2.0F) / pagerState.pageSizePx()) ? !forward
                        : !(Math.abs(lowerBound) < Math.abs(upperBound))) {
                     lowerBound = upperBound;
                  }
               }
            } else if (flingMode != 1) {
               if (flingMode != 2) {
                  lowerBound = 0.0F;
               }
            } else {
               lowerBound = upperBound;
            }

            return lowerBound;
         }
         default: {
            Spannable spannable = (Spannable) this.first;
            SpanFontContext fontContext = (SpanFontContext) this.second;
            SpanStyleValue spanStyle = (SpanStyleValue) arg1;
            int start = (Integer) arg2;
            int end = (Integer) arg3;
            FontFamilyRef family = spanStyle.fontFamily;
            FontWeightValue weight = spanStyle.fontWeight;
            FontWeightValue resolvedWeight = weight == null ? FontWeightValue.NORMAL : weight;
            FontStyleValue fontStyle = spanStyle.fontStyle;
            int styleValue = fontStyle != null ? fontStyle.value : 0;
            FontSynthesisValue synthesis = spanStyle.fontSynthesis;
            // 65535 is used as the synthesis value whenever the span style sets none.
            int synthesisValue = synthesis != null ? synthesis.value : 65535;
            TextLayoutState layoutState = (TextLayoutState) fontContext.paragraph;
            TypefaceResult result = ((FontResolver) layoutState.fontResolver).resolve(family, resolvedWeight, styleValue, synthesisValue);
            Typeface typeface;
            if (!(result instanceof ImmutableTypefaceResult)) {
               // Track results that may still change so the text can be redrawn later
               TypefaceTracker previous = layoutState.resolvedTypeface;
               Object resolved = (layoutState.resolvedTypeface = new TypefaceTracker(result, previous)).typeface;
               typeface = (Typeface) resolved;
            } else {
               Object resolved = ((ImmutableTypefaceResult) result).value;
               typeface = (Typeface) resolved;
            }

            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not extend
            // the typeface span.
            spannable.setSpan(new TypefaceSpanCompat(typeface, 1), start, end, 33);
            return unit;
         }
      }
   }
}
