/*
 * Resets the inherited selection by applying FetchKey.PRIMARY through applySelection.
 */
package unnamed;

import java.util.Set;

public final class SelectionResetTask extends SelectionBase {
    public SelectionResetTask(Set set) {
        super(set);
    }

    public void reset() {
        this.applySelection(FetchKey.PRIMARY);
    }
}
