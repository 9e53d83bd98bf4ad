/*
 * Wraps an optional string, null allowed, with equality based on that string; EMPTY is the shared
 * instance holding null.
 */
package unnamed;

import java.util.Arrays;

public final class OptionalText implements Keyed {
  public static final OptionalText EMPTY = new OptionalText(null);
  public final String text;

  public OptionalText(String text) {
    this.text = text;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof OptionalText)) {
      return false;
    }
    OptionalText other = (OptionalText) object;
    return WorkMigrationUtils.equalsNullable(text, other.text);
  }

  @Override
  public final int hashCode() {
    // The result equals 31 + text.hashCode(), or 31 when text is null, which stays consistent with
    // the null-aware equals.
    return Arrays.hashCode(
        new Object[] {text});
  }
}
