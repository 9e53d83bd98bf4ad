/*
 * Wrapper that hands the given message object to the abstract base unchanged.
 */
package unnamed;

public final class SafeFactoryWrapper extends AbstractWrapper {
    public SafeFactoryWrapper(GeneratedMessage3 safeFactory) {
        super(safeFactory);
    }
}
