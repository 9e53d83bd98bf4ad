/*
 * One Function0 class serves several bound function references. caseId picks the action, and the
 * receiver inherited from FunctionReferenceImpl is cast to the type that case expects. Cases 1 to
 * 3 drive BriefingPlayerService playback, 4 to 6 act on a PlaybackQueue, 12 to 14 adjust a
 * TourGuideViewModel's ShownState, and any other id marks the intro as seen on an
 * AppStateViewModel. Every path returns Unit, and a receiver of the wrong type throws
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradabex.service.news.BriefingPlayerService;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LambdaDispatcher extends FunctionReferenceImpl implements Function0 {
    /**
     * Ids 0 and 7 to 11 have no case of their own, so they reach the default branch and need an
     * AppStateViewModel receiver.
     */
    public final int caseId;

    public LambdaDispatcher(
            int paramCount, Object owner, Class klass, String name, String descriptor, int flags, int caseId) {
        super(paramCount, owner, klass, name, descriptor, flags);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 1:
                ((BriefingPlayerService) this.receiver).togglePauseResume();
                return unit;
            case 2:
                BriefingPlayerService.skipToNext((BriefingPlayerService) this.receiver);
                return unit;
            case 3:
                BriefingPlayerService.skipToPrevious((BriefingPlayerService) this.receiver);
                return unit;
            case 4:
                ((PlaybackQueue) this.receiver).seekBy(-1);
                return unit;
            case 5:
                ((PlaybackQueue) this.receiver).seekBy(1);
                return unit;
            case 6:
                ((PlaybackQueue) this.receiver).stop();
                return unit;
            case 12:
                {
                    TourGuideViewModel tourGuideViewModel = (TourGuideViewModel) this.receiver;
                    kotlinx.coroutines.flow.MutableStateFlow uiState = tourGuideViewModel.mutableUiState;
                    Object value = uiState.getValue();
                    // If the current value is not a ShownState, including null, the action changes
                    // nothing.
                    ShownState shownState = value instanceof ShownState ? (ShownState) value : null;
                    if (shownState != null) {
                        // Acts as a toggle. A playing state only stops speaking. Otherwise the
                        // copied state is published before startSpeaking runs.
                        if (shownState.isPlaying) {
                            tourGuideViewModel.stopSpeaking();
                        } else {
                            uiState.setValue(ShownState.copy(shownState, null, false, 3));
                            tourGuideViewModel.startSpeaking();
                        }
                    }
                    return unit;
                }
            case 13:
                {
                    TourGuideViewModel tourGuideViewModel = (TourGuideViewModel) this.receiver;
                    kotlinx.coroutines.flow.MutableStateFlow uiState = tourGuideViewModel.mutableUiState;
                    Object value = uiState.getValue();
                    ShownState shownState = value instanceof ShownState ? (ShownState) value : null;
                    if (shownState != null) {
                        // Unlike case 12, the state is replaced even while playing, and speaking
                        // starts only when it was not already playing.
                        uiState.setValue(ShownState.copy(shownState, null, false, 3));
                        if (!shownState.isPlaying) {
                            tourGuideViewModel.startSpeaking();
                        }
                    }
                    return unit;
                }
            case 14:
                {
                    kotlinx.coroutines.flow.MutableStateFlow uiState = ((TourGuideViewModel) this.receiver).mutableUiState;
                    Object value = uiState.getValue();
                    ShownState shownState = value instanceof ShownState ? (ShownState) value : null;
                    // The state changes only while autoPlayCountdown is set; otherwise the call
                    // does nothing.
                    if (shownState != null && shownState.autoPlayCountdown) {
                        uiState.setValue(ShownState.copy(shownState, null, false, 3));
                    }
                    return unit;
                }
            default:
                AppStateViewModel appStateViewModel = (AppStateViewModel) this.receiver;
                // hasLoaded makes the preference write and state change happen at most once per
                // view model, however often this runs.
                if (!appStateViewModel.hasLoaded) {
                    appStateViewModel.hasLoaded = true;
                    Context context = appStateViewModel.repository.context;
                    // Starting from the fallback means a null context or a failed lookup still
                    // leaves a preferences object to write the flag into.
                    SharedPreferences preferences = DefaultPreferences.fallback;
                    if (context != null) {
                        try {
                            SharedPreferences opened = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                            // A null result falls through to the catch and keeps the fallback.
                            opened.getClass();
                            preferences = opened;
                        } catch (Exception e) {
                            // Keeps the fallback preferences.
                        }
                    }
                    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "has_seen_penny_intro", true);
                    kotlinx.coroutines.flow.MutableStateFlow appState = appStateViewModel.mutableState;
                    appState.getClass();
                    // Publishes false only after the intro flag has been written.
                    appState.setValue(Boolean.FALSE);
                }
                return unit;
        }
    }
}
