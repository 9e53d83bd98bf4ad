/*
 * Forwards the platform's request for extra accessibility data on a virtual view to the compat
 * helper held by the base class, after wrapping the raw node info in a NodeInfoWrapper.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityExtraDataDelegate extends NodeProviderBase {
    public AccessibilityExtraDataDelegate(ColorInitializer ennmInitializer) {
        super(ennmInitializer);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        NodeInfoWrapper nodeInfo = new NodeInfoWrapper(info);
        compat.addExtraData(virtualViewId, nodeInfo, extraDataKey, arguments);
    }
}
