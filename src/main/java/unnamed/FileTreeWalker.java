/*
 * Iterates over the files under a root, using a stack of per-directory walkers. The constructor
 * seeds the stack, or marks the iterator finished when the root is neither a directory nor a file.
 * computeNext descends into each subdirectory as it is met, and pops walkers once they are
 * exhausted. The walk order comes from the WalkDirection in the settings.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Objects;

public final class FileTreeWalker extends AbstractIterator {
    public final LazyIterable walkSettings;
    public final ArrayDeque pendingStack;

    public FileTreeWalker(LazyIterable walkSettings) {
        this.walkSettings = walkSettings;
        this.pendingStack = new ArrayDeque();
        File root = (File) walkSettings.source;
        if (root.isDirectory()) {
            this.pendingStack.push(createWalker(root));
        } else if (root.isFile()) {
            this.pendingStack.push(new SingleFileEntry(Objects.requireNonNull(root)));
        } else {
            // State 2 means finished, so the first hasNext reports no elements.
            this.state = 2;
        }
    }

    @Override
    public final void computeNext() {
        File nextEntry = null;
        while (true) {
            ArrayDeque stack = this.pendingStack;
            FileTreeNode node = (FileTreeNode) stack.peek();
            if (node == null) {
                break;
            }
            // A null entry means this walker is exhausted, so it is popped and the walker below
            // resumes.
            nextEntry = node.next();
            if (nextEntry == null) {
                stack.pop();
            } else {
                // An entry is returned when it is the walker's own root or not a directory. Any
                // other directory gets its own walker and the loop continues inside it.
                if (nextEntry.equals(node.root) || !nextEntry.isDirectory() || stack.size() >= Integer.MAX_VALUE) {
                    break;
                }
                stack.push(createWalker(nextEntry));
            }
        }
        if (nextEntry != null) {
            this.value = nextEntry;
            // State 1 marks the value as ready.
            this.state = 1;
        } else {
            this.state = 2;
        }
    }

    public final FileTreeIterator createWalker(File root) {
        int ordinal = ((WalkDirection) this.walkSettings.arg).ordinal();
        // Ordinal 0 walks top-down, and ordinal 1 uses bottom-up entries. Any other direction ends
        // in Assertions2.fail.
        if (ordinal != 0) {
            if (ordinal == 1) {
                return new BottomUpEntry(Objects.requireNonNull(root));
            }
            Assertions2.fail();
            return null;
        }
        return new FileEntry(Objects.requireNonNull(root));
    }
}
