/*
 * Subclass of AbstractWrapper whose constructor only forwards the source upward.
 */
package unnamed;

public final class SourceWrapper extends AbstractWrapper {
    public SourceWrapper(final WrapperSource source) {
        super(source);
    }
}
