/*
 * Value key made of a source array, a target array and a UUID. equals and hashCode both use all
 * three fields, so keys with equal parts compare equal and hash alike.
 */
package unnamed;

import android.text.TextUtils;

import java.util.UUID;

public final class WorkDependencyKey {
   public final ImmutableObjectArray source;
   public final ImmutableObjectArray target;
   public final UUID uniqueId;

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else {
         boolean result;
         if(other instanceof WorkDependencyKey) {
            WorkDependencyKey key = (WorkDependencyKey)other;
            // Each field is compared with its own equals, so a null field here throws rather than
            // comparing as unequal.
            if(this.source.equals(key.source) && this.target.equals(key.target) && this.uniqueId.equals(key.uniqueId)) {
               result = true;
            } else {
               result = false;
            }
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Each field is folded in with XOR and multiplication by 1000003 in turn. Any field added to
      // equals must be mixed in here too, to keep equal keys hashing alike.
      int hash = ((this.source.hashCode() ^ 1000003) * 1000003 ^ this.target.hashCode()) * 1000003;
      return (this.uniqueId.hashCode() ^ hash) * 1000003;
   }

   @Override
   public final String toString() {
      // Only the source elements are joined with " -> "; for example, a and b give "a -> b".
      // Target and uniqueId are left out, so different keys can print the same.
      return TextUtils.join(" -> ", this.source);
   }

   public WorkDependencyKey(ImmutableObjectArray source, ImmutableObjectArray target, UUID uniqueId) {
      this.source = source;
      this.target = target;
      this.uniqueId = uniqueId;
   }
}
