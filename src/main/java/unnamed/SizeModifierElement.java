/*
 * Describes min and max width and height limits plus an enabled flag, and copies them onto a
 * SizeModifierNode. createNode builds a new node, and updateNode overwrites an existing node with
 * the same five values. equals and hashCode cover all five values, and the mask constructor lets
 * callers leave any size unset as NaN.
 */
package unnamed;

final class SizeModifierElement extends ChainableNode {
   public final boolean enabled;
   public final float maxHeight;
   public final float maxWidth;
   public final float minHeight;
   public final float minWidth;

   // bits 0-3 of defaultsMask replace the matching size argument with NaN
   public SizeModifierElement(float minWidth, float minHeight, float maxWidth, float maxHeight, int defaultsMask) {
      // For example, mask 5 (bits 1 and 4) sets minWidth and maxWidth to NaN and keeps both
      // heights. enabled is always true on this path.
      this((defaultsMask & 1) != 0 ? Float.NaN : minWidth, (defaultsMask & 2) != 0 ? Float.NaN : minHeight,
            (defaultsMask & 4) != 0 ? Float.NaN : maxWidth, (defaultsMask & 8) != 0 ? Float.NaN : maxHeight, true);
   }

   public SizeModifierElement(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enabled) {
      this.minWidth = minWidth;
      this.minHeight = minHeight;
      this.maxWidth = maxWidth;
      this.maxHeight = maxHeight;
      this.enabled = enabled;
   }

   @Override
   public BaseModifierNode createNode() {
      SizeModifierNode node = new SizeModifierNode();
      // Fields are copied one by one, so createNode and updateNode must stay in step whenever a
      // field is added.
      node.minWidth = this.minWidth;
      node.minHeight = this.minHeight;
      node.maxWidth = this.maxWidth;
      node.maxHeight = this.maxHeight;
      node.enabled = this.enabled;
      return node;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other instanceof SizeModifierElement) {
            SizeModifierElement element = (SizeModifierElement)other;
            if (!DpMath.equal(this.minWidth, element.minWidth) || !DpMath.equal(this.minHeight, element.minHeight) || !DpMath.equal(this.maxWidth, element.maxWidth) || !DpMath.equal(this.maxHeight, element.maxHeight) || this.enabled != element.enabled) {
               result = false;
            }

            return result;
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Starts from minWidth's raw bits, folds in each remaining size with multiplier 31, then
      // adds 1231 or 1237 for enabled, as Boolean.hashCode does.
      int hash = Float.floatToIntBits(this.minWidth) * 31;
      int hash1 = LogHelper.mixFloat(this.minHeight, hash, 31);
      int hash2 = LogHelper.mixFloat(this.maxWidth, hash1, 31);
      return LogHelper.mixFloat(this.maxHeight, hash2, 31) + (this.enabled ? 1231 : 1237);
   }

   @Override
   public void updateNode(BaseModifierNode baseNode) {
      // The cast requires the node to be a SizeModifierNode, as createNode produces; any other
      // node type throws ClassCastException.
      SizeModifierNode node = (SizeModifierNode)baseNode;
      node.minWidth = this.minWidth;
      node.minHeight = this.minHeight;
      node.maxWidth = this.maxWidth;
      node.maxHeight = this.maxHeight;
      node.enabled = this.enabled;
   }
}
