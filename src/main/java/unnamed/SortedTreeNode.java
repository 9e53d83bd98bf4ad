/*
 * Node contract for a red-black sorted tree: insert and remove take a Comparator and return a
 * node, beside accessors for children, min, max, key, value, colour and size.
 */
package unnamed;

import java.util.Comparator;

public interface SortedTreeNode {
    void visit(ValueUtils visitor);

    SortedTreeNode copy(int color, TreeLeaf left, TreeLeaf right);

    int size();

    boolean isEmpty();

    SortedTreeNode getMin();

    SortedTreeNode getMax();

    SortedTreeNode getLeft();

    SortedTreeNode getRight();

    Object getKey();

    Object getValue();

    boolean isRed();

    SortedTreeNode insert(Object key, Object value, Comparator comparator);

    SortedTreeNode remove(Object key, Comparator comparator);
}
