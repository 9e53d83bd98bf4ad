/*
 * Walks a sorted binary tree in key order, ascending or descending, and yields each node as a
 * fresh key/value entry. It uses an explicit stack instead of recursion, never changes the tree
 * and refuses remove.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.EmptyStackException;
import java.util.Iterator;

public final class EntryIterator implements Iterator {
  public final ArrayDeque stack;
  public final boolean descending;

  public EntryIterator(SortedTreeNode root, Comparator comparator, boolean descending) {
    this.stack = new ArrayDeque();
    this.descending = descending;

    // Push the spine toward the first element, leftmost for ascending and rightmost for
    // descending, so the stack top is always the next entry. An empty root leaves the stack empty
    // and hasNext false.
    while (!root.isEmpty()) {
      TreeLeaf rootLeaf = (TreeLeaf) root;
      this.stack.push(rootLeaf);
      if (descending) {
        root = root.getRight();
      } else {
        root = root.getLeft();
      }
    }
  }

  @Override
  public final boolean hasNext() {
    return this.stack.size() > 0;
  }

  @Override
  public final Object next() {
    try {
      TreeLeaf entry = (TreeLeaf) this.stack.pop();
      AbstractMap.SimpleEntry result = new AbstractMap.SimpleEntry(entry.key, entry.value);
      // A node's successor is the extreme of the subtree on its far side. For keys 1..3 ascending
      // with root 2, the stack goes [1,2] to [2] to [3] to empty.
      SortedTreeNode node;
      if (this.descending) {
        for (node = entry.left; !node.isEmpty(); node = node.getRight()) {
          TreeLeaf current = (TreeLeaf) node;
          this.stack.push(current);
        }
      } else {
        for (node = entry.right; !node.isEmpty(); node = node.getLeft()) {
          TreeLeaf current = (TreeLeaf) node;
          this.stack.push(current);
        }
      }
      return result;
    } catch (EmptyStackException e) {
      Utilities.throwNoSuchElement();
      return null;
    }
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException("remove called on immutable collection");
  }
}
