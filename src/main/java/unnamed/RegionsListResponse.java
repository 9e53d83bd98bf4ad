/*
 * Wraps a list of regions with value semantics: equality, hash and string form all come from the
 * list.
 */
package unnamed;

import java.util.ArrayList;

public final class RegionsListResponse {
    public final ArrayList regions;

    public RegionsListResponse(ArrayList regions) {
        this.regions = regions;
    }

    @Override
    public final boolean equals(Object other) {
        // Two responses are equal when their lists hold equal elements in the same order, as
        // ArrayList.equals compares them.
        if (this != other) {
            if (other instanceof RegionsListResponse) {
                RegionsListResponse other2 = (RegionsListResponse)other;
                return this.regions.equals(other2.regions);
            }
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.regions.hashCode();
    }

    @Override
    public final String toString() {
        return "RegionsListResponse(regions=" + this.regions + ')';
    }
}
