package unnamed;

import java.util.List;
import java.util.RandomAccess;

/** Sublist implementation for use with randomly accessible parent lists. */
public final class RandomAccessList extends KeyedSubList implements RandomAccess {
  /**
   * Adds only the RandomAccess marker, so callers may use index loops; all behavior comes from
   * KeyedSubList.
   */
  public RandomAccessList(
      ListMultimapStore kvCollection, Object parentCollection, List parentList, KeyedSubList parent) {
    super(kvCollection, parentCollection, parentList, parent);
  }
}
