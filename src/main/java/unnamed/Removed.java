package unnamed;

/**
 * Wraps a removed Entry and prints it as Removed[entry].
 */
public final class Removed {
    public final Entry value;

    public Removed(Entry value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.value + "]";
    }
}
