/*
 * Static factory that returns the accessibility action obtained from
 * Assertions2.accessibilityAction().
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityActions {

    public static AccessibilityNodeInfo.AccessibilityAction createAccessibilityAction() {
        return Assertions2.accessibilityAction();
    }
}
