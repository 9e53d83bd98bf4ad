/*
 * Iterator that walks linked entries from nextNode backwards through previous links and stops
 * after returning first. unlink repairs both cursors when an entry is removed.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends RemovalObserver implements Iterator {
    public LinkedEntry first;
    public LinkedEntry nextNode;

    @Override
    public final void unlink(LinkedEntry node) {
        // Removing the only entry left to visit clears both cursors.
        if (this.first == node && node == this.nextNode) {
            this.first = null;
            this.nextNode = null;
        }

        if (this.first == node) {
            this.first = node.next;
        }

        if (this.nextNode == node) {
            // A removed cursor entry steps back to its previous entry, unless iteration had
            // already reached first.
            this.nextNode = this.nextNode != this.first && this.first != null ? this.nextNode.previous : null;
        }
    }

    @Override
    public final boolean hasNext() {
        return nextNode != null;
    }

    @Override
    public final Object next() {
        LinkedEntry current = this.nextNode;
        // Returning first ends the walk, so first is always the last entry returned.
        nextNode = (current == first || first == null) ? null : current.previous;
        return current;
    }
}
