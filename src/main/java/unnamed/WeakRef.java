/*
 * WeakReference subclass that only passes the referent to super.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakRef extends WeakReference {
    public WeakRef(final Object o) {
        super(o);
    }
}
