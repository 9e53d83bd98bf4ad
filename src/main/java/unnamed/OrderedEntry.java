package unnamed;

/** An entry with its place in a list; SortComparator kinds 6 and 7 order by it. */
public class OrderedEntry {
    public final int order;

    public OrderedEntry(int order) {
        this.order = order;
    }
}
