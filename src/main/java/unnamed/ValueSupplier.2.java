package unnamed;

public interface ValueSupplier {
    Object get2();
}
