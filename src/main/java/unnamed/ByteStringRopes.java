/*
 * Holds shared rope helpers: a null-tolerant equality check, a vector icon built once and cached,
 * and flattenInto. flattenInto pushes the balanced pieces of a byte-string tree onto a deque in
 * left-to-right order, merging smaller neighbours according to the FIBONACCI_LENGTHS depth table.
 * Callers reuse one deque across calls, and its head is always the rightmost piece pushed so far.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStringRopes {
    public static final ZeroLengthBuffer EMPTY = new ZeroLengthBuffer(0);
    /**
     * Null until the first dashboardIcon call, then the icon that every later call returns.
     */
    public static ImageVector cachedDashboardIcon;

    /**
     * True for the same reference or for two nulls; a null a with a non-null b is false, and
     * otherwise a.equals(b) decides.
     */
    public static boolean equalsSafe(Object a, Object b) {
        if (a == b) return true;
        return a != null && a.equals(b);
    }

    public static final ImageVector dashboardIcon() {
        if (cachedDashboardIcon != null) {
            return cachedDashboardIcon;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Dashboard", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int i = Dimens.DEFAULT_FILL_TYPE;
        Timer2 solidColor = new Timer2(ColorValue.Black);
        // The path has four closed subpaths, which are filled together with solid black once added
        // to the builder.
        PathBuilder pathBuilder = new PathBuilder(3);
        pathBuilder.relativeMoveTo(4.0f, 13.0f);
        pathBuilder.verticalLineTo(6.0f);
        pathBuilder.cubicToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
        pathBuilder.moveTo(11.0f, 4.0f);
        pathBuilder.cubicToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
        pathBuilder.moveTo(4.0f, 3.0f);
        pathBuilder.cubicToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
        pathBuilder.smoothCurveTo(8.0f);
        pathBuilder.cubicToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
        pathBuilder.close();
        pathBuilder.relativeMoveTo(4.0f, 21.0f);
        pathBuilder.verticalLineTo(6.0f);
        pathBuilder.cubicToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
        pathBuilder.smoothCurveTo(-4.0f);
        pathBuilder.cubicToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
        pathBuilder.moveTo(4.0f, 15.0f);
        pathBuilder.cubicToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
        pathBuilder.smoothCurveTo(4.0f);
        pathBuilder.cubicToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
        pathBuilder.close();
        pathBuilder.relativeMoveTo(14.0f, 21.0f);
        pathBuilder.verticalLineTo(6.0f);
        pathBuilder.cubicToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
        pathBuilder.smoothCurveTo(-8.0f);
        pathBuilder.cubicToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
        pathBuilder.verticalLineTo(-6.0f);
        pathBuilder.cubicToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
        pathBuilder.smoothCurveTo(8.0f);
        pathBuilder.cubicToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
        pathBuilder.close();
        pathBuilder.relativeMoveTo(13.0f, 4.0f);
        pathBuilder.smoothCurveTo(4.0f);
        pathBuilder.cubicToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
        pathBuilder.verticalLineTo(6.0f);
        pathBuilder.cubicToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
        pathBuilder.moveTo(21.0f, 4.0f);
        pathBuilder.cubicToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
        pathBuilder.verticalLineTo(-6.0f);
        pathBuilder.cubicToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
        pathBuilder.close();
        ImageVectorBuilder.addPath(builder, pathBuilder.commands, solidColor);
        ImageVector built = builder.build();
        cachedDashboardIcon = built;
        return built;
    }

    /**
     * Unbalanced RopeNodes are split recursively, left before right, so pieces reach the deque in
     * their original order.
     */
    public static final void flattenInto(ByteString2 conf, ArrayDeque out) {
        if (!conf.isBalanced()) {
            if (conf instanceof RopeNode) {
                RopeNode rope = (RopeNode) conf;
                flattenInto(rope.left, out);
                flattenInto(rope.right, out);
                return;
            }
            // If fail returns, nothing is pushed for conf.
            Assertions.fail("Has a new type of ByteString been created? Found " + conf.getClass());
            return;
        }
        int size = conf.size();
        // binarySearch gives -(insertion point)-1 for a missing size, so a size between entries 3
        // and 4 yields -5 and therefore depth 3.
        int index = Arrays.binarySearch(RopeNode.FIBONACCI_LENGTHS, size);
        // A size that falls between two table entries belongs to the lower depth bin
        int depth = index >= 0 ? index : (-index) - 2;
        int summaryTarget = RopeNode.lengthAtDepth(depth + 1);
        // Merging happens only when the stack top is shorter than the next depth's length;
        // otherwise conf is pushed as it is.
        if (!out.isEmpty() && ((ByteString2) out.peek()).size() < summaryTarget) {
            int threshold = RopeNode.lengthAtDepth(depth);
            ByteString2 acc = (ByteString2) out.pop();
            // Pieces shorter than the current depth's length are folded in; each popped piece lies
            // to the left of acc, so it becomes the left child.
            while (!out.isEmpty() && ((ByteString2) out.peek()).size() < threshold) {
                ByteString2 piece = (ByteString2) out.pop();
                acc = new RopeNode(piece, acc);
            }
            RopeNode result = new RopeNode(acc, conf);
            // The merged rope keeps absorbing stack tops until one is at least the length for the
            // depth above the rope's own size, so the rope is rebinned after every concatenation.
            while (!out.isEmpty()) {
                int accSize = result.length;
                int depth2 = Arrays.binarySearch(RopeNode.FIBONACCI_LENGTHS, accSize);
                int intIndex = depth2 >= 0 ? depth2 : (-depth2) - 2;
                int limit = RopeNode.lengthAtDepth(intIndex + 1);
                if (((ByteString2) out.peek()).size() >= limit) {
                    break;
                }
                ByteString2 top = (ByteString2) out.pop();
                result = new RopeNode(top, result);
            }
            // The merged rope replaces everything it absorbed as the new head.
            out.push(result);
        } else {
            out.push(conf);
        }
    }

    public abstract boolean isBalanced();

    public abstract void setBalanced(boolean z);
}
