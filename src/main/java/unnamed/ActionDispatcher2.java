/*
 * Turns one argument into an action chosen by kind, a code each constructor fixes, and reads the
 * five Object slots with casts whose types depend on that kind. Kinds 0, 1 and 4 react to user
 * choices (a car-display toggle, a menu position, a handwriting language). Kind 2 feeds the newest
 * route result into axis trackers. Kind 3 starts a text-to-speech engine. Kinds 5 and 6, and every
 * other kind, react to location, playback and weather broadcast intents by pushing values into
 * MapStateFlow holders. Most branches return the shared unit value; kind 2 returns a Boolean and
 * kind 3 a DisposeCallback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradabex.R;
import com.dradabex.service.location.LocationService;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.custom.recognition.HandwritingView;

import java.util.ArrayList;
import java.util.List;

/**
 * The five slots never change after construction, and only the matching branch in invoke gives
 * them meaning, so adding a kind needs both a slot order and a matching set of casts.
 */
public final class ActionDispatcher2 implements UnaryFunction {
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;
	public final Object fifth;
	/**
	 * Selects the branch in invoke; the typed constructors fix 0, 3, 5 and 6, the others come only
	 * through the generic constructor, and any value outside 0 to 6 takes the weather branch.
	 */
	public final int kind;

    /**
     * Kind 3: context, spoken text and speech-state holders; each parameter is stored in the slot
     * of the same name, not in argument order.
     */
    public ActionDispatcher2(
            Context first, String fourth, MapStateFlow second, DimensionSource fifth, MapStateFlow third) {
        this.kind = 3;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
    }

