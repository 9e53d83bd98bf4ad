/*
 * Wraps a map of parameters with map-based equality, hashing and string form, and iterates it as a
 * new list with one entry per key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class Parameters implements Iterable, MappedMarker {
   public final Map entries;
   public static final Parameters EMPTY = new Parameters(EmptyMap.INSTANCE);

   public Parameters(Map entries) {
      this.entries = entries;
   }

   @Override
   public Iterator iterator() {
      Map parametersKeys = this.entries;
      // The list is built in full before any iterator is returned, so later map changes don't
      // reach it.
      ArrayList iterable = new ArrayList(parametersKeys.size());
      Iterator entryIterator = parametersKeys.entrySet().iterator();

      while(entryIterator.hasNext()) {
         Map.Entry it = (Map.Entry)entryIterator.next();
         String keyCaption = (String)it.getKey();
         // Only entries without a value are supported
         if(it.getValue() == null) {
            iterable.add(new ActionSize(keyCaption, null));
         } else {
            // A non-null value stops the walk; null is returned after the failure report instead
            // of a partial list.
            ErrorReporter.failUnexpected();
            return  null;
         }
      }

      return iterable.iterator();
   }

   @Override
   public boolean equals(Object other) {
      if(!(other instanceof Parameters)) {
         return false;
      } else {
         boolean isThisEqualsThat;
         if(EqualityUtils.areEqual(this.entries, ((Parameters)other).entries)) {
            isThisEqualsThat = true;
         } else {
            isThisEqualsThat = false;
         }

         return isThisEqualsThat;
      }
   }

   @Override
   public String toString() {
      return "Parameters(entries=" + this.entries + ")";
   }

   @Override
   public int hashCode() {
      return this.entries.hashCode();
   }
}
