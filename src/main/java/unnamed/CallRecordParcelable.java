/*
 * Holds one record (title, subtitle, category, timestamp, read flag, label, three event objects
 * and two more long times) and writes it to a Parcel in a tagged layout. writeToParcel opens an
 * object header and writes each field under its own id, 2 through 12. It then closes the header at
 * the position that beginObject returned. The copy constructor copies every field from another
 * record.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CallRecordParcelable extends ParcelableDefaults {
    public static final Parcelable.Creator<CallRecordParcelable> CREATOR = new ParcelableCreator(2);
    public String title;
    public String subtitle;
    public UserAttribute category;
    public long timestamp;
    public boolean isRead;
    public String label;
    public final EventParcel primaryEvent;
    public long startTime;
    public EventParcel secondaryEvent;
    public final long endTime;
    public final EventParcel tertiaryEvent;

    public CallRecordParcelable(String title, String subtitle, UserAttribute category, long timestamp, boolean isRead, String label, EventParcel primaryEvent, long startTime, EventParcel secondaryEvent, long endTime, EventParcel tertiaryEvent) {
        this.title = title;
        this.subtitle = subtitle;
        this.category = category;
        this.timestamp = timestamp;
        this.isRead = isRead;
        this.label = label;
        this.primaryEvent = primaryEvent;
        this.startTime = startTime;
        this.secondaryEvent = secondaryEvent;
        this.endTime = endTime;
        this.tertiaryEvent = tertiaryEvent;
    }

    public CallRecordParcelable(CallRecordParcelable other) {
        // The null check runs before any field of other is read, so a null argument stops the copy
        // before anything is assigned.
        ArgumentChecks.checkNotNull(other);
        this.title = other.title;
        this.subtitle = other.subtitle;
        this.category = other.category;
        this.timestamp = other.timestamp;
        this.isRead = other.isRead;
        this.label = other.label;
        // Only references are copied, so both records share the same event and category objects,
        // and a change to one of them shows in both.
        this.primaryEvent = other.primaryEvent;
        this.startTime = other.startTime;
        this.secondaryEvent = other.secondaryEvent;
        this.endTime = other.endTime;
        this.tertiaryEvent = other.tertiaryEvent;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position marks where the object header was written; finishObject at the end
        // needs it to complete that header.
        int headerPosition = ContractInput.beginObject(dest, 20293);
        ContractInput.writeString(dest, 2, this.title);
        ContractInput.writeString(dest, 3, this.subtitle);
        ContractInput.writeParcelable(dest, 4, this.category, flags);
        // Primitives go out as a header with the field id and its byte size (8 for a long, 4 for
        // an int), followed by the raw value.
        ContractInput.writeHeader(dest, 5, 8);
        dest.writeLong(this.timestamp);
        // The boolean is stored as an int, 1 for true and 0 for false, under field id 6.
        int readFlag = this.isRead ? 1 : 0;
        ContractInput.writeHeader(dest, 6, 4);
        dest.writeInt(readFlag);
        ContractInput.writeString(dest, 7, this.label);
        ContractInput.writeParcelable(dest, 8, this.primaryEvent, flags);
        ContractInput.writeHeader(dest, 9, 8);
        dest.writeLong(this.startTime);
        ContractInput.writeParcelable(dest, 10, this.secondaryEvent, flags);
        ContractInput.writeHeader(dest, 11, 8);
        dest.writeLong(this.endTime);
        ContractInput.writeParcelable(dest, 12, this.tertiaryEvent, flags);
        ContractInput.finishObject(dest, headerPosition);
    }
}
