/*
 * Walks a ForwardMap through LinkedMapIterator. Mode 1 yields each entry's value, and every other
 * mode uses the parent's next.
 */
package unnamed;

public final class ProjectedIterator extends LinkedMapIterator {
    public final int mode;

    public ProjectedIterator(ForwardMap forwardMap, int mode) {
        super(forwardMap);
        this.mode = mode;
    }

    @Override
    public Object next() {
        switch (this.mode) {
            case 1:
                return nextMapEntry().value;
            default:
                return super.next();
        }
    }
}
