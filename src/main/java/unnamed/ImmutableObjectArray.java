/*
 * Fixed-size read-only list over the first length slots of a backing Object array. internalArray
 * exposes that array directly, with start index 0, and EMPTY is one shared zero-length instance.
 */
package unnamed;

import j$.util.Objects;

public final class ImmutableObjectArray extends ImmutableCollectionBase {

  public static final ImmutableObjectArray EMPTY = new ImmutableObjectArray(new Object[0], 0);

  public final transient Object[] elements;
  public final transient int length;

  public ImmutableObjectArray(Object[] elements, int length) {
    this.elements = elements;
    this.length = length;
  }

  @Override
  public final int copyIntoArray(Object[] dst, int offset) {
    // Copies length elements into dst starting at offset and returns the next free slot. For
    // example, offset 2 with length 3 fills dst[2..4] and returns 5.
    System.arraycopy(elements, 0, dst, offset, length);
    return offset + length;
  }

  @Override
  public final int elementCount() {
    return length;
  }

  @Override
  public final int startIndex() {
    return 0;
  }

  @Override
  public final Object get(int index) {
    IndexChecks.checkElementIndex(index, length);
    Object element = elements[index];
    Objects.requireNonNull(element);
    return element;
  }

  @Override
  public final boolean isPartialView() {
    return false;
  }

  @Override
  public final Object[] internalArray() {
    return elements;
  }

  @Override
  public final int size() {
    return length;
  }
}
