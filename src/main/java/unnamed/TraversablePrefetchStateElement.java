/*
 * A modifier element that carries a PrefetchState. create builds a PrefetchStateNode holding that
 * state, and update points an existing node at this element's state. equals and hashCode depend
 * only on prefetchState, so two elements carrying equal states compare equal.
 */
package unnamed;

final class TraversablePrefetchStateElement extends ChainableNode {
   public final PrefetchState prefetchState;

   public TraversablePrefetchStateElement(PrefetchState prefetchState) {
      this.prefetchState = prefetchState;
   }

   @Override
   public final State create() {
      PrefetchStateNode it = new PrefetchStateNode();
      it.prefetchState = this.prefetchState;
      return it;
   }

   /**
    * Only the state reference is replaced, so the existing node object is reused instead of being
    * rebuilt.
    */
   @Override
   public final void update(State node) {
      ((PrefetchStateNode) node).prefetchState = this.prefetchState;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TraversablePrefetchStateElement)) {
         return false;
      } else {
         TraversablePrefetchStateElement element = (TraversablePrefetchStateElement) other;
         return ObjectsUtil.equal(this.prefetchState, element.prefetchState);
      }
   }

   @Override
   public final int hashCode() {
      return this.prefetchState.hashCode();
   }

   @Override
   public final String toString() {
      return "TraversablePrefetchStateModifierElement(prefetchState=" + this.prefetchState + ')';
   }
}
