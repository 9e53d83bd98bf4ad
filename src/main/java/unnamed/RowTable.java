/*
 * Range validator whose table starts with a single row entry, holding the given callback and
 * content, stored at the given index.
 */
package unnamed;

public final class RowTable extends RangeValidator {
    public final SparseTable table;

    public RowTable(ComposeFunction4 content, RowCallback callback, int index) {
        SparseTable rows = new SparseTable(12, '\0');
        rows.put(index, new RowEntry(callback, content));
        this.table = rows;
    }

    @Override
    public final SparseTable getTable() {
        return this.table;
    }
}
