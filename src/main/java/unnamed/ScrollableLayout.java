/*
 * Base for layouts that convert units through a density supplied by the subclass and that place
 * child nodes. The unit methods either scale by getDensity or hand off to helpers. The static move
 * methods pack x and y into one long, with x in the high 32 bits and y in the low 32. Each one
 * first copies the layout's enabled flag onto the node through prepareMove, then calls scrollTo.
 * The direction-aware variants mirror x when the layout is not left-to-right and has a nonzero
 * width. The animated variants pass the default scroll function block, while the others pass null
 * or a block from the caller.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class ScrollableLayout implements Density3 {
   /**
    * Copied onto every EnabledNode the layout moves, through prepareMove.
    */
   public boolean enabled;

   @Override
   public final float pxIntToDp(int px) {
      // Pixels divided by density; e.g. 300 px at density 2.0 gives 150 dp.
      return (float)px / this.getDensity();
   }

   public float measure(MeasureRequest request) {
      // Returns NaN unless a subclass overrides it.
      return Float.NaN;
   }

   @Override
   public final float pxToDp(float px) {
      return px / this.getDensity();
   }

   @Override
   public final float dpToPx(float px) {
      // Density times dp; e.g. 16 dp at density 2.5 gives 40 px.
      return this.getDensity() * px;
   }

   @Override
   public final int dpToPxRounded(float px) {
      return ThemeAttributes.roundDpToPx(this, px);
   }

   @Override
   public final long spToPx(long sp) {
      return ThemeAttributes.spToPxPacked(sp, this);
   }

   @Override
   public final float spToDp(long value) {
      return ThemeAttributes.spToDp(value, this);
   }

   @Override
   public final float spToPxFloat(long value) {
      return LogHelper.spToPxFloat(value, this);
   }

   @Override
   public final long pxToSp(float px) {
      float density = this.getDensity();
      // Divides by density first, so the helper receives a dp value rather than raw pixels.
      return LogHelper.pxToSpPacked(this, px / density);
   }

   public static final void prepareMove(ScrollableLayout layout, PlaceableItem node) {
      // Nodes that are not EnabledNode are moved without any flag update.
      if (node instanceof EnabledNode) {
         ((EnabledNode)node).setEnabled(layout.enabled);
      }
   }

   public static void moveTo(ScrollableLayout layout, PlaceableItem node, int x, int y) {
      prepareMove(layout, node);
      // Masking y keeps a negative y from sign-extending over x; e.g. x = 3 and y = -1 pack to
      // 0x00000003FFFFFFFF.
      node.scrollTo(OffsetMath.of(y & 4294967295L | (long)x << 32, node.animationSpec), 0.0F, null);
   }

   public static void moveToPacked(ScrollableLayout layout, PlaceableItem node, long position) {
      prepareMove(layout, node);
      // Uses the packed position as given, with no right-to-left mirroring.
      node.scrollTo(OffsetMath.of(position, node.animationSpec), 0.0F, null);
   }

   public static void moveWithOffset(ScrollableLayout layout, PlaceableItem node, int x, int y) {
      long position = (long)x << 32 | y & 4294967295L;
      // Right-to-left layouts mirror the horizontal position inside the layout width
      if (layout.getLayoutDirection() != LayoutDirection.Ltr && layout.getWidth() != 0) {
         // New x is the width minus the node width minus the old x, and y is unchanged; e.g. width
         // 400, node width 100 and x 50 give x 250.
         long mirrored = (long)(layout.getWidth() - node.nodeWidth - (int)(position >> 32)) << 32 | (int)(position & 4294967295L) & 4294967295L;
         prepareMove(layout, node);
         node.scrollTo(OffsetMath.of(mirrored, node.animationSpec), 0.0F, null);
      } else {
         prepareMove(layout, node);
         node.scrollTo(OffsetMath.of(position, node.animationSpec), 0.0F, null);
      }
   }

   public static void moveWithOffsetAnimated(ScrollableLayout scrollableLayout, PlaceableItem node, int x, int y) {
      // Same as moveWithOffset, except that scrollTo receives the default function block.
      ConfigBlockFunction block = ScrollDefaults.DEFAULT_FUNCTION;
      long position = (long)x << 32 | y & 4294967295L;
      if (scrollableLayout.getLayoutDirection() != LayoutDirection.Ltr && scrollableLayout.getWidth() != 0) {
         long mirrored = (long)(scrollableLayout.getWidth() - node.nodeWidth - (int)(position >> 32)) << 32 | (int)(position & 4294967295L) & 4294967295L;
         prepareMove(scrollableLayout, node);
         node.scrollTo(OffsetMath.of(mirrored, node.animationSpec), 0.0F, block);
      } else {
         prepareMove(scrollableLayout, node);
         node.scrollTo(OffsetMath.of(position, node.animationSpec), 0.0F, block);
      }
   }

   public static void moveToPackedAnimated(ScrollableLayout scrollableLayout, PlaceableItem node, long position) {
      // Takes a position that is already packed but still mirrors its x in right-to-left layouts,
      // unlike moveToPacked.
      ConfigBlockFunction block = ScrollDefaults.DEFAULT_FUNCTION;
      if (scrollableLayout.getLayoutDirection() != LayoutDirection.Ltr && scrollableLayout.getWidth() != 0) {
         long mirrored = (int)(position & 4294967295L) & 4294967295L | (long)(scrollableLayout.getWidth() - node.nodeWidth - (int)(position >> 32)) << 32;
         prepareMove(scrollableLayout, node);
         node.scrollTo(OffsetMath.of(mirrored, node.animationSpec), 0.0F, block);
      } else {
         prepareMove(scrollableLayout, node);
         node.scrollTo(OffsetMath.of(position, node.animationSpec), 0.0F, block);
      }
   }

   public static void moveToStart(ScrollableLayout scrollableLayout, PlaceableItem node, Function1 functionBlock) {
      prepareMove(scrollableLayout, node);
      // Packed 0 means x 0 and y 0, scrolled with the caller's block.
      node.scrollTo(OffsetMath.of(0L, node.animationSpec), 0.0F, functionBlock);
   }

   public static void moveToAnimated(ScrollableLayout scrollableLayout, PlaceableItem node, long position) {
      ConfigBlockFunction block = ScrollDefaults.DEFAULT_FUNCTION;
      prepareMove(scrollableLayout, node);
      // No mirroring here, even in right-to-left layouts.
      node.scrollTo(OffsetMath.of(position, node.animationSpec), 0.0F, block);
   }

   public abstract LayoutDirection getLayoutDirection();

   public abstract int getWidth();
}
