package unnamed;

/**
 * Iterator over an {@link ArrayWrapper} that yields, depending on its kind,
 * the element of the key array, a view of the entry, or the element of the
 * value array at an index.
 */
public final class IndexedArrayView extends BaseIterator {
    public final int kind;
    public final ArrayWrapper source;

    /**
     * Constructs the view with the backing container and its kind.
     *
     * @param arrayData the backing container
     * @param operation 0 for keys, 1 for entry views, anything else for values
     */
    public IndexedArrayView(ArrayWrapper arrayData, int operation) {
        super(arrayData);
        kind = operation;
        source = arrayData;
    }

    /**
     * Returns the item at the given index.
     *
     * @param index position to read
     * @return the item at the index
     */
    @Override
    public final Object get(int index) {
        return kind == 0 ? source.keyArray()[index] : (kind == 1 ? new ElementView(source, index) : source.valueArray()[index]);
    }
}
