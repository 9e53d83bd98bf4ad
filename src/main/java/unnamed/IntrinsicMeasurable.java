/*
 * Layout child contract: report minimum and maximum intrinsic width and height, measure, and
 * expose parent data.
 */
package unnamed;

public interface IntrinsicMeasurable {
    Object getParentData();

    int maxIntrinsicHeight(int i);

    int maxIntrinsicWidth(int i);

    LayoutNode measure(long j);

    int minIntrinsicHeight(int i);

    int minIntrinsicWidth(int i);
}
