/*
 * Keeps one slot per SourceList element, all null at first, and setValue fills them. commitValues
 * passes an unmodifiable snapshot of the slot values to commit. clearSlot drops pending and the
 * whole slot list, and after that setValue and commitValues do nothing.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NullableListHolder extends ListHolderBase {
    public List values;

    public NullableListHolder(SourceList observableList, boolean deepTrack) {
        super(observableList, deepTrack, true);
        List list;
        if (observableList.isEmpty()) {
            // For an empty source the loop below adds nothing, so this shared immutable empty list
            // is never written to.
            list = Collections.EMPTY_LIST;
        } else {
            int size = observableList.size();
            Preconditions.checkCapacity(size, "initialArraySize");
            list = new ArrayList(size);
        }
        for (int i = 0; i < observableList.size(); i++) {
            list.add(null);
        }
        this.values = list;
        initialize();
    }

    @Override
    public final void clearSlot(int index) {
        pending = null;
        // The index is not used: any call discards every slot, not just one.
        values = null;
    }

    @Override
    public final void setValue(int index, Object value) {
        List list = values;
        if (list != null) list.set(index, new Slot(value));
    }

    @Override
    public final void commitValues() {
        List slots = values;
        if (slots != null) {
            int size = slots.size();
            Preconditions.checkCapacity(size, "initialArraySize");
            ArrayList result = new ArrayList(size);
            for (Object obj : slots) {
                Slot slot = (Slot) obj;
                // Slots never set stay null, and set slots unwrap to their value, which may itself
                // be null.
                result.add(slot != null ? slot.value : null);
            }
            List list = DesugarCollections.unmodifiableList(result);
            commit(list);
        }
    }
}
