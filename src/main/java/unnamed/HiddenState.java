package unnamed;

/**
 * The tour guide shows nothing; its state before a welcome item is loaded.
 */
public final class HiddenState implements DisplayState {
    public static final HiddenState INSTANCE = new HiddenState();

    private HiddenState() {
    }
}
