/*
 * Keeps a cached layout node and a LayoutDelegate in step with text and direction inputs. The
 * state it uses is lastDirectionState when isVerticalFlag is set, directionState otherwise, and
 * updateCachedLayout attaches that state's modifier node as cachedLayout. updateInputs,
 * refreshTextLayout and onLayoutDirectionChanged store new values, rebuild the cached layout when
 * the chosen state may differ, and push everything into the delegate that createLayoutDelegate
 * builds once.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class RtlAwareNode extends BaseNode implements ModifierNodeElement, Clickable {
   public TextConfig textStyleConfig;
   public Orientation orientation;
   public boolean useRtlFlag;
   public TextAlignment textAlignment;
   public NodeConfig layoutSettings;
   public TextStyle textStyle;
   public boolean isVerticalFlag;
   public DirectionState directionState;
   public LayoutDelegate layoutDelegate;
   public CachedLayout cachedLayout;
   public FontFamily lastFontFamily;
   public DirectionState lastDirectionState;
   public boolean isRtlCached;

   /**
    * Runs only when the font family composition local differs from the last one seen; clearing
    * lastDirectionState and detaching the old node makes updateCachedLayout pick and attach a
    * fresh one.
    */
   @Override
   public final void refreshTextLayout() {
      FontFamily fontFamily = (FontFamily)MatrixUtils.readCompositionLocal(this, FontFamilyKeys.fontFamilyKey);
      if (!ObjectsUtil.equal(fontFamily, lastFontFamily)) {
         lastFontFamily = fontFamily;
         lastDirectionState = null;
         CachedLayout cached = this.cachedLayout;
         if (cached != null) {
            detachModifierNode(cached);
         }

         this.cachedLayout = null;
         updateCachedLayout();
         LayoutDelegate delegate = this.layoutDelegate;
         if (delegate != null) {
            DirectionState state = isVerticalFlag ? lastDirectionState : directionState;
            delegate.update(state, textStyle, textAlignment, layoutSettings, orientation, textStyleConfig, useRtlFlag, isRtlCached);
         }
      }
   }

   @Override
   public final boolean isPaddingEnabled() {
      return false;
   }

   /**
    * Later calls refresh isRtlCached and the cached layout but never replace an existing delegate.
    */
   @Override
   public final void createLayoutDelegate() {
      this.isRtlCached = computeIsRtl();
      updateCachedLayout();
      if (layoutDelegate == null) {
         DirectionState state = isVerticalFlag ? lastDirectionState : directionState;
         LayoutDelegate delegate = new LayoutDelegate(state, textStyle, textAlignment, layoutSettings, orientation, textStyleConfig, useRtlFlag, isRtlCached);
         attachModifierNode(delegate);
         layoutDelegate = delegate;
      }
   }

   /**
    * The reference is kept, so a later updateCachedLayout reattaches the same node through its
    * else branch.
    */
   @Override
   public final void releaseCachedTextLayout() {
      CachedLayout cached = this.cachedLayout;
      if (cached != null) {
         detachModifierNode(cached);
      }
   }

   /**
    * Only a changed result triggers updateInputs, which recomputes the flag itself and updates the
    * delegate.
    */
   @Override
   public final void onLayoutDirectionChanged() {
      boolean rtl = computeIsRtl();
      if (isRtlCached != rtl) {
         isRtlCached = rtl;
         boolean vertical = this.isVerticalFlag;
         DirectionState state = vertical ? lastDirectionState : directionState;
         updateInputs(state, textStyle, textAlignment, layoutSettings, orientation, textStyleConfig, vertical, useRtlFlag);
      }
   }

   /**
    * With nothing cached, the chosen state's node is attached and stored only if not yet attached;
    * a null state or an already-attached node leaves cachedLayout null. In vertical mode reads are
    * observed through TargetAction first.
    */
   public final void updateCachedLayout() {
      CachedLayout cached = this.cachedLayout;
      if (cached == null) {
         if (isVerticalFlag) {
            Utilities.observeReads(this, new TargetAction(this, 29));
         }

         DirectionState state;
         if (isVerticalFlag) {
            state = this.lastDirectionState;
         } else {
            state = directionState;
         }

         if (state != null) {
            BaseModifierNode modifierNode = state.modifierNode;
            if (!modifierNode.node.attached) {
               attachModifierNode(modifierNode);
               this.cachedLayout = modifierNode;
               return;
            }
         }
      } else if (!((BaseModifierNode)cached).node.attached) {
         attachModifierNode(cached);
      }
   }

   /**
    * True unless the node is attached, its direction is Rtl and orientation is not Vertical; a
    * detached node counts as Ltr. Example: attached, Rtl, Horizontal gives false.
    */
   public final boolean computeIsRtl() {
      LayoutDirection layoutDirection = attached ? NodeUtils.requireLayoutNode(this).layoutDirection : LayoutDirection.Ltr;
      Orientation currentOrientation = orientation;
      return layoutDirection != LayoutDirection.Rtl || currentOrientation == Orientation.Vertical;
   }

   public final void updateInputs(DirectionState directionState, TextStyle textStyle, TextAlignment textAlignment, NodeConfig layoutSettings, Orientation orientation, TextConfig textStyleConfig, boolean isVerticalFlag, boolean useRtlFlag) {
      this.textStyleConfig = textStyleConfig;
      this.orientation = orientation;
      boolean verticalChanged;
      if (this.isVerticalFlag != isVerticalFlag) {
         this.isVerticalFlag = isVerticalFlag;
         verticalChanged = true;
      } else {
         verticalChanged = false;
      }

      boolean stateChanged;
      if (!ObjectsUtil.equal(this.directionState, directionState)) {
         this.directionState = directionState;
         stateChanged = true;
      } else {
         stateChanged = false;
      }

      // Rebuild when the vertical flag flipped, or directionState changed while not vertical; &&
      // binds tighter than ||, so a state change alone in vertical mode skips this.
      if (verticalChanged || stateChanged && !isVerticalFlag) {
         CachedLayout cached = this.cachedLayout;
         if (cached != null) {
            detachModifierNode(cached);
         }

         this.cachedLayout = null;
         updateCachedLayout();
      }

      this.useRtlFlag = useRtlFlag;
      this.textAlignment = textAlignment;
      this.layoutSettings = layoutSettings;
      this.textStyle = textStyle;
      // Recomputed after orientation is stored, so the delegate sees the updated flag.
      boolean rtl = isRtlCached = computeIsRtl();
      LayoutDelegate delegate = this.layoutDelegate;
      if (delegate != null) {
         delegate.update(this.isVerticalFlag ? lastDirectionState : this.directionState, textStyle, textAlignment, layoutSettings, orientation, textStyleConfig, useRtlFlag, rtl);
      }
   }
}
