package unnamed;

import androidx.compose.runtime.MutableState;

/** The enabled state a Compose toggle writes (CallbackDispatcher kind 24). */
public final class ToggleStateHolder {
    public final MutableState enabledState;

    public ToggleStateHolder(MutableState enabledState) {
        this.enabledState = enabledState;
    }
}
