/*
 * Compare-and-set on an object field through Unsafe that retries a failed swap as long as the
 * field still holds the expected value. It returns false only after it has seen a different value
 * in the field.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeCas {
    public static boolean compareAndSet(Unsafe unsafe, Target target, long j, Object obj, Object obj2) {
        boolean compareAndSwapObject;
        do {
            compareAndSwapObject = unsafe.compareAndSwapObject(target, j, obj, obj2);
            if (compareAndSwapObject) {
                return compareAndSwapObject;
            }
        } while (unsafe.getObject(target, j) == obj);
        return compareAndSwapObject;
    }
}
