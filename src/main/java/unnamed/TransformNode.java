/*
 * An immutable set of transform values plus a child list, with a new empty items list for each
 * node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TransformNode {
    public final ArrayList items;
    public final List children;
    public final float startY;
    public final float startX;
    public final float scaleY;
    public final float scaleX;
    public final float rotation;
    public final float endX;
    public final float alpha;
    public final String label;

    // Each set bit of i replaces the matching argument with its default value.
    public TransformNode(String str, float f, float f2, float f3, float f4, float f5, float f6, float f7, List list, int i) {
        // Parameters map in this order: label, startX, startY, endX, scaleX, scaleY, rotation,
        // alpha, children.
        String str2 = (i & 1) != 0 ? "" : str;
        float f8 = (i & 2) != 0 ? 0.0f : f;
        float f9 = (i & 4) != 0 ? 0.0f : f2;
        float f10 = (i & 8) != 0 ? 0.0f : f3;
        // Scales default to 1 and every other float to 0. For example, i = 48 sets bits 16 and 32,
        // so scaleX and scaleY become 1 whatever f4 and f5 were.
        float f11 = (i & 16) != 0 ? 1.0f : f4;
        float f12 = (i & 32) != 0 ? 1.0f : f5;
        float f13 = (i & 64) != 0 ? 0.0f : f6;
        float f14 = (i & 128) == 0 ? f7 : 0.0f;
        List emptyList = list;
        // Bit 256 replaces the given list with the shared EmptyListHolder.list.
        if ((i & 256) != 0) {
            int marker = GroupDefaults.marker;
            emptyList = EmptyListHolder.list;
        }
        ArrayList arrayList = new ArrayList();
        this.label = str2;
        this.startX = f8;
        this.startY = f9;
        this.endX = f10;
        this.scaleX = f11;
        this.scaleY = f12;
        this.rotation = f13;
        this.alpha = f14;
        this.children = emptyList;
        this.items = arrayList;
    }
}
