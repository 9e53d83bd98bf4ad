package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public final class TourGuideViewModel extends BaseViewModel {
    public CoroutineJob speechJob;
    public final kotlinx.coroutines.flow.StateFlow voicesFlow = PredictionEngine.INSTANCE.getBaselineState();
    public final MutableUiFlow mutableUiState;
    public final UiStateFlow uiState;
    public final LazyValue reloadAction;

    public TourGuideViewModel(Application app) {
        super(app);

        Coroutines.stateIn(
                new SafeFlow(4, this.voicesFlow, this),
                ViewModelScopes.get(this), new ReplayConfig(5000L, Long.MAX_VALUE),
                kotlin.collections.CollectionsKt.emptyList());

        kotlinx.coroutines.flow.StateFlow uiStateFlow = PredictionEngine.INSTANCE.getHeroSourceState();
        CombineTransform transform = new CombineTransform(3, null, 0);
        CombinedFlow x2 = new CombinedFlow(this.voicesFlow, uiStateFlow, transform);
        FlowOperator sharedFlow = new FlowOperator(x2, 2);
        Coroutines.stateIn(
                sharedFlow, ViewModelScopes.get(this), new ReplayConfig(5000L, Long.MAX_VALUE),
                PendingValue.INSTANCE);

        MutableUiFlow stateFlow = StateFlowFactory.create(HiddenState.INSTANCE);
        this.mutableUiState = stateFlow;
        this.uiState = Coroutines.asStateFlow(stateFlow);

        this.reloadAction = new LazyValue(new Callback2(this, 21));
    }

    @Override
    public final void onCleared() {
        Object value = this.mutableUiState.getValue();
        ShownState current = value instanceof ShownState ? (ShownState) value : null;
        Boolean isPlaying = current != null ? Boolean.valueOf(current.isPlaying) : null;

        if (Boolean.TRUE.equals(isPlaying)) {
            stopSpeaking();
        }
    }

    public final List resolveVoices(PredictionState aiSummaryState) {
        if (!(aiSummaryState instanceof SuccessResult)) {
            return kotlin.collections.CollectionsKt.emptyList();
        }

        SuccessResult ready = (SuccessResult) aiSummaryState;
        Application app = this.application;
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
            actions = kotlin.collections.CollectionsKt.sortedWith(rawVoices, new Comparator2(5));
        }

        try {
            app.getClass();
            return ParseExceptions.filterPending(actions, PendingTask.query(app, kotlin.collections.CollectionsKt.emptyList(),
                    AppServices.get(app), null, null, 56));
        } catch (Exception e) {
            return actions;
        }
    }

    public final void clearSpeechState() {
        MutableUiFlow stateFlow = this.mutableUiState;
        Object value = stateFlow.getValue();
        ShownState shown = value instanceof ShownState ? (ShownState) value : null;
        if (shown != null) {
            stateFlow.updateState(null, ShownState.copy(shown, null, false, 5));
        }
    }

    public final void startSpeaking() {
        Object value = this.mutableUiState.getValue();
        ShownState shown = value instanceof ShownState ? (ShownState) value : null;
        if (shown == null) {
            return;
        }

        Application app = this.application;
        app.getClass();
        String voiceId = shown.data.getId();

        // Helper for the voice chosen in the preferences
        final TourGuideHelper voiceHelper = currentVoice();

        // Apply user-selected voice personality (pitch + rate)
        VoiceSettingsCompanion companion2 = VoiceSettings.Companion;

        SharedPreferences fa;
        try {
            fa = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(app);
            fa.getClass();
        } catch (Exception e) {
            fa = DefaultPreferences.EMPTY;
        }
        int savedPersona = fa.getInt("pref_user_tour_guide_persona", 0);

        companion2.getClass();
        VoiceSettings settings = VoiceSettingsCompanion.fromIndex(savedPersona);

        this.mutableUiState.updateState(null, ShownState.copy(shown, null, true, 1));

        voiceHelper.speak(settings.getPitch(), settings.getSpeechRate(), voiceId);

        final Cancellable progressJob = this.speechJob;
        if (progressJob != null) {
            progressJob.cancel(null);
        }

        this.speechJob = CoroutineLauncher.launch(ViewModelScopes.get(this), null, null,
                new MultiStepCoroutine(voiceHelper, this, null, 26), 3);
    }

    public final void stopSpeaking() {
        final Cancellable progressJob = this.speechJob;
        ShownState shown = null;
        if (progressJob != null) {
            progressJob.cancel(null);
        }

        Object value = this.mutableUiState.getValue();
        if (value instanceof ShownState) {
            shown = (ShownState) value;
        }

        if (shown != null
                && kotlin.jvm.internal.Intrinsics.areEqual(currentVoice().playback.currentUtterance.getValue(), shown.data.getId())) {
            currentVoice().stop();
        }

        clearSpeechState();
    }

    public final TourGuideHelper currentVoice() {
        Application app = this.application;
        app.getClass();

        SharedPreferences fa;
        try {
            fa = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(app);
            fa.getClass();
        } catch (Exception e) {
            fa = DefaultPreferences.EMPTY;
        }

        String voiceId = fa.getString("pref_user_tour_guide_voice_id", "");
        String resolvedVoiceId = voiceId != null ? voiceId : "";
        return TourGuideHelper.registry.getOrCreate(app, resolvedVoiceId);
    }
}
