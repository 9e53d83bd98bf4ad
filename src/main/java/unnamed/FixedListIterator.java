/*
 * A read-only, two-way ListIterator over a FixedList. The cursor index runs from 0 to the list
 * size taken at construction. next reads at the cursor and then moves it forward, and previous
 * moves it back and then reads, so calling next and then previous returns the same element. add
 * and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class FixedListIterator extends BaseList implements ListIterator {
   public final int size;
   public int index;
   public final FixedList list;

   /**
    * index may equal the list size, which puts the cursor after the last element; any value
    * outside 0..size takes the failure path before a field is set.
    */
   public FixedListIterator(FixedList list, int index) {
      super(1);
      int listSize = list.size();
      if (index < 0 || index > listSize) {
         Preconditions3.failIndex(BufferBase.checkIndex(index, listSize, "index"));
         throw null;
      }

      this.size = listSize;
      this.index = index;
      this.list = list;
   }

   public final Object getItem(int index) {
      return this.list.get(index);
   }

   @Override
   public final void add(Object item) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }

   @Override
   public final boolean hasPrevious() {
      return this.index > 0;
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         return this.getItem(this.index++);
      } else {
         Utilities.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final int nextIndex() {
      return this.index;
   }

   @Override
   public final Object previous() {
      if (this.hasPrevious()) {
         return this.getItem(--this.index);
      } else {
         Utilities.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final int previousIndex() {
      return this.index - 1;
   }

   @Override
   public final void set(Object item) {
      throw new UnsupportedOperationException();
   }
}
