/*
 * Immutable record of one node that may take part in scroll capture, with its depth, its viewport
 * bounds in window space and its coordinates. toString lists all four.
 */
package unnamed;

public final class ScrollCaptureCandidate {

    public final CaptureNode node;
    /**
     * Taken as the caller supplies it; no range is enforced.
     */
    public final int depth;

    /** Viewport bounds in window space. */
    public final IntBounds viewportBoundsInWindow;

    /** Coordinates of the node. */
    public final NodeCoordinates coordinates;

    public ScrollCaptureCandidate(CaptureNode node, int depth, IntBounds viewportBoundsInWindow, NodeCoordinates coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ')';
    }
}
