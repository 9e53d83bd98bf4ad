/*
 * Named constants for four output prefix types, each holding its name, which toString returns.
 * Equality is not overridden, so instances compare by identity.
 */
package unnamed;

public final class OutputPrefixType3 {

  public static final OutputPrefixType3 TINK = new OutputPrefixType3("TINK");
  public static final OutputPrefixType3 CRUNCHY = new OutputPrefixType3("CRUNCHY");
  public static final OutputPrefixType3 LEGACY = new OutputPrefixType3("LEGACY");
  public static final OutputPrefixType3 NO_PREFIX = new OutputPrefixType3("NO_PREFIX");

  public final String name;

  public OutputPrefixType3(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return this.name;
  }
}
