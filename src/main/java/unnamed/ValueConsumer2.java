package unnamed;

public interface ValueConsumer2 {
    void accept(final Object obj);
}
