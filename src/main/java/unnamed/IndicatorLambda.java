/*
 * Renders one indexed item: it looks up the PanelKind at the given index, picks a brush for that
 * kind, builds a scaled item modifier, and passes selection, progress and four cached callbacks to
 * FixtureScreens.ShowPanelPage. The variant field chooses between two layouts. They differ only in
 * which axis startScale scales, the group key, the tag given to each callback and the boolean
 * passed to ShowPanelPage. Both branches share the selected-kind and progress holders, so every
 * item compares its kind with the same selection. Callbacks are cached in composer slots and
 * rebuilt only when their keys change.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class IndicatorLambda implements ComposeFunction4 {
   /**
    * 0 selects the first layout; any other value takes the default branch.
    */
   public final int variant;
   public final List items;
   public final long delay;
   public final long duration;
   public final long offset;
   public final long interval;
   public final long period;
   /**
    * Fraction of the parent given to the scaled axis; endScale instead goes only into the emit
    * callback.
    */
   public final float startScale;
   public final float endScale;
   public final Context context;
   public final TwoArgCallback colors;
   public final UnaryFunction animator;
   public final PanelList brushStart;
   public final PanelList brushMid;
   public final PanelList brushEnd;
   /**
    * Holds the selected PanelKind; an item counts as selected when its kind is identical (==) to
    * this value.
    */
   public final MapStateFlow selectedState;
   /**
    * Read only for the selected item; every other item gets progress 0.
    */
   public final FloatStateHolder progressState;
   public final PanelList shapeSpec;

   public IndicatorLambda(List items, long delay, long duration, long offset, long interval, long period, float startScale, float endScale, Context context, TwoArgCallback colors, UnaryFunction animator, PanelList brushStart, PanelList brushMid, PanelList brushEnd, MapStateFlow selectedState, FloatStateHolder progressState, PanelList shapeSpec, int variant) {
      this.variant = variant;
      this.items = items;
      this.delay = delay;
      this.duration = duration;
      this.offset = offset;
      this.interval = interval;
      this.period = period;
      this.startScale = startScale;
      this.endScale = endScale;
      this.context = context;
      this.colors = colors;
      this.animator = animator;
      this.brushStart = brushStart;
      this.brushMid = brushMid;
      this.brushEnd = brushEnd;
      this.selectedState = selectedState;
      this.progressState = progressState;
      this.shapeSpec = shapeSpec;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
      int variant = this.variant;
      BaseModifier baseModifier = BaseModifier.empty;
      PanelList brushEnd = this.brushEnd;
      PanelList brushMid = this.brushMid;
      PanelList brushStart = this.brushStart;
      List items = this.items;
      MapStateFlow selectedState = this.selectedState;
      FloatStateHolder progressState = this.progressState;
      // Marker that rememberedValue returns for a slot never filled; compared by identity to
      // decide when a callback must be created.
      RememberMarker empty = EmptyMarker.value;
      TwoArgCallback colors = this.colors;
      // Only variant 0 has its own case; every other value shares the default layout.
      switch (variant) {
         case 0: {
            MeasureScope scope = (MeasureScope)scopeArg;
            int index = ((Number)indexArg).intValue();
            Composer composer = (Composer)composerArg;
            int flags = ((Number)flagsArg).intValue();
            int dirty;
            // When the caller left the scope's bits (mask 6) clear, the composer is asked: 4 means
            // changed, 2 means same.
            if ((flags & 6) == 0) {
               dirty = (((ComposerImpl)composer).changed(scope) ? 4 : 2) | flags;
            } else {
               dirty = flags;
            }

            // The index uses mask 48 the same way: 32 means changed, 16 means same.
            if ((flags & 48) == 0) {
               dirty |= ((ComposerImpl)composer).changed(index) ? 32 : 16;
            }

            // The body is skipped only when bits 147 read exactly 146 and the low bit is clear.
            // Example: flags 0 with scope and index unchanged gives dirty 18, and 18 & 147 = 18,
            // not 146, so shouldRun is true.
            boolean shouldRun = (dirty & 147) != 146;
            int forceBit = dirty & 1;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.shouldExecute(forceBit, shouldRun)) {
               // index comes from the caller and must be within items, or List.get throws.
               PanelKind kind = (PanelKind)items.get(index);
               // Opens the group that endGroup(false) closes after ShowPanelPage.
               impl.startGroup(-18174334);
               // Picks the brush for the item's kind.
               PanelList brush = brushEnd;
               int ordinal = kind.ordinal();
               // Ordinals 0 and 3 use brushStart, 1 uses brushMid and 2 keeps brushEnd; any other
               // ordinal fails the assertion and returns null instead of Unit.
               if (ordinal != 0) {
                  if (ordinal == 1) {
                     brush = brushMid;
                  } else if (ordinal != 2) {
                     if (ordinal != 3) {
                        Assertions2.fail();
                        return null;
                     }

                     brush = brushStart;
                  }
               } else {
                  brush = brushStart;
               }

               // Fills the full parent width and startScale of the parent height, then wraps the
               // result with LogHelper.wrapItem for this scope.
               Flow itemModifier = LogHelper.wrapItem(scope, scope.fillParentHeight(scope.fillParentWidth(baseModifier, 1.0F), this.startScale));
               boolean selected = kind == (PanelKind)selectedState.getValue();
               // Progress is the shared float only for the selected kind, so unselected items
               // always render 0.
               float progress = kind == (PanelKind)selectedState.getValue() ? progressState.floatValue() : 0.0F;
               // The reset callback is keyed on the kind's ordinal and is rebuilt when that
               // changes or when the slot is still empty.
               boolean kindChanged = impl.changed(kind.ordinal());
               Object resetAction = impl.rememberedValue();
               if (kindChanged || resetAction == empty) {
                  resetAction = new ResetStateAction(kind, selectedState, progressState, 0);
                  impl.updateRememberedValue(resetAction);
               }

               Function0 onReset = (Function0)resetAction;
               // Non-short-circuit | makes all three changed() checks run on every pass, in the
               // same order. The callback is rebuilt when endScale, the context instance or the
               // kind changes.
               boolean emitChanged = impl.changed(this.endScale) | impl.changedInstance(this.context) | impl.changed(kind.ordinal());
               Object emitCallback = impl.rememberedValue();
               if (emitChanged || emitCallback == empty) {
                  FloatStateHolder holder = this.progressState;
                  float endScale = this.endScale;
                  PanelList shapeSpec = this.shapeSpec;
                  Context context = this.context;
                  emitCallback = new EmitCallback(kind, endScale, shapeSpec, context, holder, 0);
                  impl.updateRememberedValue(emitCallback);
               }

               UnaryFunction onEmit = (UnaryFunction)emitCallback;
               // This slot has no key, so the select callback is created once and reused for as
               // long as the slot lives.
               Object selectAction = impl.rememberedValue();
               if (selectAction == empty) {
                  selectAction = new AlreadySelected(selectedState, progressState, 0);
                  impl.updateRememberedValue(selectAction);
               }

               Function0 onSelect = (Function0)selectAction;
               // The open callback is rebuilt when the colors callback or the kind changes.
               boolean openChanged = impl.changed(colors) | impl.changed(kind.ordinal());
               Object openHandle = impl.rememberedValue();
               if (openChanged || openHandle == empty) {
                  openHandle = new OpenHandle(colors, kind, 0);
                  impl.updateRememberedValue(openHandle);
               }

               UnaryFunction onOpen = (UnaryFunction)openHandle;
               // The third argument (true here, false in the other branch) is the only argument
               // that differs between layouts.
               FixtureScreens.ShowPanelPage(kind, brush, true, this.delay, this.duration, this.offset, this.interval, this.period, itemModifier, true, selected, progress, onReset, onEmit, onSelect, onOpen, this.animator, impl, 819686784, 24576, 0);
               impl.endGroup(false);
            } else {
               // When shouldExecute declines, the group's earlier content is kept as it is.
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            // Same steps as variant 0, with a different group key, swapped modifier axes, tag 1 on
            // every callback and false passed to ShowPanelPage.
            MeasureScope scope = (MeasureScope)scopeArg;
            int index = ((Number)indexArg).intValue();
            Composer composer = (Composer)composerArg;
            int flags = ((Number)flagsArg).intValue();
            int dirty;
            if ((flags & 6) == 0) {
               dirty = flags | (((ComposerImpl)composer).changed(scope) ? 4 : 2);
            } else {
               dirty = flags;
            }

            if ((flags & 48) == 0) {
               dirty |= ((ComposerImpl)composer).changed(index) ? 32 : 16;
            }

            boolean shouldRun = (dirty & 147) != 146;
            int forceBit = dirty & 1;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.shouldExecute(forceBit, shouldRun)) {
               PanelKind kind = (PanelKind)items.get(index);
               impl.startGroup(-1411046662);
               // Picks the brush for the item's kind.
               PanelList brush = brushEnd;
               int ordinal = kind.ordinal();
               if (ordinal != 0) {
                  if (ordinal == 1) {
                     brush = brushMid;
                  } else if (ordinal != 2) {
                     if (ordinal != 3) {
                        Assertions2.fail();
                        return null;
                     }

                     brush = brushStart;
                  }
               } else {
                  brush = brushStart;
               }

               // Here the full extent goes to the height and startScale to the width.
               Flow itemModifier = LogHelper.wrapItem(scope, scope.fillParentWidth(scope.fillParentHeight(baseModifier, 1.0F), this.startScale));
               boolean selected = kind == (PanelKind)selectedState.getValue();
               float progress = kind == (PanelKind)selectedState.getValue() ? progressState.floatValue() : 0.0F;
               boolean kindChanged = impl.changed(kind.ordinal());
               Object resetAction = impl.rememberedValue();
               if (kindChanged || resetAction == empty) {
                  resetAction = new ResetStateAction(kind, selectedState, progressState, 1);
                  impl.updateRememberedValue(resetAction);
               }

               Function0 onReset = (Function0)resetAction;
               boolean emitChanged = impl.changed(this.endScale) | impl.changedInstance(this.context) | impl.changed(kind.ordinal());
               Object emitCallback = impl.rememberedValue();
               if (emitChanged || emitCallback == empty) {
                  FloatStateHolder holder = this.progressState;
                  float endScale = this.endScale;
                  PanelList shapeSpec = this.shapeSpec;
                  Context context = this.context;
                  emitCallback = new EmitCallback(kind, endScale, shapeSpec, context, holder, 1);
                  impl.updateRememberedValue(emitCallback);
               }

               UnaryFunction onEmit = (UnaryFunction)emitCallback;
               Object selectAction = impl.rememberedValue();
               if (selectAction == empty) {
                  selectAction = new AlreadySelected(selectedState, progressState, 1);
                  impl.updateRememberedValue(selectAction);
               }

               Function0 onSelect = (Function0)selectAction;
               boolean openChanged = impl.changed(colors) | impl.changed(kind.ordinal());
               Object openHandle = impl.rememberedValue();
               if (openChanged || openHandle == empty) {
                  openHandle = new OpenHandle(colors, kind, 1);
                  impl.updateRememberedValue(openHandle);
               }

               UnaryFunction onOpen = (UnaryFunction)openHandle;
               FixtureScreens.ShowPanelPage(kind, brush, false, this.delay, this.duration, this.offset, this.interval, this.period, itemModifier, true, selected, progress, onReset, onEmit, onSelect, onOpen, this.animator, impl, 819686784, 24576, 0);
               impl.endGroup(false);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
