package unnamed;

public final class CharLiteral {
  public final char value;

  public CharLiteral(char value) {
    this.value = value;
  }

  @Override
  public final String toString() {
    char[] out =  "\\u0000".toCharArray();
    char c = value;
    // Fill the four hex digits from the least significant nibble.
    for (int i = 5; i > 1; c >>= 4) {
        out[i] = "0123456789ABCDEF".charAt(c & 0xF);
        i--;
    }
    return StringUtil.concat("CharMatcher.is('", String.copyValueOf(out), "')");
  }
}
