/*
 * Immutable display state holding welcome data and two playback flags, with value equality,
 * hashing and a readable toString. Its copy method builds a changed copy, choosing which fields to
 * keep through a bit mask.
 */
package unnamed;

public final class ShownState implements DisplayState {
    public final WelcomeData data;
    public final boolean isPlaying;
    public final boolean autoPlayCountdown;

    public ShownState(WelcomeData welcomeData, boolean isPlaying, boolean autoPlayCountdown) {
        this.data = welcomeData;
        this.isPlaying = isPlaying;
        this.autoPlayCountdown = autoPlayCountdown;
    }

    /**
     * Each set bit keeps the old value instead of the argument: bit 1 keeps data, bit 2 keeps
     * isPlaying, bit 4 keeps autoPlayCountdown. For example, defaults 5 keeps data and
     * autoPlayCountdown and takes the new isPlaying.
     */
    public static ShownState copy(ShownState shownState, WelcomeData welcomeData, boolean isPlaying, int defaults) {
        if ((defaults & 1) != 0) {
            welcomeData = shownState.data;
        }
        if ((defaults & 2) != 0) {
            isPlaying = shownState.isPlaying;
        }
        // There is no argument for autoPlayCountdown, so without bit 4 the copy always resets it
        // to false.
        boolean autoPlayCountdown = (defaults & 4) != 0 ? shownState.autoPlayCountdown : false;
        return new ShownState(welcomeData, isPlaying, autoPlayCountdown);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShownState)) {
            return false;
        }
        ShownState shownState = (ShownState) obj;
        // Calls equals on this.data, so a null data throws NullPointerException here.
        return this.data.equals(shownState.data) && this.isPlaying == shownState.isPlaying && this.autoPlayCountdown == shownState.autoPlayCountdown;
    }

    public final int hashCode() {
        char c;
        WelcomeData welcomeData = this.data;
        boolean z = this.isPlaying;
        boolean z2 = this.autoPlayCountdown;
        // 1231 and 1237 are the standard Boolean hash codes for true and false; the fields are
        // combined with the usual multiply-by-31 scheme.
        char c2 = z ? (char) 1231 : (char) 1237;
        if (z2) {
            c = 1231;
        } else {
            c = 1237;
        }
        return (((welcomeData.hashCode() * 31) + c2) * 31) + c;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Shown(data=");
        sb.append(this.data);
        sb.append(", isPlaying=");
        sb.append(this.isPlaying);
        sb.append(", autoPlayCountdown=");
        return sb.append(this.autoPlayCountdown).append(")").toString();
    }
}
