/*
 * Reads and writes fields in a Parcel, where each field starts with a size int followed by an id
 * int. Reading walks the fields from position up to end and keeps the id of the last header read
 * in currentFieldId. Writing records where each field starts in offsetMap and fills in the
 * previous field's size once the next field begins. createSubReader opens a nested reader on the
 * same parcel that shares the caches and has a deeper indent.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelStructWriter
extends ParcelWriterBase {
    public final SparseIntArray offsetMap;
    public int lastWrittenId;
    public int currentFieldId;
    public final Parcel parcel;
    public final int start;
    public final int end;
    public int position;
    public final String indent;

    public ParcelStructWriter(Parcel parcel) {
        // By default the window runs from the parcel's current position to its data size, and all
        // three caches start empty.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ParcelCacheMap(0), new ParcelCacheMap(0), new ParcelCacheMap(0));
    }

    public ParcelStructWriter(Parcel parcel, int n, int n2, String string2, ParcelCacheMap readCache, ParcelCacheMap writeCache, ParcelCacheMap classCache) {
        super(readCache, writeCache, classCache);
        this.offsetMap = new SparseIntArray();
        this.lastWrittenId = -1;
        this.currentFieldId = -1;
        this.parcel = parcel;
        this.start = n;
        this.end = n2;
        this.position = n;
        this.indent = string2;
    }

    @Override
    public final ParcelStructWriter createSubReader() {
        Parcel parcel = this.parcel;
        int n = parcel.dataPosition();
        int n2 = this.position;
        // If no header has been read yet, the nested reader may run to this reader's end.
        // Otherwise position already points past the current field, so the nested reader stops
        // there.
        if (n2 == this.start) {
            n2 = this.end;
        }
        String string2 = StringBuilders.concat(new StringBuilder(), this.indent, "  ");
        return new ParcelStructWriter(parcel, n, n2, string2, this.readCache, this.writeCache, this.classCache);
    }

    @Override
    public final boolean advanceTo(int n) {
        while (true) {
            int position = this.position;
            int fieldId = this.currentFieldId;
            // At the end of the window, the answer depends only on whether the last header read
            // had the requested id.
            if (position >= this.end) {
                return fieldId == n;
            }
            if (fieldId == n) {
                break;
            }
            // Stops early once the current id sorts after the requested one.
            if (String.valueOf(fieldId).compareTo(String.valueOf(n)) > 0) {
                return false;
            }
            // Reads one header. The stored size counts from the start of that field's header, so
            // adding it to position lands on the next field's header.
            Parcel parcel = this.parcel;
            parcel.setDataPosition(this.position);
            int size = parcel.readInt();
            this.currentFieldId = parcel.readInt();
            this.position += size;
        }
        return true;
    }

    @Override
    public final void beginWrite(int n) {
        int n2 = this.lastWrittenId;
        SparseIntArray sparseIntArray = this.offsetMap;
        Parcel parcel = this.parcel;
        // Goes back to the previous field's size slot, writes the distance from that slot to the
        // current position, and returns. Example: a field whose header started at 100, with the
        // parcel now at 140, gets size 40.
        if (n2 >= 0) {
            n2 = sparseIntArray.get(n2);
            int n3 = parcel.dataPosition();
            parcel.setDataPosition(n2);
            parcel.writeInt(n3 - n2);
            parcel.setDataPosition(n3);
        }
        this.lastWrittenId = n;
        // Writes 0 as a placeholder size and then the id; the next beginWrite replaces the 0 with
        // the real size.
        sparseIntArray.put(n, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(n);
    }
}
