/*
 * A tree node that always reports kind 2 and is never red, caching its subtree count the first
 * time size() runs. replace builds a fresh node and takes each null argument from this node's own
 * field. setLeft is allowed only while the count is still uncached.
 */
package unnamed;

public final class BranchNode extends TreeLeaf {
    public int cachedSize;

    public BranchNode(Object key, Object value, TreeNode left, TreeNode right) {
        super(key, value, left, right);
        // -1 marks the count as not yet computed, and size() and setLeft both test for it.
        this.cachedSize = -1;
    }

    @Override
    public final TreeLeaf replace(Object key, Object value, TreeNode left, TreeNode right) {
        if(key == null) {
            key = this.key;
        }

        if(value == null) {
            value = this.value;
        }

        if(left == null) {
            left = this.left;
        }

        if(right == null) {
            right = this.right;
        }

        return new BranchNode(key, value, left, right);
    }

    @Override
    public final int getKind() {
        return 2;
    }

    @Override
    public final boolean isRed() {
        return false;
    }

    // The size is computed once and cached.
    @Override
    public final int size() {
        if(this.cachedSize == -1) {
            // The count includes this node, so a left size of 3 and a right size of 2 give 6.
            this.cachedSize = this.left.size() + 1 + this.right.size();
        }

        return this.cachedSize;
    }

    @Override
    public final void setLeft(TreeLeaf newLeft) {
        if(this.cachedSize == -1) {
            this.left = newLeft;
            return;
        }

        // Once the count is cached, a new left child would leave it stale, so the change is
        // refused.
        StateChecks.fail("Can\'t set left after using size");
    }
}
