/*
 * Parcelable list of version triples that compares as an unordered collection and converts to JSON
 * as an array of three-number arrays. equals and hashCode both ignore order and duplicates, so the
 * two agree. writeToParcel stores the list as field 1 inside an object header, and CREATOR
 * rebuilds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public final class UvmEntries extends ParcelableDefaults {

    public static final Parcelable.Creator<UvmEntries> CREATOR;

    /**
     * toJsonArray casts each entry to VersionTriple; the list may be null.
     */
    public final List entries;

    static {
        CREATOR = new ParcelableCreator(26);
    }

    public UvmEntries(final ArrayList entries) {
        this.entries = entries;
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof UvmEntries)) {
            return false;
        }
        final List entries = ((UvmEntries)o).entries;
        final List entries2 = this.entries;
        // Two null lists are equal, and a null list never equals a non-null one, not even an empty
        // one.
        if (entries2 == null && entries == null) {
            return true;
        }
        if (entries2 != null && entries != null) {
            // Containment in both directions ignores order and repetition, so [a, b] equals [b, a,
            // a].
            if (entries2.containsAll(entries) && entries.containsAll(entries2)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final List entries = this.entries;
        Set set;
        if (entries == null) {
            set = null;
        }
        else {
            // Hashing the entries as a HashSet drops order and duplicates to match equals: both
            // lists above hash as the set {a, b}.
            set = new HashSet(entries);
        }
        return Arrays.hashCode(new Object[] { set });
    }

    public final JSONArray toJsonArray() {
        final JSONArray jsonArray = new JSONArray();
        final List list = this.entries;
        // A null list gives an empty array, the same result as an empty list.
        if (list == null) {
            return jsonArray;
        }
        try {
            for (int n = 0; n < list.size(); n++) {
                final VersionTriple versionTriple = (VersionTriple) list.get(n);
                final JSONArray jsonArray3 = new JSONArray();
                jsonArray3.put(versionTriple.major);
                jsonArray3.put(versionTriple.minor);
                jsonArray3.put(versionTriple.revision);
                // Entry n becomes element n; a triple with major 1, minor 2 and revision 3 becomes
                // [1, 2, 3].
                jsonArray.put(n, jsonArray3);
            }
            return jsonArray;
        }
        catch (JSONException ex) {
            // On a JSON error the failure is logged and null is returned instead of a partial
            // array.
            ErrorReporter.logError("Error encoding UvmEntries to JSON object", ex);
            return null;
        }
    }

    @Override
    public final void writeToParcel(final Parcel parcel, int i) {
        // beginObjectHeader returns a position that finishObjectHeader needs to close the object,
        // so the list must be written between the two calls.
        i = ContractInput.beginObjectHeader(parcel, 20293);
        ContractInput.writeList(parcel, 1, this.entries);
        ContractInput.finishObjectHeader(parcel, i);
    }
}
