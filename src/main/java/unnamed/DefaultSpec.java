/*
 * Concrete InsetsBuilder, built empty or from a given WindowInsetsCompat.
 */
package unnamed;

public final class DefaultSpec extends InsetsBuilder {
    public DefaultSpec() {
    }

    public DefaultSpec(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
    }
}
