/*
 * Builds a trie of emoji metadata in which each level is keyed by one code point in a sparse
 * array. `insert` finds or creates the child node for the code point at the current depth and
 * recurses until `maxDepth`. The entry is then stored on the final node.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseTree {
    public EmojiMetadataEntry value;
    public final SparseArray children;

    public SparseTree(int capacity) {
        this.children = new SparseArray(capacity);
    }

    /**
     * For an entry with code points [a, b], insert(data, 0, 1) creates or reuses child a, then
     * child b under it, and stores the entry on b; the entry must have code points at every depth
     * up to maxDepth.
     */
    public final void insert(EmojiMetadataEntry data, int depth, int maxDepth) {
        SparseTree sparseTree;
        int codePointAt = data.getCodepointAt(depth);
        SparseArray sparseArray = this.children;
        if (sparseArray == null) {
            sparseTree = null;
        } else {
            sparseTree = (SparseTree) sparseArray.get(codePointAt);
        }
        if (sparseTree == null) {
            // New nodes start with capacity 1, and SparseArray grows as siblings are added.
            sparseTree = new SparseTree(1);
            sparseArray.put(data.getCodepointAt(depth), sparseTree);
        }
        if (maxDepth > depth) {
            sparseTree.insert(data, depth + 1, maxDepth);
        } else {
            // Inserting the same code point sequence again overwrites the earlier entry.
            sparseTree.value = data;
        }
    }
}
