/*
 * An error result holding a StatusCode, an optional message and an integer sub-code, with value
 * equality over all three and parcel serialization. The constructor maps the raw int through
 * StatusCode.fromValue. writeToParcel writes the three fields as numbered entries 2, 3 and 4
 * inside one object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ErrorStatus extends ResponseBase {
    public static final Parcelable.Creator<ErrorStatus> CREATOR = new ParcelCreatorSwitch(8);
    public final StatusCode errorCode;
    public final String errorMessage;
    public final int errorSubCode;

    public ErrorStatus(int errorCode, String errorMessage, int errorSubCode) {
        try {
            // A value StatusCode doesn't recognise fails construction here, and the checked
            // exception is wrapped so callers need not declare it.
            this.errorCode = StatusCode.fromValue(errorCode);
        } catch (UnsupportedStatusCodeException e) {
            throw new IllegalArgumentException(e);
        }
        this.errorMessage = errorMessage;
        this.errorSubCode = errorSubCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ErrorStatus)) {
            return false;
        }
        ErrorStatus errorStatus = (ErrorStatus) obj;
        return ObjectEquality.equal(this.errorCode, errorStatus.errorCode)
                && ObjectEquality.equal(this.errorMessage, errorStatus.errorMessage)
                && ObjectEquality.equal(Integer.valueOf(this.errorSubCode), Integer.valueOf(errorStatus.errorSubCode));
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal instances always get equal
        // hashes.
        return Arrays.hashCode(new Object[]{this.errorCode, this.errorMessage, Integer.valueOf(this.errorSubCode)});
    }

    @Override
    public final String toString() {
        ToStringBuilder builder = new ToStringBuilder(getClass().getSimpleName(), 20);
        // The code is shown by its numeric value, not by its enum name.
        String code = String.valueOf(this.errorCode.value);
        // append the error code as a new holder at the end of the chain
        ValueHolder holder = new TaggedValueHolder(19);
        ((ValueHolder) builder.last).next = holder;
        builder.last = holder;
        holder.value = code;
        holder.name = "errorCode";
        String str = this.errorMessage;
        // A null message is left out of the output entirely rather than printed as null.
        if (str != null) {
            builder.add(str, "errorMessage");
        }
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position is handed back to finishObjectHeader once the last field is
        // written.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        int i2 = this.errorCode.value;
        // Each int field is written as a header carrying its field number, followed by the raw
        // int.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(i2);
        ParcelWriter.writeString(parcel, 3, this.errorMessage);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.errorSubCode);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
