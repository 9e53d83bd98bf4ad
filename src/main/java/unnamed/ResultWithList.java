/*
 * Parcelable result that carries a list of items and an optional error message, with its status
 * derived from whether that message is present.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class ResultWithList extends ParcelableDefaults implements StatusResult {
	public static final Parcelable.Creator<ResultWithList> CREATOR = new IndexedCreator(29);
	public final List items;
	public final String errorMessage;

	public ResultWithList(String errorMessage, ArrayList items) {
		this.items = items;
		this.errorMessage = errorMessage;
	}

	@Override public final Status getStatus() {
		// Any non-null message yields Status.e, and a null one yields Status.y.
		return this.errorMessage != null ? Status.e : Status.y;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// Items go in field 1 and the message in field 2, and finishHeader needs the position that
		// beginHeader returns.
		int header = ContractInput.beginHeader(parcel, 20293);
		ContractInput.writeList(parcel, 1, this.items);
		ContractInput.writeString(parcel, 2, this.errorMessage);
		ContractInput.finishHeader(parcel, header);
	}
}
