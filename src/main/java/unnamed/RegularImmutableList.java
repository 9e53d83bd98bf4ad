/*
 * Immutable list backed by an array and a length, where only the first length slots count as
 * elements. It reports no offset and never a partial view, so internalArray hands out the backing
 * array itself and copyIntoArray copies from index 0. EMPTY is a shared zero-length instance.
 */
package unnamed;

import j$.util.Objects;

public final class RegularImmutableList extends ImmutableList {
   public static final RegularImmutableList EMPTY;
   public final transient Object[] elements;
   public final transient int length;

   @Override
   public final int copyIntoArray(Object[] destination) {
      Object[] elements = this.elements;
      int length = this.length;
      // The destination needs room for length elements, or arraycopy throws. The return value is
      // the count copied; for example, a three-element list returns 3.
      System.arraycopy(elements, 0, destination, 0, length);
      return length;
   }

   @Override
   public final int elementCount() {
      return this.length;
   }

   @Override
   public final int internalOffset() {
      return 0;
   }

   @Override
   public final boolean isPartialView() {
      return false;
   }

   @Override
   public final Object[] internalArray() {
      return this.elements;
   }

   @Override
   public final int size() {
      return this.length;
   }

   @Override
   public final Object get(int index) {
      // Bounds are checked against length, not elements.length, so slots past length stay hidden.
      // A null element in range fails requireNonNull.
      NodeUtils2.checkElementIndex(index, this.length);
      Object element = this.elements[index];
      Objects.requireNonNull(element);
      return element;
   }

   public RegularImmutableList(Object[] elements, int length) {
      this.elements = elements;
      this.length = length;
   }

   static {
      RegularImmutableList empty = new RegularImmutableList(new Object[0], 0);
      EMPTY = empty;
   }
}
