/*
 * Calls RenderNode.discardDisplayList, releasing the node's recorded display list.
 */
package unnamed;

import android.view.RenderNode;

public abstract class RenderNodeCompat {
    public static void discardDisplayList(RenderNode renderNode) {
        renderNode.discardDisplayList();
    }
}
