/*
 * Bundles route lookup data in final fields: keys, nodes, offsets, a three-level int table and a
 * fallback node, with count fixed at construction to the keys array length.
 */
package unnamed;

public final class RouteLookupTables {

    public final RouteNode[] nodes;

    public final int[] keys;

    /** The number of keys. */
    public final int count;

    public final int[][][] tables;

    public final int[] offsets;

    public final RouteNode fallback;

    public RouteLookupTables(
        int[] keys,
        RouteNode[] nodes,
        int[] offsets,
        int[][][] tables,
        RouteNode fallback
    ) {
        this.keys = keys;
        this.nodes = nodes;
        this.tables = tables;
        this.offsets = offsets;
        this.fallback = fallback;
        this.count = keys.length;
    }
}
