/*
 * Packs many small UI actions into one callable: the case number picks the action, and the two
 * stored objects are cast to whatever that action needs, such as a context and receiver, a speech
 * engine and voice, or a fragment and activity. invoke() runs the chosen action once and returns
 * Unit. Actions reach into shared singletons such as the radio logo cache, the voice input
 * controller, the station manager and the default preferences.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;

import com.dradabex.R;
import com.dradabex.service.radio.RadioStationEntity;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import kotlin.text.StringsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class DispatchTask implements Function0<Object> {
    /**
     * Chooses the branch in invoke(). Values 4, 5, 6, 10, 11, 12, 13, 16 and 21 have their own
     * branch, and every other value runs the widget fixture branch.
     */
    public final int caseId;
    /**
     * Its runtime type must match what the chosen branch casts it to, otherwise invoke() throws
     * ClassCastException.
     */
    public final Object first;
    /**
     * Same rule as first: the cast depends on caseId, so a wrong pairing only fails when invoke()
     * runs.
     */
    public final Object second;

    @Override
    public final Object invoke() {
        // The starting value 3 survives only when case 16 reads state 2.
        int counter = 3;
        Unit result = null;
        // Set to 1 by the default branch when no widget fixture exists for the fragment's instance
        // id.
        int fixtureMissing = 0;
        switch (caseId) {
            case 4:
                ((Context) this.first).unregisterReceiver((LocationBroadcastReceiver) this.second);
                Log.d("LocationSnapshotFlow", "LocationSnapshot receiver unregistered");
                return Unit.INSTANCE;
            case 5: {
                Voice voice = (Voice) this.first;
                TextToSpeech textToSpeech2 = (TextToSpeech) this.second;
                // A null voice keeps the engine's current voice, but the speech rate is reset to
                // normal speed in every case.
                if (voice != null) {
                    textToSpeech2.setVoice(voice);
                }
                textToSpeech2.setSpeechRate(1.0f);
                return Unit.INSTANCE;
            }
            case 6: {
                MediaRadioMenu mediaRadioMenu = (MediaRadioMenu) this.first;
                MainActivity mainActivity = (MainActivity) this.second;
                Unit unit = Unit.INSTANCE;
                // While the menu's binding is null, no logos are cleared and no snackbar is shown.
                if (mediaRadioMenu.binding != null) {
                    Context context = mediaRadioMenu.getContext();
                    if (context != null) {
                        ExecutorService executor = RadioLogoCache.executor;
                        // The background task captures the application context rather than the
                        // menu's context.
                        Context applicationContext = context.getApplicationContext();
                        // The cached station logos are dropped on the logo thread, so the list
                        // fetches them again.
                        executor.execute(() -> {
                            java.io.File[] logos = RadioLogoCache.getLogoDir(applicationContext).listFiles();
                            if (logos != null) {
                                for (java.io.File logo : logos) {
                                    logo.delete();
                                }
                            }
                        });
                    }
                    // Shown as soon as the deletion is queued, so it can appear before the files
                    // are actually gone.
                    AppNotifyHelper.showInfoSnackbar(mainActivity, mainActivity.getText(R.string.common_done).toString());
                }
                return unit;
            }
            case 10: {
                MutableState mapStateFlow = (MutableState) this.first;
                MutableState mapStateFlow2 = (MutableState) this.second;
                // The first state may hold null when no speech engine exists. Speech is stopped
                // before the callback held in the second state runs.
                TextToSpeech textToSpeech3 = (TextToSpeech) mapStateFlow.getValue();
                if (textToSpeech3 != null) {
                    textToSpeech3.stop();
                }
                ((Function0) mapStateFlow2.getValue()).invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                MainActivity mainActivity2 = (MainActivity) this.first;
                SpeechResultCallback resultCallback = (SpeechResultCallback) this.second;
                SpeechRecognizer recognizer = VoiceInputController.recognizer;
                VoiceInputController.startListening(resultCallback, mainActivity2);
                return Unit.INSTANCE;
            }
            case 12: {
                RadioPlaylistFragment radioPlaylistFragment = (RadioPlaylistFragment) this.first;
                RadioStationEntity radioStationEntity = (RadioStationEntity) this.second;
                // Clicks that arrive after the fragment is detached are ignored.
                if (radioPlaylistFragment.isAdded()) {
                    radioPlaylistFragment.onStationClicked(radioStationEntity);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Context context = (Context) this.first;
                RadioStationEntity radioStationEntity2 = (RadioStationEntity) this.second;
                RadioStationManager radioStationManager = RadioStationManager.INSTANCE;
                RadioStationManager.playStation(context, radioStationEntity2);
                return Unit.INSTANCE;
            }
            case 16: {
                NavigationPreferences preferenceHelper3 = (NavigationPreferences) this.first;
                MutableIntState dimensionSource = (MutableIntState) this.second;
                // Cycles the stored value: 1 becomes 2, 2 becomes 3, and any other value,
                // including 3 and 0, becomes 1.
                int state = dimensionSource.getIntValue();
                if (state != 1) {
                    if (state != 2) {
                        counter = 1;
                    }
                } else {
                    counter = 2;
                }
                Context context = preferenceHelper3.context;
                SharedPreferences sharedPreferences = DefaultPreferences.fallback;
                // Falls back to DefaultPreferences.fallback when there is no context or when
                // loading the default preferences throws. A null result also falls back, because
                // getClass() raises a NullPointerException that the catch swallows.
                if (context != null) {
                    try {
                        SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                        preferences.getClass();
                        sharedPreferences = preferences;
                    } catch (Exception unused) {
                    }
                }
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.getClass();
                edit.putInt("pref_app_loc_counter", counter);
                // apply() writes to disk asynchronously, and the Compose state is set right after,
                // so the UI sees the new value without waiting for the write.
                edit.apply();
                dimensionSource.setIntValue(counter);
                return Unit.INSTANCE;
            }
            case 21:
                ((WidgetFixtureFragment) this.first).handleIntent((Intent) this.second);
                return Unit.INSTANCE;
            default: {
                WidgetFixtureFragment widgetFixtureFragment = (WidgetFixtureFragment) this.first;
                MainActivity mainActivity3 = (MainActivity) this.second;
                LauncherPreferences widgetRepository = widgetFixtureFragment.widgetRepository;
                // A null repository fails here with NullPointerException before any fixture
                // lookup.
                widgetRepository.getClass();
                if (widgetRepository.getWidgetFixture(widgetFixtureFragment.getInstanceId()) == null) {
                    fixtureMissing = 1;
                }
                // With no fixture, the user is sent to pick a widget for this instance. When a
                // fixture exists, the instance is marked for update and the content dialog opens
                // instead.
                if (fixtureMissing == 1) {
                    // The select type and the fixture id are both set before loadSelectApp() runs.
                    com.dradabex.provider.ApplicationProvider.INSTANCE.setSelectApp(mainActivity3, com.dradabex.application.SelectType.SELECT_WIDGET);
                    LauncherPreferences repository = widgetFixtureFragment.widgetRepository;
                    if (repository != null) {
                        repository.setSelectFixtureId(widgetFixtureFragment.getInstanceId());
                    }
                    mainActivity3.loadSelectApp();
                } else {
                    if (fixtureMissing != 0) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    LauncherPreferences repository = widgetFixtureFragment.widgetRepository;
                    if (repository != null) {
                        repository.setAppFixtureUpdateId(widgetFixtureFragment.getInstanceId());
                    }
                    // The dialog is added to the activity's fragment manager under the tag
                    // fixture_widget.
                    new FixtureContentDialog(com.dradabex.ui.activity.content.FixtureType.EXTERNAL_WIDGET).show(mainActivity3.getSupportFragmentManager(), "fixture_widget");
                }
                result = Unit.INSTANCE;
                return result;
            }
        }
    }

    /**
     * Stores the case number and the two payload objects without checking them; type mismatches
     * only surface when invoke() casts them.
     */
    public DispatchTask(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }
}
