/*
 * Builds an ImageVector from a stack of TransformNode groups whose bottom is a root created in the
 * constructor. addPath appends a path item to the group on top of the stack. build folds every
 * nested group into its parent as a GroupNode, wraps the root the same way and passes it to the
 * ImageVector constructor. A builder is single use: build sets consumed, and both addPath and
 * build check it first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ImageVectorBuilder {

    public final boolean autoMirror;
    /**
     * Set only at the end of build, so any later addPath or build call reaches throwIllegalState.
     */
    public boolean consumed;
    /**
     * Stack of open groups with rootGroup at index 0 from construction; build stops popping at
     * size 1, so root is never removed.
     */
    public final ArrayList groupStack;
    public final String name;
    public final float defaultHeight;
    public final float defaultWidth;
    public final TransformNode rootGroup;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tintColor;
    public final int tintBlendMode;

    /**
     * Bits in defaultsMask replace arguments with defaults: 1 sets name to "", 32 sets tintColor
     * to ColorUtils2.UNSPECIFIED and 64 sets tintBlendMode to 5. For example, a mask of 33 resets
     * the name and tint but keeps the blend mode.
     */
    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaultsMask) {
        if ((defaultsMask & 32) != 0) {
            tintColor = ColorUtils2.UNSPECIFIED;
        }
        String defaultName = "";
        if ((defaultsMask & 1) != 0) {
            name = defaultName;
        }
        int defaultBlendMode = 5;
        if ((defaultsMask & 64) != 0) {
            tintBlendMode = defaultBlendMode;
        }
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = tintColor;
        this.tintBlendMode = tintBlendMode;
        this.autoMirror = autoMirror;
        ArrayList groupStack = new ArrayList();
        this.groupStack = groupStack;
        TransformNode rootGroup = new TransformNode(null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 1023);
        this.rootGroup = rootGroup;
        groupStack.add(rootGroup);
    }

    /**
     * Adds a path with the given brush and fixed style numbers to the top group, so it lands
     * inside whichever group is last on the stack.
     */
    public static void addPath(ImageVectorBuilder builder, ArrayList pathData, SolidColorBrush brush) {
        if (builder.consumed) {
            ThrowUtil.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        ((TransformNode) ThemeAttributes.getFromEnd(builder.groupStack, 1)).items.add(new IconStyle("", pathData, 0, brush, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 1.0f, 0.0f));
    }

    public final ImageVector build() {
        if (this.consumed) {
            ThrowUtil.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        // Unwinds from the top: with [root, A, B], B becomes a GroupNode in A's items, then A
        // becomes one in root's items, leaving only root.
        while (true) {
            ArrayList arrayList = this.groupStack;
            if (arrayList.size() <= 1) {
                break;
            }
            if (this.consumed) {
                ThrowUtil.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
            }
            TransformNode group = (TransformNode) arrayList.remove(arrayList.size() - 1);
            ArrayList parentItems = ((TransformNode) ThemeAttributes.getFromEnd(arrayList, 1)).items;
            parentItems.add(new GroupNode(group.label, group.startX, group.startY, group.endX, group.scaleX, group.scaleY, group.rotation, group.alpha, group.children, group.items));
        }
        int counter = ImageVector.counter;
        String label = this.rootGroup.label;
        float startX = this.rootGroup.startX;
        float startY = this.rootGroup.startY;
        float endX = this.rootGroup.endX;
        float scaleX = this.rootGroup.scaleX;
        float scaleY = this.rootGroup.scaleY;
        float rotation = this.rootGroup.rotation;
        float alpha = this.rootGroup.alpha;
        List children = this.rootGroup.children;
        ArrayList items = this.rootGroup.items;
        // The root is converted last, after every nested group has been folded into its items.
        GroupNode root = new GroupNode(label, startX, startY, endX, scaleX, scaleY, rotation, alpha, children, items);
        ImageVector imageVector = new ImageVector(this.name, this.defaultWidth, this.defaultHeight, this.viewportWidth, this.viewportHeight, root, this.tintColor, this.tintBlendMode, this.autoMirror);
        this.consumed = true;
        return imageVector;
    }
}
