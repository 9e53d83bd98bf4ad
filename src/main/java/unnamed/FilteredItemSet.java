/*
 * Keeps the keys of a flattened item group that a RegistryTable contains, along with the group's
 * source.
 */
package unnamed;

import java.util.List;

public final class FilteredItemSet {

    public final ItemSource source;
    public final ItemSet selected;

    public FilteredItemSet(ItemGroup itemGroup, RegistryTable registryTable) {
        this.source = itemGroup.source;
        List<ItemGroup> flattenGroups = ItemGroup.flatten(4, itemGroup);
        // Sized for the case where every flattened group's key is kept.
        ItemSet itemSet = new ItemSet(flattenGroups.size());
        int size = flattenGroups.size();
        for (int i = 0; i < size; i++) {
            ItemGroup itemGroup2 = flattenGroups.get(i);
            // Groups whose key the table does not contain are skipped, so the result can be empty.
            if (registryTable.contains(itemGroup2.key)) {
                itemSet.add(itemGroup2.key);
            }
        }
        this.selected = itemSet;
    }
}
