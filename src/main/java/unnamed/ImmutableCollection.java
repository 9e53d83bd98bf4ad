/*
 * Abstract read-only collection base. Every mutator throws UnsupportedOperationException, and
 * toArray copies elements out through subclass hooks. The stream and spliterator methods bridge
 * desugared j$ library defaults onto the platform java.util types. Subclasses supply size,
 * iteration and the internal-array hooks.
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
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * A Collection that rejects every modification.
 */
public abstract class ImmutableCollection extends AbstractCollection implements Serializable, Collection {
    /**
     * Returns an array containing each of this collection's elements.
     */
    @Override
    public final Object[] toArray() {
        // Passing the shared empty array makes every non-empty collection allocate a new Object[].
        // An empty collection gets EMPTY_ARRAY itself back.
        return this.toArray(ImmutableCollection.EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] other) {
        // Forces a NullPointerException for a null array before any work is done.
        other.getClass();
        int thisSize = this.size();
        int otherLength = other.length;
        if (otherLength < thisSize) {
            // When the subclass exposes a backing array, the live slice is copied directly and
            // typed like the argument. For example, start 2 and end 5 give three elements.
            Object[] internal = this.internalArray();
            if (internal != null) {
                int ourStart = this.internalArrayStart();
                int ourEnd = this.internalArrayEnd();
                return Arrays.copyOfRange(internal, ourStart, ourEnd, other.getClass());
            }
            // Builds a new array with the argument's runtime component type: first shrinks it to
            // length 0, then grows it to size, leaving null slots for copyIntoArray to fill.
            other = (otherLength != 0) ? Arrays.copyOf(other, 0) : other;
            other = ((Object[]) Arrays.copyOf(other, thisSize));
        } else if (otherLength > thisSize) {
            // A larger caller array gets null right after the last element, as the
            // Collection.toArray contract asks. For example, size 2 copied into length 4 sets
            // index 2 to null.
            other[thisSize] = null;
        }
        // Fills from index 0; the int it returns is not needed here.
        this.copyIntoArray(other);
        return other;
    }

    public abstract Object[] internalArray();
    public abstract  int copyIntoArray(Object[] dst);
    public abstract int internalArrayStart();
    public abstract int internalArrayEnd();
    public abstract boolean isPartial();
    public static final  Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final boolean removeAll(java.util.Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(java.util.Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(java.util.Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void forEach(Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    @Override
    public boolean removeIf(Predicate filter) {
        return Collection$_CC.$default$removeIf(this, filter);
    }

    @Override
    public final j$.util.Spliterator spliterator_2() {
        // Builds the spliterator from this collection's iterator and size, using the given
        // characteristic flags.
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public  Spliterator spliterator() {
        // Adapts the desugared j$ spliterator to the platform type. stream and parallelStream
        // below do the same for streams.
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    @Override
    public Object[] toArray(IntFunction generator) {
        return Collection$_CC.$default$toArray(this, generator);
    }

    @Override
    public j$.util.stream.Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public Stream stream() {
        return Stream$Wrapper.convert(stream_2());
    }

    @Override
    public j$.util.stream.Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public Stream parallelStream() {
        return Stream$Wrapper.convert(parallelStream_2());
    }

}
