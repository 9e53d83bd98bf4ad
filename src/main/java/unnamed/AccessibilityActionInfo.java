/*
 * Holds a screen-reader action as a text label plus the listener that runs it. Two instances are
 * equal when both fields match, and the hash is built from the same two fields.
 */
package unnamed;

public final class AccessibilityActionInfo {
    public final String label;
    public final ListenerBase action;

    public AccessibilityActionInfo(String str, ListenerBase action) {
        this.label = str;
        this.action = action;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AccessibilityActionInfo)) {
                return false;
            }
            AccessibilityActionInfo other = (AccessibilityActionInfo) obj;
            // Both fields are compared through ObjectsUtil.equal, so two null labels or two null
            // actions still count as equal.
            if (!ObjectsUtil.equal(this.label, other.label) || !ObjectsUtil.equal(this.action, other.action)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        String str = this.label;
        // A null field adds 0. For example, a null label with an action hash of 7 gives 0 * 31 + 7
        // = 7.
        int result = (str != null ? str.hashCode() : 0) * 31;
        ListenerBase action = this.action;
        return result + (action != null ? action.hashCode() : 0);
    }

    public final String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
    }
}
