/*
 * Static helpers for three jobs: creating bitmaps across API levels, resolving timestamp and
 * increment placeholders inside data nodes and write sets, and checking index and range arguments
 * with readable messages. resolveChildren and resolveNode walk a tree and call resolveServerValue
 * on leaf values and priorities. Values come from the map built by timestampPlaceholder, or from
 * increments computed against the current node. Subclasses supply the start and stop hooks.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

public abstract class NodeUtils2 {
    public static BitmapWrapper createBitmap(int i, int i2, int i3) {
        ColorSpaceSpec colorSpace = av0.e;
        Bitmap.Config config = BitmapConfigs.toConfig(i3);
        // From API 26 the bitmap gets the av0.e color space through Api26Bitmaps. Below that, the
        // config from BitmapConfigs is used and alpha is turned on explicitly.
        if (Build.VERSION.SDK_INT >= 26) {
            return new BitmapWrapper(Api26Bitmaps.create(i, i2, i3, colorSpace));
        }
        Bitmap bitmap = Bitmap.createBitmap((DisplayMetrics) null, i, i2, config);
        bitmap.setHasAlpha(true);
        return new BitmapWrapper(bitmap);
    }

    public static TransformedValue applyDefaults(TransformedValue transformedValue) {
        return transformedValue.transform(new DefaultsTransform());
    }

    public static HashMap timestampPlaceholder(TimeSource2 timeSource2) {
        HashMap map = new HashMap();
        map.put("timestamp", timeSource2.millis());
        return map;
    }

    /**
     * Returns obj unchanged unless it is a map with the marker key whose entry resolves. A
     * timestamp marker takes its value from map, and an increment marker adds to the current
     * node's number.
     */
    public static Object resolveServerValue(Object obj, ServerValueSource source, HashMap map) {
        if (!(obj instanceof Map)) {
            return obj;
        }
        Map map2 = (Map) obj;
        if (map2.containsKey("")) {
            Object marker = map2.get("");
            Object obj2 = null;
            if (marker instanceof String) {
                String str = (String) marker;
                if ("timestamp".equals(str) && map.containsKey(str)) {
                    obj2 = map.get(str);
                }
            } else if (marker instanceof Map) {
                Map map3 = (Map) marker;
                if (map3.containsKey("increment")) {
                    Object obj3 = map3.get("increment");
                    if (obj3 instanceof Number) {
                        Number number = (Number) obj3;
                        DataNode current = source.node();
                        if (current.isLeaf() && (current.getValue() instanceof Number)) {
                            Number number2 = (Number) current.getValue();
                            // Any Double or Float operand makes the result a double; for example,
                            // 2 plus 0.5 gives 2.5.
                            if ((number instanceof Double) || (number instanceof Float) || (number2 instanceof Double) || (number2 instanceof Float)) {
                                obj2 = Double.valueOf(number.doubleValue() + number2.doubleValue());
                            } else {
                                long longValue = number.longValue();
                                long longValue2 = number2.longValue();
                                // For example, 5 plus 3 gives Long 8. Long.MAX_VALUE plus 1 wraps
                                // to Long.MIN_VALUE, both XOR terms are negative, and the result
                                // falls back to the double sum.
                                long sum = longValue + longValue2;
                                // no overflow when the sum keeps the sign of at least one operand
                                if (((longValue ^ sum) & (longValue2 ^ sum)) >= 0) {
                                    obj2 = Long.valueOf(sum);
                                } else {
                                    obj2 = Double.valueOf(number.doubleValue() + number2.doubleValue());
                                }
                            }
                        } else {
                            // When the current node is not a numeric leaf, the increment itself
                            // becomes the new value.
                            obj2 = number;
                        }
                    }
                }
            }
            // An unrecognised marker, or a timestamp missing from map, leaves obj as it was.
            if (obj2 != null) {
                return obj2;
            }
        }
        return obj;
    }

    public static WriteSet resolveChildren(WriteSet writeSet, TourGuideTriggerManager tourGuideTriggerManager, LambdaScope lambdaScope, HashMap map) {
        WriteSet children = WriteSet.EMPTY;
        for (Map.Entry entry : (Iterable<Map.Entry>) writeSet.entries) {
            // Each child gets a source for its own path, so an increment reads that child's
            // current value; results build up into a new WriteSet starting from EMPTY.
            PathValueSource childSource = new PathValueSource(tourGuideTriggerManager, lambdaScope.child((LambdaScope) entry.getKey()));
            children = children.with((LambdaScope) entry.getKey(), resolveNode((DataNode) entry.getValue(), childSource, map));
        }
        return children;
    }

    public static DataNode resolveNode(DataNode node, ServerValueSource source, HashMap map) {
        Object value = node.priority().getValue();
        // The priority is resolved against the .priority child, so it can use the same
        // placeholders as the value.
        Object obj = resolveServerValue(value, source.child(NodeKey.of(".priority")), map);
        if (node.isLeaf()) {
            Object resolved = resolveServerValue(node.getValue(), source, map);
            // The original node is returned when neither value nor priority changed; otherwise a
            // new node is parsed from the resolved value and priority.
            return resolved.equals(node.getValue()) && (obj == value || (obj != null && value != null && obj.equals(value))) ? node : NodeParser.parseNode(resolved, PriorityParser.parse(null, obj));
        }
        if (node.isEmpty()) {
            return node;
        }
        BranchNode branchNode = (BranchNode) node;
        ColorInitializer colorInitializer = new ColorInitializer(branchNode, 17);
        // The visitor is given the holder, and the node is read back from it after the children
        // are visited. It then gets the resolved priority only if that differs.
        branchNode.forEachChild(new PathMergeVisitor(source, map, colorInitializer), false);
        return !((DataNode) colorInitializer.value).priority().equals(obj) ? ((DataNode) colorInitializer.value).withPriority(PriorityParser.parse(null, obj)) : (DataNode) colorInitializer.value;
    }

    /**
     * The valid range is 0 to size minus 1. Index 5 with size 3 gives "index (5) must be less than
     * size (3)", and index -1 gives "index (-1) must not be negative".
     */
    public static void checkElementIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            // A non-negative index with a negative size is reported as an illegal argument, not as
            // an out-of-bounds index.
            if (i >= 0 && i2 < 0) {
                Preconditions3.raiseIllegalArgument(vr5.m(i2, "negative size: "));
                return;
            }
            throw new IndexOutOfBoundsException(i >= 0 ? LenientFormatter.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2)) : LenientFormatter.format("%s (%s) must not be negative", "index", Integer.valueOf(i)));
        }
    }

    public static void checkPositionIndex(int i, int i2) {
        // Unlike checkElementIndex, an index equal to size is allowed, as the position after the
        // last element.
        if (i < 0 || i > i2) {
            Preconditions3.raiseIndexOutOfBounds(badPositionMessage(i, i2, "index"));
        }
    }

    public static void checkRangeBounds(int i, int i2, int i3) {
        // Requires 0 <= start <= end <= size, and a bad start is reported before a bad end. For
        // start 4, end 2 and size 5, the message is "end index (2) must not be less than start
        // index (4)".
        if (i < 0 || i2 < i || i2 > i3) {
            throw new IndexOutOfBoundsException((i < 0 || i > i3) ? badPositionMessage(i, i3, "start index") : (i2 < 0 || i2 > i3) ? badPositionMessage(i2, i3, "end index") : LenientFormatter.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i)));
        }
    }

    public static String badPositionMessage(int i, int i2, String str) {
        if (i < 0) {
            return LenientFormatter.format("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        if (i2 >= 0) {
            return LenientFormatter.format("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        }
        // A negative size is reported as an illegal argument; null is returned only if
        // raiseIllegalArgument returns.
        Preconditions3.raiseIllegalArgument(vr5.m(i2, "negative size: "));
        return null;
    }

    public abstract void start();
    public abstract void stop();
    /**
     * Subclasses are disabled, and reset does nothing, unless they override these.
     */
    public boolean isEnabled() { return false; }
    public void reset() {}
}
