/*
 * Android view model that builds an AppStateRepository from the application and holds a state flow
 * whose value starts at null; _state and mutableState point to the same MutableStateFlow, and
 * hasLoaded starts false.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.AndroidViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.app.Application;

public final class AppStateViewModel extends AndroidViewModel {
    public final MutableStateFlow _state;
    public final AppStateRepository repository;
    public boolean hasLoaded = false;
    public final MutableStateFlow mutableState;

    public AppStateViewModel(Application application) {
        super(application);
        this.repository = new AppStateRepository(application);
        this.mutableState = StateFlowKt.MutableStateFlow(null);
        this._state = this.mutableState;
    }
}
