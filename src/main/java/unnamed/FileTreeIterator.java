/*
 * Walks one directory level. Each call to step returns the next child of the root in listFiles
 * order, then the root itself once, then null on every later call.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator extends WalkState {
    public File[] children;
    public int childIndex;
    public boolean parentVisited;
    public boolean listingFailed;

    public FileTreeIterator(File root) {
        super(root);
    }

    @Override
    public final File step() {
        // The listing happens lazily on the first step. A null listing is remembered so it is
        // never retried, and step then yields only the root.
        if (!this.listingFailed && this.children == null) {
            this.children = this.root.listFiles();
            if (this.children == null) {
                this.listingFailed = true;
            }
        }

        if (this.children != null && this.childIndex < this.children.length) {
            File[] files = this.children;
            files.getClass();
            // Post-increment moves the cursor, so each child is returned exactly once.
            return files[this.childIndex++];
        } else if (!this.parentVisited) {
            this.parentVisited = true;
            return this.root;
        } else {
            return null;
        }
    }
}
