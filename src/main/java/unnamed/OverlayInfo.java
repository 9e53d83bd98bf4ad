/*
 * Records a view as an ad overlay: it wraps the view, notes its class name and obstruction
 * purpose, and sets a fixed purpose label.
 */
package unnamed;

import android.view.View;

public final class OverlayInfo {
    public final String viewClassName;
    public final ObstructionPurpose friendlyObstruction;
    public final String purpose;
    public final ViewReference wrappedView;

    public OverlayInfo(View view, ObstructionPurpose friendlyObstruction) {
        this.wrappedView = new ViewReference(view);
        // getCanonicalName returns null for anonymous and local classes, so this field can be
        // null.
        this.viewClassName = view.getClass().getCanonicalName();
        this.friendlyObstruction = friendlyObstruction;
        this.purpose = "Ad overlay";
    }
}
