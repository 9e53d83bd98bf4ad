/*
 * In mode 0, returns the value of element 0; any other mode returns a sublist that trims
 * empty-length edge entries, or t02.a for an empty list. Mode 0 on an empty list throws.
 */
package unnamed;

import java.util.ArrayList;

public final class TrimmedListSupplier implements wm2 {
    public final int mode;
    public final ArrayList items;

    public TrimmedListSupplier(ArrayList items, int mode) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        int start = 0;
        ArrayList items = this.items;
        switch (mode) {
            case 0:
                return ((MenuEntry) items.get(0)).getValue();
            default:
                // Drops an empty first and an empty last entry
                return items.isEmpty() ? t02.a
                        : items.subList(((CharSequence) cu0.T(items)).length() == 0 && items.size() > 1 ? 1 : start,
                        ((CharSequence) cu0.a0(items)).length() == 0 ? items.size() - 1 : items.size());
        }
    }
}
