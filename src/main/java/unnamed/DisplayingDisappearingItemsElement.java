/*
 * Modifier element that carries an ItemAnimator into a DisappearingItemsNode. create builds a node
 * that holds the animator. update hands a different animator to an existing node, detaching the
 * previous one. equals and hashCode look only at the animator, so two elements with equal
 * animators count as the same.
 */
package unnamed;

final class DisplayingDisappearingItemsElement extends ChainableNode {
   public final ItemAnimator animator;

   public DisplayingDisappearingItemsElement(ItemAnimator animator) {
      this.animator = animator;
   }

   @Override
   public final BaseModifierNode create() {
      DisappearingItemsNode node = new DisappearingItemsNode();
      ItemAnimator animator = this.animator;
      node.animator = animator;
      return node;
   }

   @Override
   public final void update(BaseModifierNode modifierNode) {
      DisappearingItemsNode node = (DisappearingItemsNode)modifierNode;
      ItemAnimator current = node.animator;
      ItemAnimator animator = this.animator;
      // The swap happens only when the animators differ and the node's inner node is attached;
      // otherwise the node keeps its old animator.
      if(!ObjectsUtil.equal(current, animator) && node.node.isAttached) {
         ItemAnimator previous = node.animator;
         // The outgoing animator is reset and its items cleared, with index set to -1, before the
         // new animator is linked back to the node in both directions.
         previous.reset();
         previous.items = null;
         previous.index = -1;
         animator.node = node;
         node.animator = animator;
      }

   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof DisplayingDisappearingItemsElement)) {
         return false;
      } else {
         DisplayingDisappearingItemsElement element = (DisplayingDisappearingItemsElement)other;
         return ObjectsUtil.equal(this.animator, element.animator);
      }
   }

   @Override
   public final int hashCode() {
      // Unlike equals, this dereferences the animator directly.
      return this.animator.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DisplayingDisappearingItemsElement(animator=");
      builder.append(this.animator);
      builder.append(')');
      return builder.toString();
   }
}
