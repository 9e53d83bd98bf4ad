/*
 * Wraps a list of Value items as a Value that can be read only when it holds exactly one item;
 * equality, hashing and iteration all delegate to the backing ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContractList extends Value implements Iterable {
    public final ArrayList items;

    public ContractList() {
        this.items = new ArrayList();
    }

    @Override
    public final String getValue() {
        ArrayList arrayList = this.items;

        int size = arrayList.size();
        if (size == 1) {
            return ((Value) arrayList.get(0)).getValue();
        }
        // The builder's capacity is the digit count of size plus 37, the length of the message
        // prefix, so a size of 12 reserves 39 characters.
        int length = String.valueOf(size).length();
        Preconditions3.fail(ThemeAttributes.concat(size, "Array must have size 1, but has size ", new StringBuilder(length + 37)));
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return (((other instanceof ContractList)) && ((ContractList) other).items.equals(this.items));
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
