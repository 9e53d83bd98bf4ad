/*
 * Orders values opposite to Orderings.FORWARD by calling it with the arguments swapped.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseOrdering2 extends BaseOrdering implements Serializable {
   public ReverseOrdering2() {
      super(0);
   }

   @Override
   public final int compare(Object left, Object right) {
      // Swapping the arguments flips which side the forward ordering treats as smaller.
      return Orderings.FORWARD.compare(right, left);
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof ReverseOrdering2) {
         ComparableOrdering forward = Orderings.FORWARD;
         return forward.equals(forward);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return -Orderings.FORWARD.hashCode();
   }

   @Override
   public final String toString() {
      String forwardName = Orderings.FORWARD.toString();
      // Capacity is the forward name's length plus 10, the exact length of ".reverse()", so the
      // builder does not need to grow.
      StringBuilder builder = new StringBuilder(forwardName.length() + 10);
      builder.append(forwardName);
      builder.append(".reverse()");
      return builder.toString();
   }
}
