/*
 * Gathers the saved state of every lazily created handle into one Bundle, on top of state restored
 * earlier. restore merges the registry's entry into restoredState only while initialized is false,
 * and provideState clears the flag again.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Objects;

public final class SavedStateBundleProvider implements StateBundleProvider {
    public final StateRegistry registry;

    public final LazyValue lazyHandles;

    public Bundle restoredState;

    public boolean initialized;

    public SavedStateBundleProvider(StateRegistry savedStateRegistry, ViewModelOwner viewModelStoreOwner) {
        Objects.requireNonNull(savedStateRegistry);
        this.registry = savedStateRegistry;

        TargetAction initializer = new TargetAction(viewModelStoreOwner, 27);
        this.lazyHandles = new LazyValue(initializer);
    }

    @Override
    public final Bundle provideState() {
        ActionSize[] pairs = new ActionSize[]{};
        Bundle result = LatestKeys.createBundle(pairs);

        Bundle currentState = this.restoredState;

        if (currentState != null) {
            result.putAll(currentState);
        }

        // Each handle's state is stored under its map key only if it is non-empty; a null key
        // throws at getClass().
        MapHolder handlesMap = (MapHolder) this.lazyHandles.getValue();

        for (Object o : handlesMap.map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            String key = (String) entry.getKey();
            HandleEntry handleProvider = (HandleEntry) entry.getValue();

            BundleSource stateMap = (BundleSource) handleProvider.handle.savedStateProvider;
            Bundle state = stateMap.provideState();

            if (!state.isEmpty()) {
                key.getClass();
                result.putBundle(key, state);
            }
        }

        // Clearing the flag lets the next restore merge the registry entry again.
        this.initialized = false;
        return result;
    }

    public final void restore() {
        if (!this.initialized) {
            Bundle restoredState = this.registry.consumeRestored("androidx.lifecycle.internal.SavedStateHandlesProvider");

            ActionSize[] pairs = new ActionSize[]{};
            Bundle combinedState = LatestKeys.createBundle(pairs);

            Bundle existingState = this.restoredState;

            if (existingState != null) {
                combinedState.putAll(existingState);
            }

            // The registry entries are added after the existing state, so they replace it on any
            // key the two share.
            if (restoredState != null) {
                combinedState.putAll(restoredState);
            }

            this.restoredState = combinedState;

            this.initialized = true;

            MapHolder handlesMap = (MapHolder) this.lazyHandles.getValue();
        }
    }
}
