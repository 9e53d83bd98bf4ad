/*
 * Random-access list base that requires subclasses to implement addFloat.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class FloatList extends BaseList implements RandomAccess, Sized {
    public abstract void addFloat(float f);
}
