/*
 * A Parcelable holding a timestamp, an optional byte payload, a tag, Bundle extras, int flags, a
 * duration and a label. writeToParcel writes them as numbered fields 1 to 7 inside a framed block
 * using ContractInput. Reading goes through the shared ParcelableCreator, selected by 19. payload
 * and label are the only fields that stay mutable after construction.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class TimedParcelable extends ParcelableDefaults {
    public static final Parcelable.Creator<TimedParcelable> CREATOR = new ParcelableCreator(19);
    public final long timestamp;
    public byte[] payload;
    public final String tag;
    public final Bundle extras;
    public final int flags;
    public final long duration;
    public String label;

    public TimedParcelable(long timestamp, byte[] payload, String tag, Bundle extras, int flags, long duration, String label) {
        this.timestamp = timestamp;
        this.payload = payload;
        this.tag = tag;
        this.extras = extras;
        this.flags = flags;
        this.duration = duration;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel out, int n) {
        // The incoming flags argument is overwritten; n carries the value from beginHeader to
        // finishHeader, which closes the block.
        n = ContractInput.beginHeader(out, 20293);
        // Primitive fields get an explicit header whose size matches their width (8 bytes for a
        // long, 4 for an int) before the raw write. The helper calls write their own field
        // headers.
        ContractInput.writeFieldHeader(out, 1, 8);
        out.writeLong(this.timestamp);
        ContractInput.writeByteArray(out, 2, this.payload);
        ContractInput.writeString(out, 3, this.tag);
        ContractInput.writeBundle(out, 4, this.extras);
        ContractInput.writeFieldHeader(out, 5, 4);
        out.writeInt(this.flags);
        ContractInput.writeFieldHeader(out, 6, 8);
        out.writeLong(this.duration);
        ContractInput.writeString(out, 7, this.label);
        ContractInput.finishHeader(out, n);
    }

}
