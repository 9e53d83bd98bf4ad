package unnamed;

import java.util.List;

/**
 * The command board's state (PlaybackQueue): whether it is shown, the chain of opened entries,
 * the entries on screen, the highlighted index, the roll (auto-advance) flag, its turn count and
 * duration, and whether a loading entry is being fetched (input is ignored then).
 */
public final class GridState {
    public final boolean isActive;
    public final List chain;
    public final List selectedFromCategories;
    public final int currentIndex;
    public final boolean rollActive;
    public final int rollRotation;
    public final long rollDuration;
    public final boolean isPaused;

    public GridState(boolean isActive, List chain, List selectedFromCategories, int currentIndex,
                     boolean rollActive, int rollRotation, long rollDuration, boolean isPaused) {
        this.isActive = isActive;
        this.chain = chain;
        this.selectedFromCategories = selectedFromCategories;
        this.currentIndex = currentIndex;
        this.rollActive = rollActive;
        this.rollRotation = rollRotation;
        this.rollDuration = rollDuration;
        this.isPaused = isPaused;
    }

    /** Defaults form: a set bit of mask leaves that argument out (bits 1 chain, 2 entries, 3 index, 6 duration). */
    public GridState(List chain, List selectedFromCategories, int currentIndex, long rollDuration, int mask) {
        this(false,
                (mask & 2) != 0 || chain == null ? kotlin.collections.CollectionsKt.emptyList() : chain,
                (mask & 4) != 0 || selectedFromCategories == null ? kotlin.collections.CollectionsKt.emptyList() : selectedFromCategories,
                (mask & 8) != 0 ? 0 : currentIndex,
                false, 0,
                (mask & 64) != 0 ? 3000L : rollDuration,
                false);
    }

    /**
     * copy: a set bit of mask keeps the current value (bit 0 shown, 1 chain, 2 entries, 3 index,
     * 4 roll flag, 5 roll turns, 6 duration, 7 loading); a clear bit takes the argument (bit 0:
     * hidden, as stop does).
     */
    public static GridState copy(GridState state, List chain, List selectedFromCategories, int currentIndex,
                                 boolean rollActive, int rollRotation, boolean isPaused, int mask) {
        return new GridState(
                (mask & 1) != 0 && state.isActive,
                (mask & 2) != 0 ? state.chain : chain,
                (mask & 4) != 0 ? state.selectedFromCategories : selectedFromCategories,
                (mask & 8) != 0 ? state.currentIndex : currentIndex,
                (mask & 16) != 0 ? state.rollActive : rollActive,
                (mask & 32) != 0 ? state.rollRotation : rollRotation,
                state.rollDuration,
                (mask & 128) != 0 ? state.isPaused : isPaused);
    }
}
