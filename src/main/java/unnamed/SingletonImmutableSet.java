/*
 * Immutable set holding exactly one element, with size, contains, hashCode and toString all
 * computed directly from that element.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableSetBase {
   public final transient Object element;

   @Override
   public int hashCode() {
      // A set's hash is the sum of its element hashes, so with one element it is just that
      // element's hash.
      return this.element.hashCode();
   }

   public SingletonImmutableSet(Object element) {
      this.element = element;
   }

   @Override
   public int copyIntoArray(Object[] array) {
      // Fills slot 0 and returns 1; the array must have at least one slot.
      array[0] = this.element;
      return 1;
   }

   @Override
   public Iterator iterator() {
      return new SingletonIterator(this.element);
   }

   @Override
   public boolean contains(Object e) {
      return this.element.equals(e);
   }

   @Override
   public int size() {
      return 1;
   }

   @Override
   public String toString() {
      String text = this.element.toString();
      return "[" + text + "]";
   }

   @Override
   public ImmutableList asList() {
      Object[] elements = new Object[]{this.element};
      // The loop runs once, over the single slot.
      for (int i = 0; i < 1; i++) {
         ListHelper helper = ImmutableList.b;
         // A null element is reported with its index, and the method returns null instead of
         // building a list.
         if (elements[i] == null) {
            ErrorReporter.reportNullElement(StringHelper.concat(i, "at index "));
            return null;
         }
      }
      ImmutableList list = ImmutableList.y(elements, 1);
      return list;
   }
}
