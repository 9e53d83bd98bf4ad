/*
 * Runs one of two deferred actions over four untyped arguments given at construction, and kind
 * chooses which. Kind 2 logs a hazard-report analytics event for an incident type, then posts a
 * task with the message to the fragment's activity UI thread. Every other kind toggles audio
 * recording for a main activity. That branch asks for the record-audio permission if it has not
 * been granted; otherwise it stops a running recording, or it starts a new one and stores a
 * media-record action. What each slot must hold depends on kind, and a slot of the wrong type
 * makes invoke throw ClassCastException. Both branches return Unit.
 */
package unnamed;

import com.dradabex.ui.page.navigation.NavigationRouteFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.dradabex.service.location.navigation.incident.IncidentType;
import com.dradabex.service.player.MediaLoaderService;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import androidx.compose.runtime.MutableState;

public final class ActionRunner
    implements Function0
{

    /**
     * Stores the arguments as given; kind fixes both the branch invoke takes and the type each of
     * the four slots must hold.
     */
    public ActionRunner(Object first, Object second, Object third, Object fourth, int kind)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke()
    {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        switch (i)
        {
        // Recording toggle. first is the activity, second the context, third a state saying
        // whether recording permission is granted, and fourth a state saying whether a recording
        // is running. A null activity makes the call do nothing.
        default:
        {
            MainActivity activity = (MainActivity)first;
            Context context = (Context)second;
            MutableState permissionState = (MutableState)third;
            MutableState recordingState = (MutableState)fourth;
            if (activity != null)
            {
                if (!((Boolean)permissionState.getValue()).booleanValue())
                {
                    // Request code 16 comes back through the activity's permission-result
                    // callback. The state is refreshed at once from the provider's check, so it
                    // can stay false until the user answers.
                    androidx.core.app.ActivityCompat.requestPermissions(activity, new String[] {
                        "android.permission.RECORD_AUDIO"
                    }, 16);
                    com.dradabex.provider.MediaProvider playerService = com.dradabex.provider.MediaProvider.INSTANCE;
                    permissionState.setValue(Boolean.valueOf(com.dradabex.provider.MediaProvider.INSTANCE.checkPermissionForRecording(activity)));
                } else
                if (((Boolean)recordingState.getValue()).booleanValue())
                {
                    Log.d("RecordFixture", "stopRecording() called");
                    com.dradabex.provider.MediaProvider playerService = com.dradabex.provider.MediaProvider.INSTANCE;
                    // getClass() throws NullPointerException on a null context before any stop is
                    // attempted.
                    context.getClass();
                    Log.d("MediaProvider", (new StringBuilder("stopRecording() invoked. loaderBound=")).append(com.dradabex.provider.MediaProvider.INSTANCE.getLoaderBound()).toString());
                    // The direct call on the bound loader is tried first and returns as soon as it
                    // succeeds. If the loader is unbound or null, or the call throws, control
                    // falls through to sending a stop-recording intent to the service.
                    if (com.dradabex.provider.MediaProvider.INSTANCE.getLoaderBound() && com.dradabex.provider.MediaProvider.INSTANCE.getLoader() != null)
                    {
                        try
                        {
                            Log.d("MediaProvider", "Calling loader.stopRecordingDirect()");
                            MediaLoaderService loaderService = com.dradabex.provider.MediaProvider.INSTANCE.getLoader();
                            if (loaderService != null)
                            {
                                Log.d("MediaLoaderService", "stopRecordingDirect() invoked");
                                loaderService.stopRecordingDirect();
                            }
                            Log.d("MediaProvider", "Direct call succeeded");
                            return unit;
                        }
                        catch (Throwable throwable1)
                        {
                            Log.w("MediaProvider", (new StringBuilder("Direct stopRecording failed, fallback to service-start: ")).append(throwable1.getMessage()).toString(), throwable1);
                        }
                    } else
                    {
                        Log.d("MediaProvider", "Loader not bound, using service-start fallback");
                    }
                    Intent intent = new Intent(context, MediaLoaderService.class);
                    intent.setAction("com.dradabex.service.player.action.STOP_RECORDING");
                    try
                    {
                        context.startService(intent);
                        Log.d("MediaProvider", "Service ACTION_STOP_RECORDING sent (fallback)");
                    }
                    catch (IllegalStateException illegalstateexception)
                    {
                        Log.w("MediaProvider", "stopRecording fallback rejected (app in background): " + illegalstateexception.getMessage());
                    }
                } else
                {
                    // Starting a recording also stores a media-record action with the current time
                    // and two empty strings.
                    Log.d("RecordFixture", "startRecording() called");
                    com.dradabex.provider.MediaProvider.startRecording(context);
                    com.dradabex.provider.InsightProvider.INSTANCE.storeAction(activity, com.dradabex.service.insight.history.ActionType.MEDIA_RECORD, System.currentTimeMillis(), "", "");
                }
            }
            break;
        }

        // Hazard report. first is the context, second the incident type, third the route fragment
        // and fourth the message shown afterwards. The null checks on context and type run before
        // any preferences are read.
        case 2: // '\002'
        {
            Context context = (Context)first;
            IncidentType type = (IncidentType)second;
            NavigationRouteFragment fragment = (NavigationRouteFragment)third;
            String message = (String)fourth;
            context.getClass();
            type.getClass();
            Context applicationContext = context.getApplicationContext();
            // These fallback preferences stay in use when there is no application context or when
            // reading the default preferences throws.
            SharedPreferences preferences = DefaultPreferences.fallback;
            if (applicationContext != null)
            {
                try
                {
                    SharedPreferences appPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(applicationContext);
                    appPreferences.getClass();
                    preferences = appPreferences;
                }
                // Keeps the fallback preferences.
                catch (Exception exception1) { }
            }
            // A missing current-user preference counts as 1, so the user is treated as the default
            // user unless another number is stored.
            boolean isDefaultUser = preferences.getInt("pref_user_account_current_user", 1) == 1;
            Integer userId = TripEventSync.getCurrentUserId(context);
            long l1 = System.currentTimeMillis();
            String key = type.getKey();
            key.getClass();
            String lowerKey = key.toLowerCase(Locale.ROOT);
            lowerKey.getClass();
            // The event carries one parameter, kind, set to the lowercased incident key.
            Map map = Collections.singletonMap("kind", lowerKey);
            map.getClass();
            TripEventSync.logAnalyticsEvent(context, isDefaultUser, userId, "hazard_report", l1, map);
            // A fragment detached from its activity gets no UI task, but by this point the
            // analytics event has already been logged.
            Activity activity = fragment.getActivity();
            if (activity != null)
            {
                activity.runOnUiThread(new ActivityActionTask(fragment, message, 2));
            }
            break;
        }

        }
        return unit;
    }

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
}
