/*
 * Holds one SourceEntry reference fixed at construction.
 */
package unnamed;

public final class SourceHolder2 {
    public final SourceEntry source;

    public SourceHolder2(SourceEntry sourceEntry) {
        this.source = sourceEntry;
    }
}
