/*
 * Stores metadata as key/value pairs in one flat array that doubles in length when full, with size
 * counting pairs rather than slots. Lookups scan the keys in order using equals and return the
 * first match, so convertItem and put act on the earliest pair for a key. put overwrites the value
 * of an existing pair unless the key is locked; a locked key always appends a further pair. The
 * index-based accessors read the key or the value of the i-th pair, and toString lists the pairs
 * in insertion order.
 */
package unnamed;

import java.util.Arrays;

public final class MetadataBag extends BaseUntypedDecoder {
   // Keys and values stored alternately: key at 2 * i, value at 2 * i + 1
   public Object[] keyValues;
   public int size;

   @Override
   public final int getFontStyle() {
      return this.size;
   }

   @Override
   public final ListNode getItemAt(int index) {
      if (index < this.size) {
         return (ListNode)this.keyValues[index + index];
      } else {
         throw new IndexOutOfBoundsException();
      }
   }

   @Override
   public final Object convertItem(ListNode key) {
      int index = this.indexOfKey(key);
      if (index != -1) {
         Object value = this.keyValues[index + index + 1];
         // The value is cast through key.type before it is returned; a key that is not present
         // yields null.
         return key.type.cast(value);
      } else {
         return null;
      }
   }

   @Override
   public final Object getItem(int index) {
      if (index < this.size) {
         return this.keyValues[index + index + 1];
      } else {
         throw new IndexOutOfBoundsException();
      }
   }

   public final void put(ListNode key, Object value) {
      if (!key.isLocked) {
         int index = this.indexOfKey(key);
         if (index != -1) {
            Object[] keyValues = this.keyValues;
            Preconditions.checkNotNull(value, (Object)"metadata value");
            keyValues[index + index + 1] = value;
            return;
         }
      }

      int newSize = this.size + 1;
      Object[] keyValues = this.keyValues;
      int length = keyValues.length;
      // For example, an array of length 4 holds two pairs; adding a third gives newSize 3, and
      // since 6 > 4 the array is copied to length 8.
      if (newSize + newSize > length) {
         this.keyValues = Arrays.copyOf(keyValues, length + length);
      }

      Object[] grown = this.keyValues;
      int size = this.size;
      int slot = size + size;
      grown[slot] = key;
      // The value is checked after the key slot is written but before size grows, so a null value
      // leaves size unchanged.
      Preconditions.checkNotNull(value, (Object)"metadata value");
      grown[slot + 1] = value;
      this.size++;
   }

   public final int indexOfKey(ListNode key) {
      for(int i = 0; i < this.size; ++i) {
         if (this.keyValues[i + i].equals(key)) {
            return i;
         }
      }

      return -1;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Metadata{");

      for(int i = 0; i < this.size; ++i) {
         builder.append(" '");
         builder.append(this.getItemAt(i));
         builder.append("': ");
         builder.append(this.getItem(i));
      }

      builder.append(" }");
      return builder.toString();
   }
}
