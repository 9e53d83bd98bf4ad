/*
 * Abstract read-only collection base: every mutator throws UnsupportedOperationException, and
 * subclasses supply iteration, contains and size. Array conversion goes through toArray(Object[]).
 * It either copies a backing array slice or fills an array by walking unmodifiableIterator through
 * copyInto, and asImmutableList is built on top of it. The stream and spliterator methods convert
 * the j$ library variants into the java.util types.
 */
package unnamed;

import j$.lang.Iterable$_CC;
import j$.util.Collection;
import j$.util.Collection$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.Spliterators;
import j$.util.stream.Stream$Wrapper;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

public abstract class ImmutableCollection2 extends AbstractCollection implements Serializable, Collection {
    /**
     * Returns an iterator across the elements of this collection.
     */
    public abstract ReadOnlyIterator unmodifiableIterator();

    public abstract boolean isPartialView();

    /** If this collection is backed by an array, returns the array; otherwise returns {@code null}. */
    public Object[] getInternalArray() {
        return null;
    }

    /**
     * Meaningful only when getInternalArray returns an array; a subclass that returns one must
     * also override this method and getArrayLength, or toArray throws here.
     */
    public int getArrayOffset() {
        throw new UnsupportedOperationException();
    }

    public int getArrayLength() {
        throw new UnsupportedOperationException();
    }

    public ImmutableList2 asImmutableList() {
        if (isEmpty()) {
            IndexedIterator b = ImmutableList2.SHARED_ITERATOR;
            // Every empty collection shares the single ArrayImmutableList.EMPTY instead of
            // allocating a new list.
            return ArrayImmutableList.EMPTY;
        }
        // A non-empty collection is copied into a fresh array sized to it, and all of that array's
        // elements are wrapped as the list.
        Object[] elements = toArray(EMPTY_ARRAY);
        IndexedIterator b1 = ImmutableList2.SHARED_ITERATOR;
        return ImmutableList2.fromArray(elements, elements.length);
    }

    @Override
    public Spliterator spliterator() {
        // Converts the j$ spliterator from spliterator_2 into a java.util one, so callers on
        // either API get the same spliterator.
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    @Override
    public Stream stream() {
        return Stream$Wrapper.convert(stream_2());
    }

    @Override
    public Stream parallelStream() {
        return Stream$Wrapper.convert(parallelStream_2());
    }

    /**
     * Zero-length template array; because its length is 0, passing it to toArray always makes
     * toArray allocate an array sized to the collection.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] other) {
        // Fails fast with NullPointerException when the array argument is null.
        other.getClass();
        int y = this.size();
        int length = other.length;
        // Array too small: a backing array, if there is one, is copied directly. Otherwise a fresh
        // array with the argument's runtime type is made. Example: size 3 with a String[1]
        // argument is shrunk to length 0 and then grown to a new String[3] of nulls, which
        // copyInto fills.
        if (length < y) {
            Object[] internalArray = this.getInternalArray();
            if (internalArray != null) {
                return Arrays.copyOfRange(internalArray, this.getArrayOffset(), this.getArrayLength(), other.getClass());
            }
            if (length != 0) {
                other = Arrays.copyOf(other, 0);
            }
            other = Arrays.copyOf(other, y);
        } else if (length > y) {
            // Array larger than needed: following the Collection.toArray contract, the slot right
            // after the last element is set to null. For example, size 2 into length 5 nulls index
            // 2 and leaves indexes 3 and 4 untouched.
            other[y] = null;
        }
        this.copyInto(other, 0);
        return other;
    }

    @Override
    public final boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract boolean contains(Object object);

    /**
     * Writes elements in iteration order starting at offset and returns the next free index. For
     * example, offset 2 with 3 elements fills 2, 3 and 4 and returns 5. dst must have room, or
     * ArrayIndexOutOfBoundsException is thrown partway through.
     */
    public int copyInto(Object[] dst, int offset) {
        Iterator iterator = this.unmodifiableIterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            dst[offset] = object;
            offset = offset + 1;
        }
        return offset;
    }

    @Override
    public void forEach(Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    @Override
    public boolean removeIf(Predicate predicate) {
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    @Override
    public j$.util.stream.Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public final j$.util.Spliterator spliterator_2() {
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public j$.util.stream.Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public Object[] toArray(IntFunction function) {
        return Collection$_CC.$default$toArray(this, function);
    }
}
