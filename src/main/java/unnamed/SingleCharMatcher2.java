package unnamed;

public final class SingleCharMatcher2 extends CharMatcher {
    public final char character;

    public SingleCharMatcher2(char c) {
        this.character = c;
    }

    @Override
    public final String toString() {
        char[] hex = new char[6];
        hex[0] = '\\';
        hex[1] = 'u';
        int c = this.character;
        for (int i = 0; i < 4; i++) {
            hex[5 - i] = "0123456789ABCDEF".charAt(c & 15);
            c >>= 4;
        }
        return StringFormatter.join("CharMatcher.is('", String.copyValueOf(hex), "')");
    }
}
