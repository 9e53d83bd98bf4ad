/*
 * Mutable list view over a window of a StateList, starting at offset and spanning size elements.
 * Each access maps view index i to backing index offset + i. The view keeps its own size and a
 * copy of the backing list's modification count, and each write through the view refreshes both
 * afterward. Most reads and writes first compare the recorded count with the current one, so a
 * change made to the backing list by other means is detected. retainAll works as a retry loop over
 * snapshot records rather than element by element.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A view of a {@link StateList} in the specified range.
 */
@SuppressWarnings("WeakerAccess")
public final class SubList implements List, MutableListMarker {
    public final StateList backingList;
    public final int offset;

    /**
     * Tracked locally and adjusted by each write through this view; it is not re-read from the
     * backing list.
     */
    public int size;
    /**
     * The backing list's modification count as of this view's creation or its last write.
     */
    public int expectedModCount;

    public SubList(StateList backingList, int fromIndex, int toIndex) {
        this.backingList = backingList;
        this.offset = fromIndex;
        // No bounds are checked here; fromIndex 2 and toIndex 5 give offset 2 and size 3.
        this.expectedModCount = StateListSupport.modCount(backingList);
        this.size = toIndex - fromIndex;
    }

    @Override
    public Object get(int index) {
        checkForComodification();
        StateListSupport.checkIndex(index, size);
        return backingList.get(offset + index);
    }

    @Override
    public Object set(int index, Object element) {
        StateListSupport.checkIndex(index, size);
        checkForComodification();
        Object oldValue = backingList.set(offset + index, element);
        // Refreshing the recorded count after the view's own write keeps that write from failing
        // the next comodification check.
        expectedModCount = StateListSupport.modCount(backingList);
        return oldValue;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void add(int index, Object element) {
        checkForComodification();
        // No index check is done here; a view at offset 4 with index 1 inserts at backing index 5.
        backingList.add(offset + index, element);
        expectedModCount = StateListSupport.modCount(backingList);
        ++size;
    }

    @Override
    public Object remove(int index) {
        checkForComodification();
        Object result = backingList.remove(offset + index);
        expectedModCount = StateListSupport.modCount(backingList);
        --size;
        return result;
    }

    @Override
    public boolean addAll(int index, Collection elements) {
        checkForComodification();
        boolean changed = backingList.addAll(offset + index, elements);
        if (changed) {
            // size grows by elements.size() only when the backing list reports a change.
            size += elements.size();
            expectedModCount = StateListSupport.modCount(backingList);
        }
        return changed;
    }

    @Override
    public Iterator iterator() {
        return listIterator();
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator(int index) {
        checkForComodification();

        // ref starts at index - 1 and is handed, together with this view, to SubListIterator.
        Ref ref = new Ref();
        ref.value = index - 1;

        return new SubListIterator(ref, this);
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        // Bounds are relative to this view and are then shifted by offset, so subList(1, 2) of a
        // view at offset 3 starts at backing index 4.
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > size) {
            IndexErrors.outOfBounds("fromIndex or toIndex are out of bounds");
        }

        checkForComodification();

        // The nested view shares the backing list and takes its own count snapshot.
        return new SubList(backingList, offset + fromIndex, offset + toIndex);
    }

    @Override
    public boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    @Override
    public boolean containsAll(Collection elements) {
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean add(Object element) {
        checkForComodification();

        // Appending inserts at backing index offset + size, right after the view's last element,
        // and always returns true.
        backingList.add(offset + size, element);
        expectedModCount = StateListSupport.modCount(backingList);
        ++size;
        return true;
    }

    @Override
    public boolean addAll(Collection elements) {
        return addAll(size, elements);
    }

    @Override
    public boolean remove(Object element) {
        // Only the first equal element is removed.
        int index = indexOf(element);
        if (index >= 0) {
            remove(index);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean removeAll(Collection elements) {
        boolean removedAny = false;
        // Each argument element removes at most one occurrence. remove runs for every element
        // because it is evaluated before the OR.
        for (Object element : elements) {
            boolean removed = remove(element);
            removedAny = removedAny || removed;
        }
        return removedAny;
    }

    @Override
    public void clear() {
        // An empty view skips both the count check and the backing call.
        if (size > 0) {
            checkForComodification();
            backingList.removeRange(offset, offset + size);
            size = 0;
            expectedModCount = StateListSupport.modCount(backingList);
        }
    }

    @Override
    public int indexOf(Object element) {
        checkForComodification();

        int localOffset = this.offset;

        // The loop walks backing indices starting at offset; a match at backing index 6 in a view
        // at offset 4 returns 2.
        Iterable iterable = MathUtils.until(localOffset, localOffset + size);
        for (Iterator<Integer> iter = iterable.iterator(); iter.hasNext(); ) {
            int index = iter.next();

            if (ObjectsUtil.areEqual(element, backingList.get(index))) {
                return index - localOffset;
            }
        }

        return -1;
    }

    @Override
    public int lastIndexOf(Object element) {
        checkForComodification();

        int localOffset = this.offset;

        // Scans backward from the view's last backing index, offset + size - 1, down to offset.
        for (int index = localOffset + size - 1; index >= localOffset; --index) {
            if (ObjectsUtil.areEqual(element, backingList.get(index))) {
                return index - localOffset;
            }
        }

        return -1;
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public boolean retainAll(Collection elements) {
        checkForComodification();
        int from = offset;
        int to = size + from;
        int old = backingList.size();
        boolean changed;
        // Each pass reads the current record and its modification under the list lock. It then
        // applies retainAll to the same range on a builder copy and stops early when nothing
        // changed. Otherwise tryUpdate is attempted against the modification it saw, and the loop
        // repeats while tryUpdate returns false.
        do {
            int seenModCount;
            PersistentItems current;
            synchronized (StateListSupport.lock) {
                StateListRecord record = (StateListRecord) SnapshotSupport.readable(backingList.firstRecord);
                seenModCount = record.modification;
                current = record.list;
            }
            PersistentItemsBuilder builder = current.builder();
            builder.subList(from, to).retainAll(elements);
            PersistentItems newList = builder.build();
            if (ObjectsUtil.areEqual(newList, current)) {
                break;
            }
            // Write the new list into a writable record of the current snapshot
            StateSnapshot snapshot;
            synchronized (SnapshotSupport.lock) {
                snapshot = SnapshotSupport.currentSnapshot();
                changed = StateListSupport.tryUpdate((StateListRecord) SnapshotSupport.writableRecord(backingList.firstRecord, backingList, snapshot), seenModCount, newList, true);
            }
            // notifyWrite runs outside the lock after every write attempt, whether it succeeded or
            // not.
            SnapshotSupport.notifyWrite(snapshot, backingList);
        } while (!changed);
        // The removed count comes from the change in backing size: a backing list of 10 that drops
        // to 8 shrinks this view by 2 and returns true.
        int delta = old - backingList.size();
        if (delta > 0) {
            expectedModCount = StateListSupport.modCount(backingList);
            size -= delta;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object[] toArray() {
        return CollectionArrays.toArray((Collection) this);
    }

    @Override
    public Object[] toArray(Object[] typedArray) {
        return CollectionArrays.toTypedArray((Collection) this, typedArray);
    }

    /**
     * Compares the backing list's current count with expectedModCount and calls
     * Preconditions3.concurrentModification on a mismatch.
     */
    public void checkForComodification() {
        if (StateListSupport.modCount(backingList) != expectedModCount) {
            Preconditions3.concurrentModification();
        }
    }
}
