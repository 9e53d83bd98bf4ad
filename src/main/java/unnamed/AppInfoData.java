/*
 * Immutable snapshot of seven application fields that can be turned back into a mutable builder,
 * compared by value, hashed and printed. toBuilder, equals, hashCode and toString each walk the
 * same fields in the same order, from execution to uiOrientation, so a new field needs a matching
 * step in all four.
 */
package unnamed;

import java.util.List;

public final class AppInfoData extends ResultFactory {
   public final ExecutionInfo execution;
   public final List customAttributes;
   public final List internalKeys;
   public final Boolean background;
   public final ProcessDetails currentProcessDetails;
   public final List appProcessDetails;
   public final int uiOrientation;

   public AppInfoData(ExecutionInfo execution, List customAttributes, List internalKeys, Boolean background, ProcessDetails currentProcessDetails, List appProcessDetails, int uiOrientation) {
      this.execution = execution;
      this.customAttributes = customAttributes;
      this.internalKeys = internalKeys;
      this.background = background;
      this.currentProcessDetails = currentProcessDetails;
      this.appProcessDetails = appProcessDetails;
      this.uiOrientation = uiOrientation;
   }

   @Override
   public final ApplicationInfoBuilder toBuilder() {
      // Each field goes into a fresh builder, so later edits to the builder leave this instance
      // alone; the list fields are handed over as the same list objects.
      ApplicationInfoBuilder builder = new ApplicationInfoBuilder();
      builder.execution = this.execution;
      builder.customAttributes = this.customAttributes;
      builder.internalKeys = this.internalKeys;
      builder.background = this.background;
      builder.currentProcessDetails = this.currentProcessDetails;
      builder.appProcessDetails = this.appProcessDetails;
      builder.uiOrientation = this.uiOrientation;
      // The builder's setFlags is set to 1 alongside the copied values.
      builder.setFlags = 1;
      return builder;
   }

   @Override
   public final boolean equals(Object other) {
      // An identity match returns before any field is compared.
      if(other == this) {
         return true;
      }

      if(other instanceof ResultFactory) {
         AppInfoData that = (AppInfoData)((ResultFactory)other);
         // execution is dereferenced directly, so this path needs a non-null execution; the other
         // object fields count two nulls as equal and a null against a non-null as unequal, and
         // uiOrientation is compared by value last.
         if(this.execution.equals(that.execution)) {
            List otherAttributes = that.customAttributes;
            if(this.customAttributes == null ? otherAttributes == null : this.customAttributes.equals(otherAttributes)) {
               List otherKeys = that.internalKeys;
               if(this.internalKeys == null ? otherKeys == null : this.internalKeys.equals(otherKeys)) {
                  Boolean otherBackground = that.background;
                  if(this.background == null ? otherBackground == null : this.background.equals(otherBackground)) {
                     ProcessDetails otherCurrent = that.currentProcessDetails;
                     if(this.currentProcessDetails == null ? otherCurrent == null : this.currentProcessDetails.equals(otherCurrent)) {
                        List otherProcesses = that.appProcessDetails;
                        if((this.appProcessDetails == null ? otherProcesses == null : this.appProcessDetails.equals(otherProcesses)) && this.uiOrientation == that.uiOrientation) {
                           return true;
                        }
                     }
                  }
               }
            }
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Each field is XORed in and then multiplied by 1000003, with a null field adding 0; int
      // overflow just wraps. Because it reads the same seven fields as equals, equal instances get
      // equal hashes.
      int hash = (this.execution.hashCode() ^ 1000003) * 1000003;
      List customAttributes = this.customAttributes;
      hash = (hash ^ (customAttributes == null ? 0 : customAttributes.hashCode())) * 1000003;
      List internalKeys = this.internalKeys;
      hash = (hash ^ (internalKeys == null ? 0 : internalKeys.hashCode())) * 1000003;
      Boolean background = this.background;
      hash = (hash ^ (background == null ? 0 : background.hashCode())) * 1000003;
      ProcessDetails currentProcessDetails = this.currentProcessDetails;
      hash = (hash ^ (currentProcessDetails == null ? 0 : currentProcessDetails.hashCode())) * 1000003;
      List appProcessDetails = this.appProcessDetails;
      hash = (hash ^ (appProcessDetails != null ? appProcessDetails.hashCode() : 0)) * 1000003;
      // uiOrientation is XORed in last, without the trailing multiply.
      return this.uiOrientation ^ hash;
   }

   @Override
   public final String toString() {
      // The text is built up to "uiOrientation=", and the orientation number and closing brace are
      // left to the helper.
      StringBuilder builder = new StringBuilder("Application{execution=").append(this.execution).append(", customAttributes=")
            .append(this.customAttributes).append(", internalKeys=").append(this.internalKeys).append(", background=").append(this.background)
            .append(", currentProcessDetails=").append(this.currentProcessDetails).append(", appProcessDetails=").append(this.appProcessDetails)
            .append(", uiOrientation=");
      // Hashing.appendIntAndString gets the orientation, the closing brace and the builder, and
      // its result is what this method returns.
      return Hashing.appendIntAndString(this.uiOrientation, "}", builder);
   }
}
