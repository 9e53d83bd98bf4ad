/*
 * Adapts object predicates to chars: apply unboxes each Character input and calls matches.
 */
package unnamed;

public abstract class CharPredicate implements ObjectPredicate {
   @Override
   public final boolean apply(Object input) {
      return this.matches(((Character)input).charValue());
   }

   public abstract boolean matches(char c);
}
