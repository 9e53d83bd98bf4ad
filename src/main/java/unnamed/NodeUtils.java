/*
 * Helpers for layout coordinate nodes, plus two that complete a task or a channel. Node sizes and
 * points travel as packed longs, with width or x in the high 32 bits and height or y in the low
 * 32. Sizes hold ints and points hold raw float bits. findRootNode feeds getTransformedBounds,
 * which clips a node's bounds to the root's size and maps the corners through the root.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

public abstract class NodeUtils
{
    /**
     * One shared zero-length CodecBase array.
     */
    public static final CodecBase[] EMPTY_ARRAY;
    
    static {
        EMPTY_ARRAY = new CodecBase[0];
    }
    
    /**
     * A node with no parent gets a rectangle at the origin sized to itself; for example, a packed
     * width of 300 and height of 200 gives (0, 0, 300, 200). Otherwise the parent measures the
     * node, passing true as the second argument.
     */
    public static final FocusedView getBounds(final CoordinateNode node) {
        final CoordinateNode parent = node.getParentNode();
        if (parent == null) {
            return new FocusedView(0.0f, 0.0f, (float)(int)(node.getSize() >> 32), (float)(int)(node.getSize() & 0xFFFFFFFFL));
        }
        return parent.getBoundsOf(node, true);
    }
    
    public static final FocusedView getTransformedBounds(final CoordinateNode node, final boolean clip) {
        final CoordinateNode rootNode = findRootNode(node);
        final float width = (float)(int)(rootNode.getSize() >> 32);
        final float height = (float)(int)(rootNode.getSize() & 0xFFFFFFFFL);
        final FocusedView bounds = rootNode.getBoundsOf(node, clip);
        float left;
        // With clip set, each edge is clamped to the root's size; for a root width of 100, a left
        // of -5 becomes 0 and a right of 130 becomes 100.
        if (clip) {
            float clamped = bounds.left;
            if (clamped < 0.0f) {
                clamped = 0.0f;
            }
            if (clamped > width) {
                clamped = width;
            }
            left = clamped;
        }
        else {
            left = bounds.left;
        }
        float top;
        if (clip) {
            float clamped = bounds.top;
            if (clamped < 0.0f) {
                clamped = 0.0f;
            }
            if (clamped > height) {
                clamped = height;
            }
            top = clamped;
        }
        else {
            top = bounds.top;
        }
        float right;
        if (clip) {
            float clamped = bounds.right;
            if (clamped < 0.0f) {
                clamped = 0.0f;
            }
            if (clamped > width) {
                clamped = width;
            }
            right = clamped;
        }
        else {
            right = bounds.right;
        }
        float bottom;
        if (clip) {
            float clamped = bounds.bottom;
            if (clamped < 0.0f) {
                clamped = 0.0f;
            }
            if (clamped > height) {
                clamped = height;
            }
            bottom = clamped;
        }
        else {
            bottom = bounds.bottom;
        }
        // A rectangle with equal left and right, or equal top and bottom, returns
        // FocusedView.EMPTY without mapping. This happens, for example, after clamping a node that
        // lies wholly outside the root.
        if (left == right || top == bottom) {
            return FocusedView.EMPTY;
        }
        // Map each corner to the root and take the enclosing box
        final long topLeft = rootNode.mapToRoot((long) Float.floatToRawIntBits(left) << 32 | (Float.floatToRawIntBits(top) & 0xFFFFFFFFL));
        final long topRight = rootNode.mapToRoot((long) Float.floatToRawIntBits(right) << 32 | (Float.floatToRawIntBits(top) & 0xFFFFFFFFL));
        final long bottomRight = rootNode.mapToRoot((long) Float.floatToRawIntBits(right) << 32 | (Float.floatToRawIntBits(bottom) & 0xFFFFFFFFL));
        final long bottomLeft = rootNode.mapToRoot((long) Float.floatToRawIntBits(left) << 32 | (Float.floatToRawIntBits(bottom) & 0xFFFFFFFFL));
        final float topLeftX = Float.intBitsToFloat((int)(topLeft >> 32));
        final float topRightX = Float.intBitsToFloat((int)(topRight >> 32));
        final float bottomLeftX = Float.intBitsToFloat((int)(bottomLeft >> 32));
        final float bottomRightX = Float.intBitsToFloat((int)(bottomRight >> 32));
        final float min = Math.min(topLeftX, Math.min(topRightX, Math.min(bottomLeftX, bottomRightX)));
        final float max = Math.max(topLeftX, Math.max(topRightX, Math.max(bottomLeftX, bottomRightX)));
        final float topLeftY = Float.intBitsToFloat((int)(topLeft & 0xFFFFFFFFL));
        final float topRightY = Float.intBitsToFloat((int)(topRight & 0xFFFFFFFFL));
        final float bottomLeftY = Float.intBitsToFloat((int)(bottomLeft & 0xFFFFFFFFL));
        // The result is the axis-aligned box around the four mapped corners, so if the mapping
        // rotates the rectangle, the box encloses it.
        return new FocusedView(min, Math.min(topLeftY, Math.min(topRightY, Math.min(bottomLeftY, Float.intBitsToFloat((int)(bottomRight & 0xFFFFFFFFL))))), max, Math.max(topLeftY, Math.max(topRightY, Math.max(bottomLeftY, Float.intBitsToFloat((int)(bottomRight & 0xFFFFFFFFL))))));
    }
    
    /**
     * Completes the task with result when status.i() is true. Otherwise the task fails with an
     * UpdateException if status.c is set, or with an ApiStatusException if not; both wrap status.
     */
    public static final void setTaskResult(final Status status, final Object result, final TaskCompletionSource taskCompletionSource) {
        if (status.i()) {
            taskCompletionSource.setResult(result);
            return;
        }
        ApiStatusException exception;
        if (status.c != null) {
            exception = new UpdateException(status);
        }
        else {
            exception = new ApiStatusException(status);
        }
        taskCompletionSource.setException(exception);
    }
    
    public static final void cancelChannel(final ResponseChannel channel) {
        // A null channel throws NullPointerException before fail is called.
        channel.getClass();
        channel.fail(new IOException("Channel was cancelled"));
    }
    
    /**
     * Climbs getParentNode to the topmost node. If that node is a g45, it follows the a0 links to
     * the last one and returns that instead.
     */
    public static final CoordinateNode findRootNode(final CoordinateNode node) {
        CoordinateNode root = node;
        CoordinateNode parent = node.getParentNode();
        while (parent != null) {
            root = parent;
            parent = parent.getParentNode();
        }
        g45 layoutNode;
        if (root instanceof g45) {
            layoutNode = (g45) root;
        }
        else {
            layoutNode = null;
        }
        if (layoutNode == null) {
            return root;
        }
        g45 next = layoutNode.a0;
        while (next != null) {
            layoutNode = next;
            next = next.a0;
        }
        return layoutNode;
    }
}
