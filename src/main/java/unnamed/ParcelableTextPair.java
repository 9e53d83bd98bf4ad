/*
 * An immutable pair of strings plus a boolean that writes itself into a Parcel as numbered fields
 * inside a header block. The main constructor passes both strings to Preconditions4.checkNotEmpty
 * and the second to InputChecks.validate. The flag-only constructor leaves both strings null and
 * skips those checks.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableTextPair implements ParcelableItem {
   public static final Parcelable.Creator<ParcelableTextPair> CREATOR = new ParcelCreator(7);
   public final String firstValue;
   public final boolean flag;
   public final String secondValue;

   public ParcelableTextPair(String firstValue, String secondValue, boolean flag) {
      Preconditions4.checkNotEmpty(firstValue);
      Preconditions4.checkNotEmpty(secondValue);
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      InputChecks.validate(secondValue);
      this.flag = flag;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ContractInput.beginHeader(parcel, 20293);
      ContractInput.writeString(parcel, 1, this.firstValue);
      ContractInput.writeString(parcel, 2, this.secondValue);
      // Field 3 gets a hand-written header before its raw int, which stores the flag as 1 or 0.
      ContractInput.writeFieldHeader(parcel, 3, 4);
      parcel.writeInt(this.flag ? 1 : 0);
      // Closes the block opened by beginHeader, using the position that call returned.
      ContractInput.finishHeader(parcel, header);
   }

   public ParcelableTextPair(boolean flag) {
      this.flag = flag;
      this.secondValue = null;
      this.firstValue = null;
   }
}
