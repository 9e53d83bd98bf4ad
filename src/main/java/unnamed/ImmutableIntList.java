package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Fixed-length list of ints. Only the first size slots of values count, so equals, hashCode and
 * toString read just that prefix.
 */
public final class ImmutableIntList implements Serializable {
  public static final ImmutableIntList EMPTY = new ImmutableIntList(new int[] {}, 0);

  /** The values. The first {@link #size} values in this array are the actual data. */
  public final int[] values;

  /** The number of values in the list. */
  public final int size;

  public ImmutableIntList(int[] values, int size) {
    this.values = values;
    this.size = size;
  }

  /** The result holds first in slot 0 and the rest of the values after it, in order. */
  public static ImmutableIntList of(int first, int... values) {
    // The limit leaves room for the leading slot of first, so values.length + 1 cannot overflow an
    // int.
    Checks.checkArgument("the total number of elements must fit in an int", values.length<=2147483646);
    int[] newValues = new int[values.length + 1];
    newValues[0] = first;
    System.arraycopy(values, 0, newValues, 1, values.length);
    return new ImmutableIntList(newValues, /* size= */ newValues.length);
  }

  public final int get(int index) {
    Checks.checkIndex(index, size);
    return values[index];
  }

  // Java Serialization

  public Object readResolve() {
    // Keeps a single shared instance for the empty list after deserialization.
    return size == 0 ? EMPTY : this;
  }

  public Object writeReplace() {
    // Trims the unused tail before writing, so only the first size values go into the stream.
    if (size < values.length) {
      int[] newValues = Arrays.copyOfRange(values, 0, size);
      return new ImmutableIntList(newValues, /* size= */ newValues.length);
    }
    return this;
  }

  // Object methods.

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ImmutableIntList)) {
      return false;
    }
    ImmutableIntList that = (ImmutableIntList) o;
    if (size != that.size) {
      return false;
    }
    for (int i = 0; i < size; i++) {
      if (get(i) != that.get(i)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int hashCode = 1;
    for (int i = 0; i < size; i++) {
      // Same 31-based fold as java.util.List.hashCode, e.g. [1, 2] gives (31 + 1) * 31 + 2 = 994.
      hashCode = 31 * hashCode + values[i];
    }
    return hashCode;
  }

  @Override
  public final String toString() {
    if (size == 0) {
      return "[]";
    }
    // Capacity is only a guess of about five characters per element; the builder grows if needed.
    StringBuilder builder = new StringBuilder(size * 5);
    builder.append('[').append(values[0]);
    for (int i = 1; i < size; i++) {
      builder.append(", ").append(values[i]);
    }
    builder.append(']');
    return builder.toString();
  }
}
