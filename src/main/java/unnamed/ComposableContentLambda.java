/*
 * Composable content callback that draws one icon with the given alpha applied to an empty
 * modifier. flag picks the resource: trueResId when true and falseResId when false. Every value of
 * kind, including the default branch, runs the same steps.
 */
package unnamed;

public final class ComposableContentLambda implements TwoArgCallback {
   public final int kind;
   public final boolean flag;
   public final int trueResId;
   public final int falseResId;
   public final float alpha;

   public ComposableContentLambda(boolean z, int i, int i2, float f, int i3) {
      this.kind = i3;
      this.flag = z;
      this.trueResId = i;
      this.falseResId = i2;
      this.alpha = f;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      EmptyModifier modifier = EmptyModifier.INSTANCE;
      switch (this.kind) {
      default:
            ComposeNode composeNode = (ComposeNode)obj;
            int intValue = (Integer)obj2;
            // Drawing is skipped only when the low two bits of the mask equal 2. A mask of 6 gives
            // 6 & 3 = 2 and shouldDraw false, while 7 gives 3, so shouldDraw is true and
            // changedBit is 1.
            boolean shouldDraw = (3 & intValue) != 2;
            int changedBit = 1 & intValue;
            ComposeSession composer = (ComposeSession)composeNode;
            // When shouldRender returns false, the composer is told to skip the rest of this group
            // instead of drawing.
            if (composer.shouldRender(changedBit, shouldDraw)) {
                // The resource id is picked on every invocation, but flag and both ids are final,
                // so showing another icon needs a new instance.
                IconRenderer.draw(PainterLoader.load(flag ? trueResId : falseResId, composer, 0), null, ModifierExtensions.alpha(modifier, this.alpha), 0L, composer, 56, 8);
            } else {
               composer.skipRest();
            }
            break;
          case 0:
            ComposeNode composeNode1 = (ComposeNode)obj;
            int intValue1 = (Integer)obj2;
            boolean shouldDraw1 = (3 & intValue1) != 2;
            int changedBit1 = 1 & intValue1;
            ComposeSession composer1 = (ComposeSession)composeNode1;
          if (composer1.shouldRender(changedBit1, shouldDraw1)) {
            IconRenderer.draw(PainterLoader.load(flag ? trueResId : falseResId, composer1, 0), null, ModifierExtensions.alpha(modifier, alpha), 0L, composer1, 56, 8);
          } else {
            composer1.skipRest();
          }
          break;
          case 1:
               ComposeNode composeNode2 = (ComposeNode)obj;
               int intValue2 = (Integer)obj2;
               boolean shouldDraw2 = (3 & intValue2) != 2;
              int changedBit2 = 1 & intValue2;
              ComposeSession composer2 = (ComposeSession)composeNode2;
              if (composer2.shouldRender(changedBit2, shouldDraw2)) {
                  IconRenderer.draw(PainterLoader.load(flag ? trueResId : falseResId, composer2, 0), null, ModifierExtensions.alpha(modifier, alpha), 0L, composer2, 56, 8);
              } else {
                  composer2.skipRest();
              }
      }
      return Unit.INSTANCE;
   }
}
