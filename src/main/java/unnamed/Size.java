/*
 * Immutable width-height pair in which each dimension is -1 or non-negative, with NONE as (-1,
 * -1). Equality and hashing use both fields, and toString renders "WIDTHxHEIGHT".
 */
package unnamed;

public final class Size {

  public static final Size NONE;

  public final int width;
  public final int height;

  static {
    NONE = new Size(-1, -1);
    new Size(0, 0);
    String str = Integer.toString(0, 36);
    String str2 = Integer.toString(1, 36);
    String str3 = AudioChannelMapper.TAG;
  }

  public Size(int i, int i2) {
    // Each dimension must be at least -1; Size(-2, 5) passes false to checkDimensions.
    StreamCloser.checkDimensions((i == -1 || i >= 0) && (i2 == -1 || i2 >= 0));
    this.width = i;
    this.height = i2;
  }

  public final boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Size)) {
      return false;
    }
    Size size = (Size) obj;
    return this.width == size.width && this.height == size.height;
  }

  public final int hashCode() {
    int i = this.width;
    // Width is rotated by 16 bits and then XORed with height: width 1, height 2 gives 65536 ^ 2 =
    // 65538.
    return this.height ^ (i >>> 16 | (i << 16));
  }

  public final String toString() {
    int i = this.width;
    int strlen = String.valueOf(i).length();
    int i2 = this.height;
    // Capacity is the two digit counts plus one for the x; for example, 640 and 480 give 7 and
    // "640x480".
    return new StringBuilder(strlen + 1 + String.valueOf(i2).length()).append(i).append("x").append(i2).toString();
  }
}
