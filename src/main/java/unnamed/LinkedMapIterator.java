/*
 * Walks the entries of a ForwardMap or a SetMap in link order, starting at header.next and
 * stopping when the walk comes back to the header sentinel. The constructor chosen fixes kind, and
 * every method switches on it to cast the map and its entries to the matching node types.
 * Iteration fails fast: each step compares the map's modCount with the count recorded at
 * construction. remove deletes through the map and then records the new count, so iteration can
 * continue afterwards.
 */
package unnamed;

import j$.util.Objects;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

// Iterates the linked entries of a ForwardMap (kind 0) or a SetMap (kind 1).
public abstract class LinkedMapIterator implements Iterator {
    /**
     * Set by each successful next and cleared by remove, so remove works at most once per next.
     */
    public Map.Entry lastReturned;
    public Map.Entry nextEntry;
    public final AbstractMap map;
    public final int kind;
    /**
     * Snapshot of the map's modCount; any mismatch seen by next is reported as a concurrent
     * modification.
     */
    public int expectedModCount;

    public LinkedMapIterator(ForwardMap forwardMap) {
        this.kind = 0;
        Objects.requireNonNull(forwardMap);
        this.map = forwardMap;
        // The header is a sentinel, not an entry, so the walk begins at its successor; hasNext is
        // false from the start only when header.next is the header itself.
        this.nextEntry = forwardMap.header.next;
        this.lastReturned = null;
        this.expectedModCount = forwardMap.modCount;
    }

    public ForwardNode nextMapEntry() {
        ForwardMap forwardMap = (ForwardMap) this.map;
        ForwardNode node = (ForwardNode) this.nextEntry;
        // Example: with entries A then B, successive calls return A and then B. After that
        // nextEntry is the header, so a further call goes to the no-such-element path.
        if (node != forwardMap.header) {
            if (forwardMap.modCount == this.expectedModCount) {
                this.nextEntry = node.next;
                this.lastReturned = node;
                return node;
            }
            Preconditions3.throwConcurrentModification();
            return null;
        }
        Utilities.throwNoSuchElement();
        return null;
    }

    public SetNode nextSetEntry() {
        SetMap setMap = (SetMap) this.map;
        SetNode setNode = (SetNode) this.nextEntry;
        if (setNode != setMap.header) {
            if (setMap.modCount == this.expectedModCount) {
                this.nextEntry = setNode.next;
                this.lastReturned = setNode;
                return setNode;
            }
            Preconditions3.throwConcurrentModification();
            return null;
        }
        Utilities.throwNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                ForwardMap forwardMap = (ForwardMap) this.map;
                return (ForwardNode) this.nextEntry != forwardMap.header;
            default:
                SetMap setMap = (SetMap) this.map;
                return (SetNode) this.nextEntry != setMap.header;
        }
    }

    @Override // java.util.Iterator
    public Object next() {
        switch (this.kind) {
            case 0:
                return nextMapEntry();
            default:
                return nextSetEntry();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                ForwardNode node = (ForwardNode) this.lastReturned;
                if (node != null) {
                    ForwardMap forwardMap = (ForwardMap) this.map;
                    // Deleting changes the map's modCount, so the snapshot is refreshed here to
                    // keep later next calls from failing.
                    forwardMap.removeInternal(node, true);
                    this.lastReturned = null;
                    this.expectedModCount = forwardMap.modCount;
                    return;
                }
                break;
            default:
                SetNode setNode = (SetNode) this.lastReturned;
                if (setNode != null) {
                    SetMap setMap = (SetMap) this.map;
                    setMap.removeInternal(setNode, true);
                    this.lastReturned = null;
                    this.expectedModCount = setMap.modCount;
                    return;
                }
                break;
        }
        // Reached when next has not been called at all, or not since the last remove.
        Checks.throwIllegalState();
    }

    /**
     * Same setup as the ForwardMap constructor, but for a SetMap with kind 1.
     */
    public LinkedMapIterator(SetMap setMap) {
        this.kind = 1;
        Objects.requireNonNull(setMap);
        this.map = setMap;
        this.nextEntry = setMap.header.next;
        this.lastReturned = null;
        this.expectedModCount = setMap.modCount;
    }
}
