/*
 * TypedText subclass that stores its type string and rejects an empty type.
 */
package unnamed;

public final class NonEmptyTypeException extends TypedText {

  public final String type;

  public NonEmptyTypeException(CharSequence message, String type) {
    super(message, type);
    this.type = type;
    // The check runs after super, so an empty type still reaches TypedText's constructor first.
    if (type.length() <= 0) {
      Errors.illegalArgument("type must not be empty");
      throw null;
    }
  }

  @Override
  public final String getType() {
    return type;
  }
}
