/*
 * Static helpers that pass hint values to a notification action builder and add a text-change flag
 * to an accessibility event, based on a property reader's key map.
 */
package unnamed;

import android.app.Notification;
import android.view.accessibility.AccessibilityEvent;

public abstract class AccessibilityHelper
{
    public static void setEmphasisHint(final Notification.Action.Builder builder, final int n) {
        builder.setEmphasisHint(n);
    }
    
    /**
     * Reads the reader's keys map. When CONFLICT_KEY has no value, it ORs bit 1 into the event's
     * existing text change types if TEXT_CHANGE_KEY holds a non-null value, and ORs 0 (no change)
     * otherwise. When CONFLICT_KEY has a value, it calls ErrorReporter2.fail instead.
     */
    public static final void applyTextChangeTypes(final PropertyReader propertyReader, final AccessibilityEvent accessibilityEvent) {
        final Keys properties = propertyReader.keys;
        if (properties.values.get(Keys2.CONFLICT_KEY) == null) {
            Object textChange;
            if ((textChange = properties.values.get(Keys2.TEXT_CHANGE_KEY)) == null) {
                textChange = null;
            }
            int n;
            if (textChange != null) {
                n = 1;
            }
            else {
                n = 0;
            }
            accessibilityEvent.setTextChangeTypes(accessibilityEvent.getTextChangeTypes() | n);
            return;
        }
        ErrorReporter2.fail();
    }
    
    public static void setStyleHint(final Notification.Action.Builder builder, final int n) {
        builder.setStyleHint(n);
    }
}
