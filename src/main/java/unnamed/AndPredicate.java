/*
 * Conjunction of Condition objects held in a list. apply accepts an input only when every element
 * accepts it, and stops at the first rejection. equals and hashCode depend only on the list, and
 * toString prints the elements comma-separated inside "Predicates.and(...)".
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Condition, Serializable {
  private static final long serialVersionUID = 0L;
  public final List predicates;

  public AndPredicate(List predicates) {
    this.predicates = predicates;
  }

  @Override
  public final boolean apply(Object t) {
    // Elements are cast to Condition one at a time, so a non-Condition element fails with
    // ClassCastException only when the loop reaches it.
    for (int i = 0; i < predicates.size(); i++) {
      if (!((Condition) predicates.get(i)).apply(t)) {
        return false;
      }
    }
    // An empty list falls straight through to here, so it accepts every input.
    return true;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof AndPredicate) {
      AndPredicate that = (AndPredicate) obj;
      return predicates.equals(that.predicates);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Offsets the list's hash by a fixed constant, so equal lists still give equal hashes, as
    // equals requires.
    return predicates.hashCode() + 0x12472c2c;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("Predicates.and(");
    Iterator iterator = predicates.iterator();
    boolean first = true;
    while (iterator.hasNext()) {
      Object predicate = iterator.next();
      if (!first) {
        sb.append(',');
      }
      sb.append(predicate);
      first = false;
    }
    return sb.append(')').toString();
  }
}
