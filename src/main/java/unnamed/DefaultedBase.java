/*
 * An abstract ByteString base whose constructor resets the memoized hash code to 0.
 */
package unnamed;

public abstract class DefaultedBase extends ByteString {
    public DefaultedBase() {
        memoizedHashCode = 0;
    }
}
