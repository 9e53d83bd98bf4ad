/*
 * Holds an error string and optional details parsed from JSON by Gson, with value equality and
 * hashing over both fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class GamError {
   @SerializedName("error")
   private final String error = null;
   @SerializedName("details")
   private final Object details = null;

   public final String getError() {
      return this.error;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GamError)) {
         return false;
      } else {
         GamError that = (GamError)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.error, that.error)) {
            return false;
         } else {
            // Equal only when both error and details match; areEqual treats two nulls as equal.
            return !kotlin.jvm.internal.Intrinsics.areEqual(this.details, that.details) ? false : true;
         }
      }
   }

   @Override
   public int hashCode() {
      String error = this.error;
      int detailsHash = 0;
      int errorHash;
      if (error == null) {
         errorHash = 0;
      } else {
         errorHash = error.hashCode();
      }

      Object details = this.details;
      if (details != null) {
         detailsHash = details.hashCode();
      }

      // Combines both hashes with the usual 31 multiplier, a null field counting as 0; e.g. a null
      // error with a details hash of 7 gives 0 * 31 + 7 = 7.
      return errorHash * 31 + detailsHash;
   }

   @Override
   public String toString() {
      return "GamError(error=" + this.error + ", details=" + this.details + ")";
   }
}
