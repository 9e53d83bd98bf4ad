/*
 * Collects elements and builds an immutable set sorted by the given comparator. build sorts the
 * filled part of the array, drops neighbours that compare equal, and wraps the rest. It then sets
 * copyOnWrite, since the result can wrap this same array.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

public final class SortedSetBuilder extends SetBuilderBase {
   public final Comparator comparator;

   public SortedSetBuilder(Comparator comparator) {
      super(4, 0);
      // A null comparator fails here with a NullPointerException.
      comparator.getClass();
      this.comparator = comparator;
   }

   @Override
   public final ArrayBuilder append(Object element) {
      super.add(element);
      return this;
   }

   @Override
   public final SetBuilderBase add(Object element) {
      super.add(element);
      return this;
   }

   public final SortedSetResult build() {
      Object[] elements = this.elements;
      int size = this.size;
      Comparator comparator = this.comparator;
      SortedSetResult result;
      if (size == 0) {
         int flags = SetDefaults.flags;
         // An empty build with natural order returns the shared EMPTY instance. Any other
         // comparator gets its own empty result so that the result keeps that comparator.
         if (NaturalOrdering.NATURAL_ORDER != comparator) {
            result = new SortedSetResult(CapabilityList.EMPTY, comparator);
         } else {
            result = SortedSetResult.EMPTY;
         }
      } else {
         int flags = SetDefaults.flags;
         FinishToken.checkElements(elements, size);
         Arrays.sort(elements, 0, size, comparator);
         // sıralı dizide ardışık eşit öğeleri ayıkla
         int unique = 1;
         for (int index = 1; index < size; index++) {
            Object element = elements[index];
            // Each element is compared with the last one kept, and Arrays.sort is stable, so the
            // first of each equal run in added order survives. For example, [2,1,2,3,1] sorts to
            // [1,1,2,2,3], which keeps 1, 2 and 3 with unique 3.
            if (comparator.compare(element, elements[unique - 1]) != 0) {
               elements[unique] = element;
               unique++;
            }
         }
         // Slots past unique are nulled so dropped duplicates are no longer referenced.
         Arrays.fill(elements, unique, size, null);
         // The array is copied only when less than half of it is used. For example, capacity 10
         // with 4 unique elements copies to length 4, while 6 unique elements keep the array as
         // is.
         Object[] trimmed = unique < elements.length / 2 ? Arrays.copyOf(elements, unique) : elements;
         result = new SortedSetResult(ImmutableList3.asImmutableList(trimmed, unique), comparator);
      }
      this.size = result.elements.size();
      copyOnWrite = true;
      return result;
   }

   @Override
   public final PathwayId getPathway() {
      throw null;
   }
}
