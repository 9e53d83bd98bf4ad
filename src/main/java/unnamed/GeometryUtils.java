/*
 * Static geometry helpers: point addition, clamping, interpolation, a flooring modulo, building an
 * android Path from a start point and segments, and collecting node query matches. buildPath keeps
 * the previous endpoint in the static scratchPoint, so calls on more than one thread share that
 * point.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class GeometryUtils {
    public static final PointF scratchPoint = new PointF();

    public static PointF addPoints(PointF first, PointF second) {
        return new PointF(first.x + second.x, first.y + second.y);
    }

    /**
     * Clamps to the 0 to 255 channel range, e.g. 300 gives 255 and -4 gives 0.
     */
    public static int clampColor(int i) {
        return Math.max(0, Math.min(255, i));
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static void buildPath(PathData pathData, Path path) {
        PointF target;
        path.reset();
        PointF start = pathData.start;
        ArrayList segments = pathData.segments;
        path.moveTo(start.x, start.y);
        float x = start.x;
        float y = start.y;
        // last tracks the end of the previous segment, starting at the start point, and is
        // compared against control1 below.
        PointF last = scratchPoint;
        last.set(x, y);
        for (int i = 0; i < segments.size(); i++) {
            Segment segment = (Segment) segments.get(i);
            PointF control1 = segment.control1;
            PointF control2 = segment.control2;
            PointF end = segment.end;
            // Control points lying on the endpoints make the segment a straight line
            if (control1.equals(last) && control2.equals(end)) {
                path.lineTo(end.x, end.y);
                target = end;
            } else {
                float x1 = control1.x;
                float y1 = control1.y;
                float x2 = control2.x;
                float y2 = control2.y;
                float x3 = end.x;
                float y3 = end.y;
                target = end;
                path.cubicTo(x1, y1, x2, y2, x3, y3);
            }
            // Copies the endpoint so the next segment's straight-line check compares against it.
            last.set(target.x, target.y);
        }
        if (pathData.closed) {
            path.close();
        }
    }

    public static float lerp(float f, float f2, float f3) {
        return MathHelpers.interpolate(f2, f, f3, f);
    }

    /**
     * Both floats are truncated toward zero to int before dividing, and a divisor that truncates
     * to 0 throws ArithmeticException. Example: -7 and 3 give quotient -2 and remainder -1; the
     * signs differ, so the quotient becomes -3 and the result is -7 - 3*(-3) = 2.
     */
    public static int floorMod(float f, float f2) {
        int dividend = (int) f;
        int divisor = (int) f2;
        int quotient = dividend / divisor;
        boolean sameSign = (dividend ^ divisor) >= 0;
        int remainder = dividend % divisor;
        // Round the quotient toward negative infinity before taking the remainder
        return dividend - divisor * (!sameSign && remainder != 0 ? quotient - 1 : quotient);
    }

    /**
     * When nodeQuery matches the node's name at index i, appends a query built from parentQuery
     * with that name added and the node attached; otherwise list is unchanged.
     */
    public static void addMatchingChild(NodeQuery nodeQuery, int i, ArrayList list, NodeQuery parentQuery, Node node) {
        if (nodeQuery.matchesAt(i, node.getName())) {
            String name = node.getName();
            NodeQuery resolvedCursor = new NodeQuery(parentQuery);
            resolvedCursor.names.add(name);
            NodeQuery resolvedNodeCursor = new NodeQuery(resolvedCursor);
            resolvedNodeCursor.node = node;
            list.add(resolvedNodeCursor);
        }
    }
}
