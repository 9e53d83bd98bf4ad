/*
 * Wraps a token string and reports a fixed constant as its type code.
 */
package unnamed;

public final class StaticIdToken implements TypeCoded {
  public final String token;

  public StaticIdToken(String str) {
    token = str;
  }

  @Override
  public final int getType() {
    return 1852994675;
  }
}
