/*
 * Named constants compared by identity; each instance carries only its name, which toString
 * returns. equals is not overridden, so two instances built with the same name through the public
 * constructor are not equal.
 */
package unnamed;

public final class OutputPrefixType {
   public static final OutputPrefixType UNKNOWN_PREFIX = new OutputPrefixType("UNKNOWN_PREFIX");
   public static final OutputPrefixType TINK = new OutputPrefixType("TINK");
   public static final OutputPrefixType LEGACY = new OutputPrefixType("LEGACY");
   public static final OutputPrefixType RAW = new OutputPrefixType("RAW");
   public static final OutputPrefixType CRUNCHY = new OutputPrefixType("CRUNCHY");
   public static final OutputPrefixType WITH_ID_REQUIREMENT = new OutputPrefixType("WITH_ID_REQUIREMENT");
   public final String name;

   public OutputPrefixType(String name) {
      this.name = name;
   }

   @Override
   public final String toString() {
      return this.name;
   }
}
