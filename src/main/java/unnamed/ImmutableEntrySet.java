/*
 * Entry-set view of an ImmutableMap, holding the map, an entry array and a count. size comes from
 * entryCount, while copying and iteration go through the list view that createAsList builds from
 * this set. Membership is decided by looking the key up in the map, not by scanning entries.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSet2 {
   public final transient ImmutableMap map;
   public final transient Object[] entries;
   public final transient int entryCount;

   public ImmutableEntrySet(ImmutableMap map, Object[] entries, int entryCount) {
      this.map = map;
      this.entries = entries;
      this.entryCount = entryCount;
   }

   @Override
   public final ImmutableCollectionBase createAsList() {
      return new ImmutableEntryList(this);
   }

   @Override
   public final int copyInto(Object[] destination, int offset) {
      // Copying, like both iterators below, is delegated to the list view.
      return this.asList().copyInto(destination, offset);
   }

   @Override
   public final boolean contains(Object candidate) {
      if (candidate instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry)candidate;
         Object key = entry.getKey();
         Object value = entry.getValue();
         // Matches only when the entry's value is non-null and equals the map's value for that
         // key, so a null-valued entry never matches.
         if (value != null && value.equals(this.map.get(key))) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final BaseList listIterator2() {
      return this.asList().listIterator(0);
   }

   @Override
   public final Iterator iterator() {
      return this.asList().listIterator(0);
   }

   @Override
   public final boolean isPartialView() {
      return true;
   }

   @Override
   public final int size() {
      return this.entryCount;
   }
}
