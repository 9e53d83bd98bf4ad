/*
 * Success variant of PredictionState carrying a subjects list and a nullable enriched-actions
 * list, with value-based equality, hashing and text form.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SuccessResult extends PredictionState {

    public final ArrayList subjects;
    public final List enrichedActions;

    public SuccessResult(ArrayList subjects, List enrichedActions) {
        this.subjects = subjects;
        this.enrichedActions = enrichedActions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SuccessResult) {
                SuccessResult other = (SuccessResult) obj;
                // subjects is compared with equals and must be non-null; enrichedActions may be
                // null, and two nulls count as equal.
                if (!this.subjects.equals(other.subjects) || !kotlin.jvm.internal.Intrinsics.areEqual(this.enrichedActions, other.enrichedActions)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with the usual multiplier of 31; a null enrichedActions
        // contributes 0.
        int hashCode = this.subjects.hashCode() * 31;
        List list = this.enrichedActions;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    @Override
    public final String toString() {
        return "Success(subjects=" + this.subjects + ", enrichedActions=" + this.enrichedActions + ")";
    }
}
