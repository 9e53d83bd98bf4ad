package unnamed;

public final class PendingTask {
    public final GrowingArrayUtils0 items = new GrowingArrayUtils0(16);

    /**
     * The same instance as {@code items}.
     */
    public final GrowingArrayUtils0 itemsRef = items;

    public Cancellable3 callback;

    public boolean hasPendingUpdate;
}
