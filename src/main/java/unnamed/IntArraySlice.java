/*
 * Presents the range start to end of an int array as a fixed-size List of Integer without copying
 * it. Reads box the array elements, and set writes straight into the shared array, so a change
 * shows in every slice and holder of that array. Indices are relative to start and checked against
 * the slice size through StreamCloser, and subList returns a new slice over the same array. The
 * stream, spliterator and default-method overrides delegate to the j$ helpers and convert between
 * their types and the java.util ones.
 */
package unnamed;

import j$.lang.Iterable$_CC;
import j$.util.Collection$_CC;
import j$.util.List;
import j$.util.List$_CC;
import j$.util.Spliterator;
import j$.util.Spliterator$Wrapper;
import j$.util.Spliterators;
import j$.util.stream.Stream$Wrapper;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.Comparator;
import java.util.RandomAccess;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

public final class IntArraySlice extends AbstractList implements RandomAccess, Serializable, List {
    public final int[] array;
    public final int start;
    public final int end;

    /**
     * The range is taken as given, with end exclusive; nothing is checked here.
     */
    public IntArraySlice(int start, int end, int[] array) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public void forEach(Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Integer) {
            int intValue = ((Integer) obj).intValue();
            int end = this.end;
            int start = this.start;
            int offset = 0;
            while (true) {
                if (offset >= end - start) {
                    offset = -1;
                    break;
                }
                if (this.array[start + offset] == intValue) {
                    break;
                }
                offset++;
            }
            if (offset != -1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntArraySlice)) {
            return super.equals(obj);
        }
        IntArraySlice intArraySlice = (IntArraySlice) obj;
        int otherEnd = intArraySlice.end;
        int otherStart = intArraySlice.start;
        int end = this.end;
        int start = this.start;
        int size = end - start;
        if (otherEnd - otherStart != size) {
            return false;
        }
        for (int offset = 0; offset < size; offset++) {
            if (this.array[start + offset] != intArraySlice.array[otherStart + offset]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        int end = this.end;
        int start = this.start;
        StreamCloser.checkElementIndex(i, end - start);
        return Integer.valueOf(this.array[start + i]);
    }

    @Override
    public final int hashCode() {
        int end = this.end;
        int index = this.start;
        int result = 1;
        while (index < end) {
            result = (result * 31) + this.array[index];
            index++;
        }
        return result;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Integer) obj).intValue();
        int start = this.start;
        int end = this.end;
        int offset = 0;
        while (true) {
            if (offset >= end - start) {
                offset = -1;
                break;
            }
            if (this.array[start + offset] == intValue) {
                break;
            }
            offset++;
        }
        if (offset >= 0) {
            return offset;
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Integer) obj).intValue();
        int end = this.end;
        int start = this.start;
        int offset = 0;
        while (true) {
            if (offset >= end - start) {
                offset = -1;
                break;
            }
            if (this.array[(end - 1) - offset] == intValue) {
                break;
            }
            offset++;
        }
        if (offset >= 0) {
            return ((end - 1) - offset) - start;
        }
        return -1;
    }

    @Override
    public Stream parallelStream() {
        return Stream$Wrapper.convert(parallelStream_2());
    }

    @Override
    public boolean removeIf(Predicate predicate) {
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    @Override
    public void replaceAll(UnaryOperator unaryOperator) {
        List$_CC.$default$replaceAll(this, unaryOperator);
    }

    @Override
    public final Object set(int i, Object obj) {
        int end = this.end;
        int start = this.start;
        Integer value = (Integer) obj;
        StreamCloser.checkElementIndex(i, end - start);
        int[] array = this.array;
        int index = start + i;
        int previous = array[index];
        Integer valueOf = Integer.valueOf(previous);
        array[index] = value;
        return valueOf;
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    @Override
    public void sort(Comparator comparator) {
        List$_CC.$default$sort(this, comparator);
    }

    @Override
    public final Spliterator spliterator_2() {
        // Spliterator over the same array range, with 0 additional characteristics.
        return Spliterators.spliterator(this.array, this.start, this.end, 0);
    }

    @Override
    public Stream stream() {
        return Stream$Wrapper.convert(stream_2());
    }

    @Override
    public final java.util.List subList(int fromIndex, int toIndex) {
        int end = this.end;
        int start = this.start;
        StreamCloser.checkPositionIndexes(fromIndex, toIndex, end - start);
        if (fromIndex == toIndex) {
            return Collections.EMPTY_LIST;
        }
        return new IntArraySlice(fromIndex + start, start + toIndex, this.array);
    }

    @Override
    public Object[] toArray(IntFunction intFunction) {
        return Collection$_CC.$default$toArray(this, intFunction);
    }

    @Override
    public final String toString() {
        int end = this.end;
        int index = this.start;
        // The capacity allows five characters per element, and the builder grows beyond that if
        // needed.
        StringBuilder sb = new StringBuilder((end - index) * 5);
        sb.append('[');
        int[] array = this.array;
        sb.append(array[index]);
        while (true) {
            index++;
            if (index >= end) {
                sb.append(']');
                return sb.toString();
            }
            sb.append(", ");
            sb.append(array[index]);
        }
    }

    @Override
    public j$.util.stream.Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public j$.util.stream.Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public java.util.Spliterator spliterator() {
        return Spliterator$Wrapper.convert(spliterator_2());
    }
}
