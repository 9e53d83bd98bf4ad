package unnamed;

/**
 * A function that escapes a byte into a string buffer.
 */
public final class ByteEscaper implements UnaryFunction {
  /** The buffer to store the escaped bytes. */
  public final StringBuilder buffer;
  /** Whether to encode space as plus sign '+'. */
  public final boolean spaceAsPlus;

  /** Initializer. */
  public ByteEscaper(StringBuilder buffer, boolean spaceAsPlus) {
    this.buffer = buffer;
    this.spaceAsPlus = spaceAsPlus;
  }

  /**
   * If the given byte is in one of the pass-through sets, put it into the buffer unchanged. Otherwise
   * escape it.
   */
  @Override
  public final Object invoke(Object o) {
    Byte value = (Byte) o;
    byte b = value;
    if (UrlEscapes.UNRESERVED.contains(value) || UrlEscapes.PASS_THROUGH.contains(value)) {
      buffer.append((char) b);
    } else if (spaceAsPlus && b == ' ') {
      buffer.append('+');
    } else {
      buffer.append(UrlEscapes.percentEncode(b));
    }
    return Unit.INSTANCE;
  }
}
