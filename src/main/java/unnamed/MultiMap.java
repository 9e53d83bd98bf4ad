package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/**
 * Multimap whose values for a key are kept in lists.
 */
public final class MultiMap extends AbstractMultiMap
    implements Serializable {

  public final transient BackingMap map;

  public MultiMap() {
    super(0);
    BackingMap map = new BackingMap(0, (byte) 0);
    Ensure.isTrue(map.isEmpty());
    this.map = map;
  }

  /**
   * Returns a list view of the values for the given key, backed by a new list when the key has no
   * values yet.
   */
  public final List getList(String key) {
    Collection collection = (Collection) map.get(key);
    List values = (List) (collection == null ? new ArrayList<>(3) : collection);
    if (values instanceof RandomAccess) {
      return new RandomAccessWrappedList(this, key, values, null);
    }
    return new WrappedList(this, key, values, null);
  }
}
