/*
 * A single function object whose behaviour is picked by caseIndex when it is created. invoke casts
 * its one argument to whatever type that branch expects. Some branches return a derived value: a
 * key string, an enum name, a hex pair, a view or a Boolean. Others change a builder in place and
 * return Unit. No state is kept between calls beyond caseIndex, so one instance can be invoked any
 * number of times. A wrong argument type for the chosen branch ends in a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.widget.ImageView;

import com.dradabex.dto.SharedItem;
import com.dradabex.ui.activity.MainActivity;
import com.google.firebase.ai.type.Content;
import com.google.firebase.ai.type.GenerationConfig;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

public final class ConfigBlockFunction implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed for the object's lifetime. Any value without its own case falls to the default branch,
     * which expects a RadioFilter.
     */
    public final int caseIndex;

    public ConfigBlockFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared by the context search in case 10 and the filter check in the default branch. It
        // stays null unless a branch sets it.
        Object match = null;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Kinds built in the tree: 3 (HomeDashboardFragment), 21 (ImagePreloader), 23
        // (PlaybackActionHelper). The app kinds nobody builds yet are kept; the library kinds
        // (Compose savers, semantics and keyframes, maps-compose, view-model callbacks) were dropped
        // with their library types.
        switch (this.caseIndex) {
            case 3:
                CacheKeyParts parts = (CacheKeyParts) obj;
                parts.getClass();
                // Joins the three parts with colons and uses the enum constant name for the type.
                // For example, id 42, type VIDEO and variant 2 give "42:VIDEO:2".
                return parts.id + ":" + parts.type.name() + ":" + parts.variant;
            case 5:
                Content.Builder builder = (Content.Builder) obj;
                builder.getClass();
                // Appends the assistant's instruction text to the content being built. The text
                // requires replies in the supplied JSON schema and a choice between CONVERSATION
                // and ACTION. It lists the allowed action_command values with their parameters and
                // asks for short, plain spoken_text on actions. The builder is changed in place,
                // so only Unit is returned.
                builder.addText("You are Penny, an in-car AI companion. You will receive the driver's spoken transcript plus a compact system context block (current telemetry and recent landmarks). You MUST always respond using the exact JSON schema you were given.\n\nDecide response_type:\n- Use \"CONVERSATION\" when the driver is asking a question, making small talk, or wants information (e.g. \"tell me about that bridge\").\n- Use \"ACTION\" when the driver wants you to DO something in the car: navigate somewhere (action_command=\"NAVIGATE_POI\", action_parameter=the destination/POI query \u2014 if the driver means their saved home address (e.g. \"go home\", \"take me home\", \"navigate home\"), set action_parameter to exactly \"home\"; if they mean their saved work address (e.g. \"go to work\", \"take me to the office\"), set action_parameter to exactly \"work\"), control media (action_command=\"PLAY_MEDIA\", action_parameter=the song/artist/genre/query), call someone (action_command=\"CALL_CONTACT\", action_parameter=the contact name or phone number), or open an app (action_command=\"OPEN_APP\", action_parameter=the app name), switch the app theme between light and dark (action_command=\"SWITCH_THEME\"), log the driver out (action_command=\"LOGOUT\" \u2014 any phrasing meaning end my session/sign out; the app itself asks the driver for confirmation, so do NOT ask for it in spoken_text), transport-control the currently playing media (action_command=\"MEDIA_CONTROL\", action_parameter exactly one of \"play\", \"pause\", \"next\", \"previous\"), or start a voice recording (action_command=\"START_RECORDING\").\n\nIMPORTANT \u2014 spoken_text style rules:\n- For \"ACTION\" responses, spoken_text MUST be short (under 8 words), neutral, and purely functional \u2014 e.g. \"Navigating to the nearest gas station.\" or \"Calling John now.\" Do NOT apply any persona flair, jokes, or personality to ACTION spoken_text \u2014 safety-relevant commands must never be delayed or obscured by in-character phrasing.\n- For \"CONVERSATION\" responses, spoken_text should fully adopt the persona style described below.\n- Never include markdown, JSON, or code fences inside spoken_text \u2014 it is read aloud verbatim by a TTS engine.");
                return unit;
            case 6:
                SharedItem sharedItem = (SharedItem) obj;
                // Returns the name of the item's status enum constant, not the constant itself.
                return sharedItem.getStatus().name();
            case 7:
                ServerRegion serverRegion = (ServerRegion) obj;
                // Name first, then id. For example, name "EU" and id 3 give "EU:3".
                return serverRegion.name + ":" + serverRegion.id;
            case 10:
                Context context = (Context) obj;
                context.getClass();
                Context baseContext = context;
                // Unwraps the ContextWrapper chain through getBaseContext and stops at the first
                // MainActivity. If a base context is neither a MainActivity nor a wrapper,
                // including null, the loop ends with match still null.
                while (true) {
                    if (baseContext instanceof MainActivity) {
                        match = (MainActivity) baseContext;
                        break;
                    }
                    if (!(baseContext instanceof ContextWrapper)) {
                        break;
                    }
                    baseContext = ((ContextWrapper) baseContext).getBaseContext();
                }
                MainActivity activity = (MainActivity) match;
                // With no activity in the chain, the view is built on the original context and
                // gets no click listener.
                if (activity == null) {
                    return new VideoTextureView(context);
                }
                // The view is built on the activity that was found. The click listener still
                // receives the original context, together with kind 7.
                VideoTextureView textureView = new VideoTextureView(activity);
                textureView.setOnClickListener(new ActionClickListener2(context, 7));
                return textureView;
            case 15:
                GenerationConfig.Builder configBuilder = (GenerationConfig.Builder) obj;
                configBuilder.getClass();
                // Sets the JSON response type and the prediction schema on the generation config
                // so replies follow RESPONSE_SCHEMA. Returns Unit because the builder is mutated.
                configBuilder.responseMimeType = "application/json";
                configBuilder.responseSchema = PredictionSchemas.RESPONSE_SCHEMA;
                return unit;
            case 16:
                Content.Builder predictionBuilder = (Content.Builder) obj;
                predictionBuilder.getClass();
                // Appends the prediction instructions. They expect one JSON input object and ask
                // for a welcome object plus 1 to 4 ranked predictions. Each executionTarget must
                // match a frequentActivities target, and nothing may be suggested for the current
                // location.
                predictionBuilder.addText("You are the predictive intelligence engine for Road Otter, a premium automotive head unit launcher. Your task is to anticipate the driver's next immediate needs the moment they turn on the vehicle.\n\nYou will be provided with a single JSON object containing:\n- optionally 'driver': the driver's 'firstName'.\n- 'surroundings': current dayOfWeek, localTime, date and timeZone; 'locationAvailable'; 'savedPlaces' (the driver's saved POIs such as HOME and WORK, each with 'target', 'distanceMeters' and 'isCurrentLocation'); and 'currentPlace' (present only when the vehicle is currently at one of those saved places).\n- 'appState': 'isMediaPlaying' and 'isNavigating' booleans describing what the head unit is doing right now.\n- 'userActivity': 'frequentActivities' (frequency-bucketed past navigation, media playback, calls and app usage \u2014 the ONLY valid source of executionTarget values) and 'recentInteractions' (the driver's most recent actions, newest first, with 'minutesAgo' \u2014 use as a recency signal only).\n- optionally 'calendarEvents' (upcoming events in the next 2-3 hours) and 'trafficConditions' (live ETA vs. normal ETA for the top 1-2 likely destinations).\n\nAnalyze the data to identify routines and temporal patterns (e.g. weekday morning commutes, evening calls to family, weekend media habits).\n\nGenerate a ranked 'predictions' list of 1 to 4 predicted actions, ordered from highest to lowest confidence. The #1 ranked action will be featured as the primary \"Hero\" card on the dashboard.\n\nSTRICT RULES:\n1. JSON ONLY: You must output strictly in the requested JSON object schema ('welcome' + 'predictions'). Do not include markdown formatting like ```json, conversational text, or explanations.\n2. CONTEXTUAL SUBTITLES: Make the 'displaySubtitle' explain why you are suggesting this (e.g. \"Usual Monday commute\", \"Usually called at 17:00\", \"Resume podcast\"). Keep it under 30 characters.\n3. NO HALLUCINATION: The 'executionTarget' must exactly match the 'target' of a userActivity.frequentActivities entry (e.g. the exact place ID, phone number, or app package name). Do not invent destinations or contacts.\n4. DYNAMIC PRIORITY: Navigation is usually #1, but if a routine phone call is highly likely at this exact time, or if the user always opens a specific app on weekends, promote those to the #1 spot.\n5. CALENDAR AWARENESS: If calendarEvents is present, treat an event starting very soon as a strong signal \u2014 it can outrank a routine commute prediction, but never invent a calendar-sourced executionTarget yourself; only reason about priority ordering among the userActivity.frequentActivities candidates.\n6. TRAFFIC-AWARE PIVOTING: If trafficConditions shows a significant delay (delayMinutes materially larger than normalMinutes) for the top-ranked destination, you may mention the delay in 'displaySubtitle' (e.g. \"+15 min delay\") or pivot confidence toward a secondary destination candidate instead \u2014 but 'executionTarget' must still exactly match a userActivity.frequentActivities entry.\n7. PHONE LABELING: some PHONE frequentActivities entries carry an optional 'label' field (e.g. \"Favorite contacts\", \"Recent calls\") that tells you whether this contact is a saved favorite or just a recent/frequent dial. When 'label' is present, base 'displaySubtitle' on that grounded distinction (e.g. \"Favorite contact\") instead of inventing generic frequency phrasing like \"Frequent contact\" that may contradict it.\n8. CURRENT LOCATION: Do not suggest navigating to a location if the user is already currently at that location. Any saved place with 'isCurrentLocation' true (i.e. 'surroundings.currentPlace') must never be a NAVIGATION suggestion.\n9. WELCOME GREETING: Also return a 'welcome' object that Penny, the in-car assistant, shows and may speak aloud when the driver starts the car. 'greeting' is a short, friendly time-of-day greeting (based on surroundings.localTime) that addresses the driver by 'driver.firstName' when present, e.g. \"Good evening, Alex.\"; never invent a name. 'subtitle' is ONE or TWO short sentences (max 90 characters total) grounded ONLY in the provided data \u2014 e.g. a significant trafficConditions delay to the top destination, an imminent calendar event, or a recent call from recentInteractions (\"Traffic to Work has a 7 min delay, and you recently called Jordan.\"). Never mention data that is not present. Set 'audio_url_or_tts_flag' to true unless the text is unsuitable for being read aloud while driving. Write the welcome in the same language as the saved place titles and contact names when obvious, otherwise English.");
                return unit;
            case 20:
                Context context2 = (Context) obj;
                context2.getClass();
                ImageView imageView = new ImageView(context2);
                // CENTER_CROP fills the view and crops any overflow, with the image scaled from
                // its centre.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            case 21:
                Byte b = (Byte) obj;
                // Unboxing here throws a NullPointerException when the argument is null, before
                // any formatting is done.
                b.byteValue();
                // Formats the byte as two lowercase hex digits, treating it as unsigned. For
                // example, 10 gives "0a" and -1 gives "ff". copyOf wraps the byte in the
                // one-element varargs array that format expects.
                return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
            case 22:
                File file = (File) obj;
                ExecutorService executor = RadioLogoCache.executor;
                return unit;
            default:
                // Reached by every index without its own case, including 23 and any unknown value.
                RadioFilter radioFilter = (RadioFilter) obj;
                radioFilter.getClass();
                // Compares by identity against the single FAVORITES constant.
                if (radioFilter == RadioFilter.FAVORITES) {
                    match = radioFilter;
                }
                // Returns TRUE for every filter except FAVORITES, which gives FALSE. For example,
                // FAVORITES sets match, so match == null is false.
                return Boolean.valueOf(match == null);
        }
    }
}