    /**
     * Kind 5: location broadcasts; the activity in fifth is used only to format speed and
     * distance.
     */
    public ActionDispatcher2(MainActivity fifth, NavigationPreferences first, MapStateFlow second, MapStateFlow third, ParcelableLongState fourth) {
        this.kind = 5;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 6: five playback flows; slot first is filled from the fourth argument, so argument
     * order differs from slot order.
     */
    public ActionDispatcher2(MapStateFlow second, MapStateFlow third, MapStateFlow fourth, MapStateFlow first, MapStateFlow fifth) {
        this.kind = 6;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.fifth = fifth;
    }

	/**
	 * Generic constructor for any kind, including 1, 2 and 4, which have no typed constructor; the
	 * objects passed must match that branch's casts or invoke throws ClassCastException.
	 */
	public ActionDispatcher2(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
	}

	/**
	 * Kind 0: car display toggle, with the activity stored in fifth.
	 */
	public ActionDispatcher2(
			CarDisplayPrefs first,
			MapStateFlow second,
			MapStateFlow third,
			MapStateFlow fourth,
			MainActivity fifth
	) {
		this.kind = 0;
		this.first = first;
		this.second = second;
		this.fifth = fifth;
		this.third = third;
		this.fourth = fourth;
	}

	@Override
	public final Object invoke(Object obj) {
		// Kept so that each branch that ends normally can return the same value.
		vo7 unit = vo7.a;
        Object result;
        switch (this.kind) {
            case 0: {
                MapStateFlow showSportsometer = (MapStateFlow) this.second;
                MapStateFlow showTrafficHud = (MapStateFlow) this.third;
                MapStateFlow showSportsHud = (MapStateFlow) this.fourth;
                CarDisplayPrefs carDisplayPrefs = (CarDisplayPrefs) this.first;
                MainActivity mainActivity = (MainActivity) this.fifth;

                // Both the read and the write below fall back to this default store when the
                // provider throws, so the toggle still works without the activity's preferences.
                SharedPreferences fallback = DefaultPreferences.fallback;
                SharedPreferences preferences;
                try {
                    preferences = PreferencesProvider.getPreferences(carDisplayPrefs.activity);
                } catch (Exception unused) {
                    preferences = fallback;
                }
                // Reads the stored flag and negates it, so each call flips it: stored false or
                // missing gives true, stored true gives false.
                boolean showLogo = !preferences.getBoolean("pref_user_car_display_show_logo", false);

                // The store is fetched a second time with the same fallback rule before writing.
                SharedPreferences target = fallback;
                try {
                    target = PreferencesProvider.getPreferences(carDisplayPrefs.activity);
                } catch (Exception unused) {
                    // keep writing to the fallback preferences
                }
                // apply writes in the background; the flow is updated at once, so the UI does not
                // wait for the disk.
                SharedPreferences.Editor editor = target.edit();
                editor.putBoolean("pref_user_car_display_show_logo", showLogo);
                editor.apply();
                showSportsometer.setValue(showLogo);
                // Runs after the flow update so the redraw sees the new value.
                CarDisplayComposable.updateCarDisplay(carDisplayPrefs, showSportsometer, showTrafficHud, showSportsHud, mainActivity);
                result = unit;
                break;
            }
            case 1: {
                // obj is the chosen menu position; anything other than an Integer throws here.
                int intValue = ((Integer) obj).intValue();
                DeviceSelectionFragment selection = (DeviceSelectionFragment) this.first;
                // The menu is collapsed and the choice recorded first, because the visibility rule
                // below reads selectedIndex back.
                selection.menuExpanded.setValue(Boolean.FALSE);
                selection.selectedIndex = intValue;
                TextView textView = (TextView) this.second;
                List list = (List) this.third;
                View view2 = (LinearLayout) this.fourth;
                TextView textView2 = (TextView) this.fifth;
                // An index out of range, negative ones included, shows an empty label instead of
                // throwing; index 3 with a two-item list shows an empty string.
                textView.setText((CharSequence) (intValue >= 0 && intValue < list.size() ? list.get(intValue) : ""));
                int i = selection.selectedIndex;
                // Positions 0 and 1 hide the extra row (8 is View.GONE); any other position shows
                // it (0 is View.VISIBLE).
                if (i == 0 || i == 1) {
                    view2.setVisibility(8);
                } else {
                    view2.setVisibility(0);
                }
                // Each selection clears and hides the earlier message.
                textView2.setText("");
                textView2.setVisibility(8);
                result = unit;
            }
            break;
            case 2: {
                // obj must be a Float; it is subtracted from the computed distance below.
                float floatValue = (Float) obj;
                MapRouteController mapRouteController = (MapRouteController) this.first;
                ObjectHolder objectHolder = (ObjectHolder) this.second;
                FloatHolder floatHolder = (FloatHolder) this.third;
                PlaybackController playbackController = (PlaybackController) this.fourth;
                BooleanHolder booleanHolder = (BooleanHolder) this.fifth;
                // Only the newest result is used; with none, no state changes and the branch
                // returns false.
                RouteResult latest = MapRouteController.latestResult(mapRouteController.results);
                if (latest != null) {
                    VideoFolderCache videoFolderCache = (VideoFolderCache) mapRouteController.cache;
                    long time = latest.time;
                    long packedPosition = latest.position;
                    // the packed position holds x in the high and y in the low 32 bits
                    AxisTracker xTracker = (AxisTracker) videoFolderCache.xAxis;
                    xTracker.addPoint(Float.intBitsToFloat((int) (packedPosition >> 32)), time);
                    AxisTracker yTracker = (AxisTracker) videoFolderCache.yAxis;
                    yTracker.addPoint(Float.intBitsToFloat((int) (packedPosition & 4294967295L)), time);
                    // The holder's earlier result is merged with the newest and stored back, so it
                    // builds up across calls.
                    RouteResult combined = ((RouteResult) objectHolder.value).combine(latest);
                    objectHolder.value = combined;
                    // floatHolder receives the distance of the projected combined position, and
                    // the flag is the negation of isZero applied to that distance minus the
                    // argument.
                    booleanHolder.value = !CoroutineContextFactory.isZero(
                            (floatHolder.value = playbackController.distanceOf(playbackController.project(combined.position))) - floatValue);
                }
                // Boxed Boolean, true only when a result was processed.
                result = latest != null;
                break;
            }
            case 3: {
                final MapStateFlow speechState = (MapStateFlow) this.second;
                final MapStateFlow listenerState = (MapStateFlow) this.third;
                final DimensionSource dimensionSource = (DimensionSource) this.fifth;
                final String text = (String) this.fourth;
                Context context = (Context) this.first;
                // The handler is tied to the main looper and passed to the listener along with the
                // other state.
                Handler handler = new Handler(Looper.getMainLooper());
                // The engine starts asynchronously; SpeechInitListener receives the text, context
                // and state holders to act on once initialisation reports back.
                TextToSpeech textToSpeech = new TextToSpeech(
                        context.getApplicationContext(),
                        new SpeechInitListener(handler, text, context, speechState, dimensionSource, listenerState));
                // Stored before initialisation completes, so readers of speechState can see an
                // engine that is not ready yet.
                speechState.setValue(textToSpeech);
                // Returns a DisposeCallback built with kind 4 around this engine instead of unit.
                return new DisposeCallback(textToSpeech, 4);
            }
            case 4: {
                int index = ((Integer) obj).intValue();
                HandwritingSearchFragment handwritingSearchFragment = (HandwritingSearchFragment) this.second;
                // getOrNull gives null for an index out of range, and the branch then returns unit
                // without changing anything.
                String language = (String) CollectionUtils.getOrNull(index, (List) this.first);
                result = unit;
                if (language != null) {
                    String currentLanguage = handwritingSearchFragment.languageTag;
                    BooleanState recognizingState = handwritingSearchFragment.isRecognizing;
                    // Picking the language already in use only ends recognition; nothing else is
                    // reset.
                    if (language.equals(currentLanguage)) {
                        recognizingState.setValue(Boolean.FALSE);
                        return unit;
                    }
                    handwritingSearchFragment.selectedLanguageIndex.setValue(Integer.valueOf(index));
                    recognizingState.setValue(Boolean.FALSE);
                    handwritingSearchFragment.languageTag = language;
                    BoundedQueue boundedQueue = handwritingSearchFragment.recognizer;
                    if (boundedQueue != null) {
                        String recognizerLanguage = (String) boundedQueue.appContext;
                        // The recognizer is rebuilt only when its language differs, and its old
                        // session is closed before initRecognizer so that session is released
                        // first.
                        if (!ObjectsUtil.areEqual(recognizerLanguage, language)) {
                            boundedQueue.appContext = language;
                            CloseableResource session = (RecognizerSession) boundedQueue.cache;
                            if (session != null) {
                                session.close();
                            }
                            boundedQueue.initRecognizer();
                        }
                    }
                    ((ImageView) this.third).setImageResource(((Number) ((ArrayList) this.fourth).get(index)).intValue());
                    // The typed buffer and the drawn strokes are both cleared, so input written
                    // for the old language is not carried over.
                    StringBuilder sb = handwritingSearchFragment.inputBuffer;
                    sb.setLength(0);
                    CarDeviceBinding carDeviceBinding = handwritingSearchFragment.binding;
                    ((HandwritingView) carDeviceBinding.recyclerView).clear();
                    handwritingSearchFragment.updateSearchText();
                    handwritingSearchFragment.isHandwritingActive = false;
                    // Handwriting is marked inactive before the model check; the toast takes its
                    // display name from this.fifth, a list in the same order as the languages.
                    handwritingSearchFragment.checkModelAvailability();
                    Toast.makeText(handwritingSearchFragment.n(), handwritingSearchFragment.s(new Object[]{((ArrayList) this.fifth).get(index)}, R.string.language_changed_to), 0).show();
                    result = unit;
                }
                break;
            }
            case 5: {
                Intent intent = (Intent) obj;
                List speedLimits = SpeedometerFrame.speedLimits;
                String action = intent.getAction();
                if (action != null) {
                    switch (action) {
                        // Distance reset stores -1 as the no-value marker and shows 0.0.
                        case "com.dradabex.location.service.LOC_DISTANCE_RESET":
                            ((NavigationPreferences) this.first).setAppLocCurrentDistance(-1.0f);
                            ((MapStateFlow) this.third).setValue("0.0");
                            break;
                        // Time reset stores -1 for no timer and drops the shown minutes to 0.
                        case "com.dradabex.location.service.LOC_TIME_RESET":
                            ((NavigationPreferences) this.first).setAppLocCurrentTime(-1L);
                            ((ParcelableLongState) this.fourth).setLongValue(0L);
                            break;
                        // Speed and distance are read again from preferences, formatted with the
                        // activity, and pushed to second and third.
                        case "com.dradabex.location.service.LOC_CHANGE": {
                            LocationService locationService = LocationUtils.locationService;
                            float appLocCurrentSpeed = ((NavigationPreferences) this.first).getAppLocCurrentSpeed();
                            MainActivity activity = (MainActivity) this.fifth;
                            ((MapStateFlow) this.second).setValue(LocationUtils.formatSpeedValue(activity, appLocCurrentSpeed));
                            ((MapStateFlow) this.third).setValue(LocationUtils.formatSpeedKmh(activity, ((NavigationPreferences) this.first).getAppLocCurrentDistance()));
                            break;
                        }
                        case "com.dradabex.location.service.LOC_TIMER": {
                            boolean noTimer = true;
                            long appLocCurrentTime = ((NavigationPreferences) this.first).getAppLocCurrentTime();
                            // Any negative time, -1 included, counts as no timer.
                            if (appLocCurrentTime != -1 && appLocCurrentTime >= 0) {
                                noTimer = false;
                            }
                            if (!noTimer) {
                                // 86400000 ms is 24 hours and 60000 ms one minute; a time longer
                                // than a day resets the timer. Example: 125000 ms gives 2 minutes.
                                long maxTime = 86400000;
                                if (appLocCurrentTime <= maxTime) {
                                    long minuteMillis = 60000;
                                    long minutes = appLocCurrentTime / minuteMillis;
                                    long maxMinutes = 1440;
                                    // 1440 minutes is one day; a count above it resets the timer
                                    // the same way as an over-long time.
                                    if (minutes > maxMinutes) {
                                        ((NavigationPreferences) this.first).setAppLocCurrentTime(-1L);
                                        ((ParcelableLongState) this.fourth).setLongValue(0L);
                                        break;
                                    } else {
                                        // The state is written only when the whole-minute count
                                        // changes, so ticks within the same minute cause no
                                        // update; 125000 and then 170000 ms both give 2.
                                        if (minutes != Long.valueOf(((ParcelableLongState) this.fourth).getCurrentLong()).longValue()) {
                                            ((ParcelableLongState) this.fourth).setLongValue(minutes);
                                            break;
                                        }
                                        break;
                                    }
                                } else {
                                    ((NavigationPreferences) this.first).setAppLocCurrentTime(-1L);
                                    ((ParcelableLongState) this.fourth).setLongValue(0L);
                                    break;
                                }
                            } else {
                                // With no timer, a shown value other than 0 is set to 0 once;
                                // later ticks leave it unchanged.
                                if (Long.valueOf(((ParcelableLongState) this.fourth).getCurrentLong()).longValue() != 0) {
                                    ((ParcelableLongState) this.fourth).setLongValue(0L);
                                    break;
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }

                result = unit;
                break;
            }
            case 6: {
                String action = ((Intent) obj).getAction();
                if (action != null) {
                    // Each hash case still checks equals, so an action whose hash matches but
                    // whose text differs does nothing.
                    switch (action.hashCode()) {
                        case -1531235709:
                            if (action.equals("com.dradabex.service.spotify.IMAGE_UPDATE")) {
                                ((MapStateFlow) this.fifth).setValue(LocalPlaybackState.image);
                                break;
                            }
                            break;
                        case 662675:
                            // Sets the active flag and the track, then copies the active track and
                            // its detail only if the flag just stored is true.
                            if (action.equals("com.dradabex.service.spotify.TRACK_UPDATE")) {
                                ((MapStateFlow) this.third).setValue(LocalPlaybackState.active);
                                ((MapStateFlow) this.fourth).setValue(LocalPlaybackState.track);
                                if (((Boolean) ((MapStateFlow) this.third).getValue()).booleanValue()) {
                                    ((MapStateFlow) this.second).setValue(LocalPlaybackState.activeTrack);
                                    ((MapStateFlow) this.first).setValue(LocalPlaybackState.activeTrackDetail);
                                    break;
                                }
                            }
                            break;
                        case 1206324800:
                            // A connect event updates only this.second.
                            if (action.equals("com.dradabex.service.spotify.TRACK_CONNECT")) {
                                ((MapStateFlow) this.second).setValue(LocalPlaybackState.connectedTrack);
                                break;
                            }
                            break;
                    }
                }

                result = unit;
                break;
            }
            // Every kind other than 0 to 6 lands here and needs a WeatherPrefs in first.
            default: {
                String action = ((Intent) obj).getAction();
                if (action != null) {
                    switch (action.hashCode()) {
                        case 1197297211:
                            // A switch also refreshes the shown flag in second; an update
                            // refreshes only temperature, description and icon.
                            if (action.equals("com.dradabex.service.weather.WEATHER_SWITCH")) {
                                ((MapStateFlow) this.second).setValue(((WeatherPrefs) this.first).isFixtureShown());
                                ((MapStateFlow) this.third).setValue(((WeatherPrefs) this.first).getReadTemp());
                                ((MapStateFlow) this.fourth).setValue(((WeatherPrefs) this.first).getReadDesc());
                                ((MapStateFlow) this.fifth).setValue(((WeatherPrefs) this.first).getReadIcon());
                                break;
                            }
                            break;
                        case 1247924176:
                            if (action.equals("com.dradabex.service.weather.WEATHER_UPDATE")) {
                                ((MapStateFlow) this.third).setValue(((WeatherPrefs) this.first).getReadTemp());
                                ((MapStateFlow) this.fourth).setValue(((WeatherPrefs) this.first).getReadDesc());
                                ((MapStateFlow) this.fifth).setValue(((WeatherPrefs) this.first).getReadIcon());
                                break;
                            }
                            break;
                    }
                }

                result = unit;
            }
        }
        return result;
	}
}
