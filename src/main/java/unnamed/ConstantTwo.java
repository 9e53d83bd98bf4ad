/*
 * VersionProvider whose getVersion always returns the fixed value 2.
 */
package unnamed;

public final class ConstantTwo implements VersionProvider {
    @Override
    public final int getVersion() {
        return 2;
    }
}
