/*
 * Bundles string lists, a typed array, a count, a title and two typed lists into a Parcelable.
 * writeToParcel writes all eight fields in a fixed order, and CREATOR, an IndexedCreator with
 * index 19, builds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableState2 implements Parcelable {
    public static final Parcelable.Creator<ParcelableState2> CREATOR = new IndexedCreator(19);
    public ArrayList labels;
    public ArrayList keys;
    public SavedEntryState[] items;
    public int count;
    public String title;
    public ArrayList tags;
    public ArrayList entries;
    public ArrayList sections;

    public ParcelableState2() {
    }

    @Override
    public final int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Parcel data is positional, so a reader must consume the fields in exactly this order:
        // labels, keys, items, count, title, tags, entries, sections.
        out.writeStringList(labels);
        out.writeStringList(keys);
        out.writeTypedArray(items, flags);
        out.writeInt(count);
        out.writeString(title);
        out.writeStringList(tags);
        out.writeTypedList(entries);
        out.writeTypedList(sections);
    }
}
