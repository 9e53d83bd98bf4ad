/*
 * Captures list data and, when invoked with a SlotBuilder, adds a single slot block spanning every
 * child, keyed through an ItemKeyFactory over the same list, whose content is a
 * SelectableListItemContent built from all captured fields.
 */
package unnamed;

import java.util.List;

public final class ItemListContent implements UnaryFunction {
    public final List children;
    public final UnaryFunction content;
    public final long endTime;
    public final List extras;
    public final int itemCount;
    public final long startTime;

    public ItemListContent(List list, int i, UnaryFunction unaryFunction, List list2, long j, long j2) {
        this.children = list;
        this.itemCount = i;
        this.content = unaryFunction;
        this.extras = list2;
        this.startTime = j;
        this.endTime = j2;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        SlotBuilder slotBuilder = (SlotBuilder) obj;
        // Throws NullPointerException for a null builder before any slot is added.
        slotBuilder.getClass();
        List list = this.children;
        int size = list.size();
        ItemKeyFactory itemKeyFactory = new ItemKeyFactory(5, list);
        int i = this.itemCount;
        UnaryFunction unaryFunction = this.content;
        List list2 = this.extras;
        // The slot count is children.size() at the moment of the call, and the same list object
        // goes to both the key factory and the content.
        slotBuilder.addSlot(size, null, itemKeyFactory, new ComposableBlock(2039820996, true, new SelectableListItemContent(list, i, unaryFunction, list2, this.startTime, this.endTime)));
        return UnitResult.INSTANCE;
    }
}
