/*
 * Gson-mapped record of a rejected event, read from the JSON keys event_id and reason, with value
 * equality over both strings.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class GamRejectedEvent {
   @SerializedName("event_id")
   private String eventId;
   @SerializedName("reason")
   private String reason;

   public final String getEventId() {
      return this.eventId;
   }

   public final String getReason() {
      return this.reason;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GamRejectedEvent)) {
         return false;
      } else {
         GamRejectedEvent event = (GamRejectedEvent) other;
         // Intrinsics.areEqual treats two nulls as equal, so events whose ids are both missing
         // compare by reason alone.
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.eventId, event.eventId)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.reason, event.reason);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines as the eventId hash times 31 plus the reason hash; hashes 2 and 5 give 67.
      return this.eventId.hashCode() * 31 + this.reason.hashCode();
   }

   @Override
   public final String toString() {
      return "GamRejectedEvent(eventId=" + this.eventId + ", reason=" + this.reason + ")";
   }
}
