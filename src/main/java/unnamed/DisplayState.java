package unnamed;

/**
 * What the tour guide shows: nothing (HiddenState) or a welcome item (ShownState).
 */
public interface DisplayState {
}
