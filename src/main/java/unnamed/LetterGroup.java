/*
 * Wraps a single immutable char, stored as given in symbol.
 */
package unnamed;

public final class LetterGroup {

   public final char symbol;

   public LetterGroup(char from) {
      this.symbol = from;
   }
}
