/*
 * Drives a spoken tour-guide greeting. mutableUiState holds HiddenState or a ShownState with an
 * isPlaying flag. startSpeaking sets that flag, speaks the shown text with the voice and persona
 * stored in preferences, and launches speechJob to clear the flag when that utterance ends.
 * stopSpeaking cancels speechJob, stops the voice if it is saying this text, and clears the flag.
 * onCleared stops speaking when the view model goes away mid-playback, and resolveVoices
 * separately turns a PredictionState into a list of rows.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TourGuideViewModel extends AndroidViewModel {
    /**
     * Holds the wait for the current utterance's end; it is replaced by each startSpeaking call
     * and cancelled by stopSpeaking.
     */
    public Job speechJob;
    public final kotlinx.coroutines.flow.StateFlow voicesFlow = PredictionEngine.INSTANCE.getBaselineState();
    public final MutableStateFlow mutableUiState;
    /**
     * Read-only view of mutableUiState for observers.
     */
    public final StateFlow uiState;
    public final Lazy reloadAction;
    // The welcome the screen shows (WelcomeSettings: its host and cooldown), null when none.
    public final MutableStateFlow welcomeSettings = StateFlowKt.MutableStateFlow(null);

    public TourGuideViewModel(Application app) {
        super(app);

        FlowKt.stateIn(
                FlowKt.mapLatest(this.voicesFlow, (Function2) (state, continuation) -> resolveVoices((PredictionState) state)),
                ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
                kotlin.collections.CollectionsKt.emptyList());

        kotlinx.coroutines.flow.StateFlow uiStateFlow = PredictionEngine.INSTANCE.getHeroSourceState();
        // The prediction state, passed on again whenever the hero source changes.
        Function3 transform = (state, heroSource, continuation) -> state;
        Flow x2 = FlowKt.combine(this.voicesFlow, uiStateFlow, transform);
        Flow sharedFlow = FlowKt.distinctUntilChanged(x2);
        FlowKt.stateIn(
                sharedFlow, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
                PredictionPending.INSTANCE);

        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(HiddenState.INSTANCE);
        this.mutableUiState = stateFlow;
        this.uiState = FlowKt.asStateFlow(stateFlow);

        // Lazy, so KindCallback runs only when reloadAction's value is first read.
        this.reloadAction = LazyKt.lazy(new KindCallback(this, 21));
    }

    @Override
    public final void onCleared() {
        Object value = this.mutableUiState.getValue();
        // Anything other than a playing ShownState, including HiddenState, leaves the voice alone.
        ShownState current = value instanceof ShownState ? (ShownState) value : null;
        Boolean isPlaying = current != null ? Boolean.valueOf(current.isPlaying) : null;

        if (Boolean.TRUE.equals(isPlaying)) {
            stopSpeaking();
        }
    }

    /**
     * Non-success states give an empty list. Ready enrichedActions are used as they are; otherwise
     * each subject becomes a row, and subjects for which the factory returns null are dropped.
     */
    public final List resolveVoices(PredictionState aiSummaryState) {
        if (!(aiSummaryState instanceof SuccessResult)) {
            return kotlin.collections.CollectionsKt.emptyList();
        }

        SuccessResult ready = (SuccessResult) aiSummaryState;
        Application app = getApplication();
        List actions = ready.enrichedActions;

        // Without enriched rows, build them from the raw subjects
        if (actions == null) {
            app.getClass();
            ArrayList subjects = ready.subjects;
            ArrayList rawVoices = new ArrayList<>();
            for (Object subject : subjects) {
                RowModel fc = RowModelFactory.create(app, (com.dradabex.service.insight.SubjectEntity) subject, null);
                if (fc != null) {
                    rawVoices.add(fc);
                }
            }
            // Comparing b to a sorts by progressPercent in descending order: 40, 90, 10 become 90,
            // 40, 10, and ties keep their input order.
            actions = kotlin.collections.CollectionsKt.sortedWith(rawVoices, (a, b) -> Integer.compare(((RowModel) b).progressPercent, ((RowModel) a).progressPercent));
        }

        // The rows were passed through a filter here (ParseExceptions.filterPending with
        // PendingTask.query) whose classes exist nowhere; the rows are returned as built.
        return actions;
    }

    public final void clearSpeechState() {
        MutableStateFlow stateFlow = this.mutableUiState;
        Object value = stateFlow.getValue();
        ShownState shown = value instanceof ShownState ? (ShownState) value : null;
        // Only a ShownState is rewritten with the playing flag off; HiddenState is left as it is.
        if (shown != null) {
            stateFlow.setValue(ShownState.copy(shown, null, false, 5));
        }
    }

    public final void startSpeaking() {
        Object value = this.mutableUiState.getValue();
        ShownState shown = value instanceof ShownState ? (ShownState) value : null;
        // Nothing is spoken unless a greeting is shown.
        if (shown == null) {
            return;
        }

        Application app = getApplication();
        app.getClass();
        // The greeting's text is both what is said and its utterance id.
        String voiceId = shown.data.joinNonBlank();

        // Helper for the voice chosen in the preferences
        final TourGuideHelper voiceHelper = currentVoice();

        // Apply user-selected voice personality (pitch + rate)
        VoiceSettingsCompanion companion2 = VoiceSettings.Companion;

        // When the default preferences cannot be obtained, DefaultPreferences.fallback is read
        // instead; an unset persona reads as index 0.
        SharedPreferences fa;
        try {
            fa = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(app);
            fa.getClass();
        } catch (Exception e) {
            fa = DefaultPreferences.fallback;
        }
        int savedPersona = fa.getInt("pref_user_tour_guide_persona", 0);

        companion2.getClass();
        VoiceSettings settings = VoiceSettingsCompanion.fromIndex(savedPersona);

        // The flag turns on before speak is called, so observers see playing as soon as speech
        // starts.
        this.mutableUiState.setValue(ShownState.copy(shown, null, true, 1));

        voiceHelper.speak(settings.getPitch(), settings.getSpeechRate(), voiceId);

        // Cancels the wait of any earlier utterance before a new one is launched, so speechJob
        // only ever tracks the latest utterance.
        final Job progressJob = this.speechJob;
        if (progressJob != null) {
            progressJob.cancel((java.util.concurrent.CancellationException) null);
        }

        // Once the greeting has been said, the shown state goes back to not playing.
        this.speechJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) (scope, continuation) -> voiceHelper.awaitEnd(voiceId, () -> {
                    clearSpeechState();
                    return Unit.INSTANCE;
                }, (Continuation) continuation));
    }

    public final void stopSpeaking() {
        final Job progressJob = this.speechJob;
        ShownState shown = null;
        if (progressJob != null) {
            progressJob.cancel((java.util.concurrent.CancellationException) null);
        }

        Object value = this.mutableUiState.getValue();
        if (value instanceof ShownState) {
            shown = (ShownState) value;
        }

        // The voice is stopped only when its current utterance is this greeting's text, so other
        // speech on the same helper goes on; the flag is cleared either way.
        if (shown != null
                && kotlin.jvm.internal.Intrinsics.areEqual(currentVoice().playback.currentUtterance.getValue(), shown.data.joinNonBlank())) {
            currentVoice().stop();
        }

        clearSpeechState();
    }

    public final TourGuideHelper currentVoice() {
        Application app = getApplication();
        app.getClass();

        SharedPreferences fa;
        try {
            fa = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(app);
            fa.getClass();
        } catch (Exception e) {
            fa = DefaultPreferences.fallback;
        }

        // A missing id becomes an empty string, and the registry returns the helper for that id.
        String voiceId = fa.getString("pref_user_tour_guide_voice_id", "");
        String resolvedVoiceId = voiceId != null ? voiceId : "";
        return TourGuideHelper.registry.getOrCreate(app, resolvedVoiceId);
    }
}
