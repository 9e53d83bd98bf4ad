/*
 * Node that compares above every other node and equals only itself. It is never empty and contains
 * no key. It returns itself as its max and as the child for the root key, and the empty node for
 * any other key.
 */
package unnamed;

public final class MaxNode extends NodeBase {
    @Override
    public final int compareNode(Node node) {
        // Identity is all that counts here, so another MaxNode instance also compares as 1.
        return node == this ? 0 : 1;
    }

    @Override
    public final int compareTo(Object other) {
        return ((Node) other) == this ? 0 : 1;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final Node getChild(Key key) {
        return key.equals(Key.ROOT) ? this : EmptyNode.INSTANCE;
    }

    @Override
    public final Node getMax() {
        return this;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final String toString() {
        return "<Max Node>";
    }

    @Override
    public final boolean contains(Key key) {
        return false;
    }
}
