/*
 * Growable array-backed list of objects. elements holds the items in slots 0 to size-1, and the
 * array is replaced by a larger copy when an insert needs room. Inserts shift the tail right with
 * System.arraycopy before writing. Removals shift it left and null the freed slots so the array
 * keeps no stale references. Index arguments must lie within 0..size for inserts and below size
 * for removals; other values go straight to array access. asList exposes the contents as a
 * java.util.List view that is built once and cached.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList2 implements RandomAccess {
   public ObjectArrayListView asListView;
   public Object[] elements;
   public int size;

   /**
    * Uses the given array as initial storage and starts empty, so its length is the first
    * capacity. A zero-length array also works because grow always reaches the required size.
    */
   public ObjectArrayList2(Object[] elements) {
      this.elements = elements;
      this.size = 0;
   }

   /**
    * For example, with size 3 and index 1, slots 1 and 2 move to 2 and 3 before the element is
    * written at 1.
    */
   public final void insert(int index, Object element) {
      int required = this.size + 1;
      if (this.elements.length < required) {
         this.grow(required);
      }

      Object[] elements = this.elements;
      int size = this.size;
      // Inserting at size is an append and needs no shift.
      if (index != size) {
         System.arraycopy(elements, index, elements, index + 1, size - index);
      }

      elements[index] = element;
      this.size++;
   }

   public final void add(Object element) {
      int required = this.size + 1;
      if (this.elements.length < required) {
         this.grow(required);
      }

      Object[] elements = this.elements;
      int size = this.size;
      elements[size] = element;
      this.size = size + 1;
   }

   /**
    * Inserts all of other's elements at index using one shift of the tail. An empty other leaves
    * this list unchanged.
    */
   public final void insertAll(int index, ObjectArrayList2 other) {
      int count = other.size;
      if (count != 0) {
         int required = this.size + count;
         if (this.elements.length < required) {
            this.grow(required);
         }

         Object[] elements = this.elements;
         int size = this.size;
         if (index != size) {
            // The tail moves right by count. For example, with size 4, index 1 and count 2, slots
            // 1..3 move to 3..5.
            System.arraycopy(elements, index, elements, index + count, size - index);
         }

         System.arraycopy(other.elements, 0, elements, index, count);
         this.size += count;
      }
   }

   /**
    * Same as insertAll, but for a java.util.List read with get. An empty list changes nothing.
    */
   public final void insertList(int index, List list) {
      if (!list.isEmpty()) {
         int count = list.size();
         int required = this.size + count;
         if (this.elements.length < required) {
            this.grow(required);
         }

         Object[] elements = this.elements;
         int size = this.size;
         if (index != size) {
            System.arraycopy(elements, index, elements, index + count, size - index);
         }

         int listSize = list.size();

         for(int offset = 0; offset < listSize; ++offset) {
            elements[index + offset] = list.get(offset);
         }

         this.size += count;
      }
   }

   /**
    * Returns false without changes for an empty collection and true otherwise. Elements are read
    * through the iterator, so any Collection works.
    */
   public final boolean insertCollection(int index, Collection collection) {
      if (collection.isEmpty()) {
         return false;
      } else {
         int count = collection.size();
         int required = this.size + count;
         if (this.elements.length < required) {
            this.grow(required);
         }

         Object[] elements = this.elements;
         int size = this.size;
         if (index != size) {
            System.arraycopy(elements, index, elements, index + count, size - index);
         }

         int offset = 0;

         for(Iterator iterator = collection.iterator(); iterator.hasNext(); ++offset) {
            Object element = iterator.next();
            // Reports an index overflow through ListFactory if the offset counter wraps past
            // Integer.MAX_VALUE.
            if (offset < 0) {
               ListFactory.throwIndexOverflow();
               throw null;
            }

            elements[offset + index] = element;
         }

         // size grows by the count read before iterating, so the collection must yield exactly
         // that many elements.
         this.size += count;
         return true;
      }
   }

   /**
    * Builds the view over this list on first use and returns the same cached view on later calls.
    */
   public final List asList() {
      ObjectArrayListView view = this.asListView;
      if (view == null) {
         view = new ObjectArrayListView(this);
         this.asListView = view;
      }

      return view;
   }

   /**
    * Nulls each used slot so the array releases its references, but keeps the current capacity.
    */
   public final void clear() {
      Object[] elements = this.elements;
      int size = this.size;
      for(int position = 0; position < size; ++position) {
         elements[position] = null;
      }

      this.size = 0;
   }

   /**
    * Returns false when empty and uses Kotlin equality, so null matches a null element. Unlike
    * indexOf, equals is called on the stored element rather than on the argument.
    */
   public final boolean contains(Object element) {
      int last = this.size - 1;
      if (last >= 0) {
         for(int position = 0; !kotlin.jvm.internal.Intrinsics.areEqual(this.elements[position], element); ++position) {
            if (position == last) {
               return false;
            }
         }

         return true;
      }

      return false;
   }

   /**
    * Returns the first matching position from the front, or -1 when no element matches.
    */
   public final int indexOf(Object element) {
      Object[] elements = this.elements;
      int size = this.size;
      for(int position = 0; position < size; ++position) {
         if (kotlin.jvm.internal.Intrinsics.areEqual(element, elements[position])) {
            return position;
         }
      }

      return -1;
   }

   /**
    * Removes only the first equal element and reports whether one was found.
    */
   public final boolean remove(Object element) {
      int position = this.indexOf(element);
      if (position >= 0) {
         this.removeAt(position);
         return true;
      } else {
         return false;
      }
   }

   /**
    * For example, with size 4 and index 1, slots 2..3 move to 1..2, slot 3 is cleared, and the old
    * slot 1 is returned.
    */
   public final Object removeAt(int index) {
      Object[] elements = this.elements;
      Object removed = elements[index];
      int size = this.size;
      if (index != size - 1) {
         System.arraycopy(elements, index + 1, elements, index, size - (index + 1));
      }

      --this.size;
      elements[this.size] = null;
      return removed;
   }

   /**
    * Removes the half-open range start..end-1; end <= start does nothing. For example, with size
    * 6, start 1 and end 3, slots 3..5 are copied to 1..3, size becomes 4, and slots 4 and 5 are
    * nulled.
    */
   public final void removeRange(int start, int end) {
      if (end > start) {
         int size = this.size;
         if (end < size) {
            System.arraycopy(this.elements, end, this.elements, start, size - end);
         }

         int newSize = this.size - (end - start);
         int last = this.size - 1;
         // Clears every slot from the new size through the old last index so removed references
         // are dropped.
         if (newSize <= last) {
            int position = newSize;

            while(true) {
               this.elements[position] = null;
               if (position == last) {
                  break;
               }

               ++position;
            }
         }

         this.size = newSize;
      }
   }

   // Replaces the backing array with one of at least the given size, doubling it when that is larger.
   public final void grow(int minCapacity) {
      Object[] elements = this.elements;
      int length = elements.length;
      // For example, length 4 needing 5 grows to 8, while length 0 needing 1 grows to 1.
      Object[] grown = new Object[Math.max(minCapacity, length * 2)];
      System.arraycopy(elements, 0, grown, 0, length);
      this.elements = grown;
   }
}
