/*
 * Access-ordered map that fills misses through its loader. Above ten entries it evicts the least
 * recently used one, handing that entry's value to onEvict.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruLoadingMap extends LinkedHashMap {
   public final Loader loader;
   public final Evictor onEvict;
   public final int maxSize;

   public LruLoadingMap(Loader loader, Evictor onEvict) {
      super(10, 0.75F, true);
      this.loader = loader;
      this.onEvict = onEvict;
      this.maxSize = 10;
   }

   @Override
   public final Object get(Object key) {
      if (this.maxSize == 0) {
         return this.loader.invoke(key);
      }
      Object value;
      synchronized (this) {
         value = super.get(key);
         // A null lookup counts as absent, so a key whose loader returns null is loaded again on
         // every get.
         if (value == null) {
            Object loaded = this.loader.invoke(key);
            this.put(key, loaded);
            return loaded;
         }
      }
      return value;
   }

   @Override
   public final boolean removeEldestEntry(Map.Entry entry) {
      // put calls this after inserting: the eleventh entry makes size 11, which exceeds 10, so the
      // eldest entry is removed.
      boolean remove = super.size() > this.maxSize;
      if (remove) {
         this.onEvict.invoke(entry.getValue());
      }

      return remove;
   }
}
