/*
 * Immutable configuration made of a label, a description, four boolean flags and two lists. It is
 * written to a Parcel as tagged fields and recreated through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableConfig extends ParcelableDefaults
{
    public static final Parcelable.Creator<ParcelableConfig> CREATOR;
    public final String label;
    public final String description;
    public final boolean enabled;
    public final boolean visible;
    public final List items;
    public final boolean hidden;
    public final boolean expanded;
    public final List tags;
    
    public ParcelableConfig(final String label, final String description, final boolean enabled, final boolean visible, final List items, final boolean hidden, final boolean expanded, final List list) {
        this.label = label;
        this.description = description;
        this.enabled = enabled;
        this.visible = visible;
        this.items = items;
        this.hidden = hidden;
        this.expanded = expanded;
        List<Object> tags;
        // A null tag list becomes a new empty ArrayList, so tags is never null. items is stored as
        // given and may be null.
        if (list == null) {
            tags = new ArrayList<Object>();
        }
        else {
            tags = list;
        }
        this.tags = tags;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // v marks where the object block starts, and endObject closes that same block after all
        // fields are written.
        final int v = ContractInput.beginObject(parcel, 20293);
        ContractInput.writeString(parcel, 2, this.label);
        ContractInput.writeString(parcel, 3, this.description);
        // Each boolean is written as a header carrying its field id, followed by an int of 1 or 0.
        // Ids 2 to 9 follow the field order, and reading the object back depends on the same ids.
        ContractInput.writeHeader(parcel, 4, 4);
        parcel.writeInt((int)(this.enabled ? 1 : 0));
        ContractInput.writeHeader(parcel, 5, 4);
        parcel.writeInt((int)(this.visible ? 1 : 0));
        ContractInput.writeList(parcel, 6, this.items);
        ContractInput.writeHeader(parcel, 7, 4);
        parcel.writeInt((int)(this.hidden ? 1 : 0));
        ContractInput.writeHeader(parcel, 8, 4);
        parcel.writeInt((int)(this.expanded ? 1 : 0));
        ContractInput.writeList(parcel, 9, this.tags);
        ContractInput.endObject(parcel, v);
    }
    
    static {
        // ParcelCreator(21) is the creator that rebuilds these objects from a Parcel.
        CREATOR = (Parcelable.Creator)new ParcelCreator(21);
    }
}
