/*
 * Pairs a class with an object identifier for use as a key: equal when both parts are equal,
 * hashed from both.
 */
package unnamed;

import j$.util.Objects;

public final class ClassAndIdentifier {
   public final Class clazz;
   public final ObjectIdentifier objectIdentifier;

   public ClassAndIdentifier(Class clazz, ObjectIdentifier objectIdentifier) {
      this.clazz = clazz;
      this.objectIdentifier = objectIdentifier;
   }

   /**
    * Both fields of the argument are dereferenced, so they must be non-null there.
    */
   @Override
   public final boolean equals(Object other) {
      if (other instanceof ClassAndIdentifier) {
         ClassAndIdentifier that = (ClassAndIdentifier)other;
         if (that.clazz.equals(clazz) && that.objectIdentifier.equals(objectIdentifier)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(clazz, objectIdentifier);
   }

   @Override
   public final String toString() {
      String simpleName = clazz.getSimpleName();
      String identifier = String.valueOf(objectIdentifier);
      // The extra 21 is the length of ", object identifier: ", so the buffer never grows; for
      // example "String, object identifier: 7".
      StringBuilder builder = new StringBuilder(simpleName.length() + 21 + identifier.length());
      builder.append(simpleName);
      builder.append(", object identifier: ");
      builder.append(identifier);
      return builder.toString();
   }
}
