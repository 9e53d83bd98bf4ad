/*
 * Four storage modes with int codes 0 to 3; getValue returns the code and toString prints it in
 * decimal, so PROTOSTORE_ONLY prints "3".
 */
package unnamed;

public enum StorageMode implements ValueSource {
    UNDEFINED(0),
    SHARED_PREFERENCES_ONLY(1),
    SHARED_PREFERENCES_AND_PROTOSTORE(2),
    PROTOSTORE_ONLY(3);

    public final int value;

    StorageMode(int value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return Integer.toString(this.value);
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
