/*
 * Reads and writes app settings in SharedPreferences and, through the interfaces it implements,
 * also opens raw resources, creates MediaCodec instances and builds helper objects from the held
 * context. Each preference read or write goes through getPreferences, which falls back to
 * DefaultPrefs.preferences when PreferencesProvider.get throws. Booleans and most strings are
 * written through PreferenceWriter, while the handwriting search keys use an editor with apply.
 * Lists and the current bubble are stored as JSON from JsonHelper.gson, and a failed serialization
 * logs a warning and writes nothing. The type chosen at construction decides which object z
 * builds.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;

import com.dradabex.service.bubble.BubbleEntity;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class AppPreferences implements bq4, yr1, ContextConsumer, HelperSupplier {
   /**
    * Selects what z returns: 3 yields a pt, and any other value yields an ml4.
    */
   public final int type;
   /**
    * Used for preferences, the codec feature check, helper creation and attach.
    */
   public final Context context;

   /**
    * Stores the application context rather than the passed one, so an Activity passed in is not
    * kept here, and fixes type to 0, which makes z return an ml4.
    */
   public AppPreferences(Context context) {
      this.type = 0;
      this.context = context.getApplicationContext();
   }

   /**
    * Keeps the caller's context exactly as passed, without converting it to the application
    * context; passing 3 as type makes z return a pt.
    */
   public AppPreferences(Context context, int type) {
      this.type = type;
      this.context = context;
   }

   public final void setContactListShowPhoto(boolean isShowPhoto) {
      SharedPreferences preferences = this.getPreferences();
      String pref_user_contact_list_show_photo = "pref_user_contact_list_show_photo";

      PreferenceWriter.putBoolean(preferences, pref_user_contact_list_show_photo, isShowPhoto);
   }

   public final void setContactListDesc(boolean isListDesc) {
      SharedPreferences preferences = this.getPreferences();
      String pref_user_contact_list_desc = "pref_user_contact_list_desc";

      PreferenceWriter.putBoolean(preferences, pref_user_contact_list_desc, isListDesc);
   }

   public final void setContactAutoComplete(String query) {
      SharedPreferences preferences = this.getPreferences();
      String pref_user_contact_auto_complete = "pref_user_contact_auto_complete";

      PreferenceWriter.putString(preferences, pref_user_contact_auto_complete, query);
   }

   public final void setRecentContactDesc(boolean isDesc) {
      SharedPreferences preferences = this.getPreferences();

      PreferenceWriter.putBoolean(preferences, "pref_user_contact_recent_desc", isDesc);
   }

   /**
    * Writes the key that isRecentViewLinear reads with default true.
    */
   public final void setAppContactRecentViewLinear(boolean isLinear) {
      SharedPreferences preferences = this.getPreferences();

      PreferenceWriter.putBoolean(preferences, "pref_app_contact_recent_view_is_linear", isLinear);
   }

   /**
    * Serializes the whole list to one JSON string under a single key, replacing whatever list was
    * stored before.
    */
   public final void setSavedAutoComplete(ArrayList autoCompleteList) {
      SharedPreferences preferences = this.getPreferences();

      String savedList = "pref_user_saved_auto_complete";
      String json;
      // Any exception, or a StackOverflowError from a list that refers back to itself, sets json
      // to null so the write below is skipped.
      try {
         json = JsonHelper.gson.toJson(autoCompleteList);
      } catch (Exception e) {
         LogHelper.warn("Skipping preference write, serialization failed: ", e.getMessage(), "PreferenceHelper");
         json = null;
      } catch (StackOverflowError e) {
         Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
         json = null;
      }

      // Returning here keeps a failed serialization from overwriting the previously saved list.
      if (json == null) {
         return;
      }

      PreferenceWriter.putString((SharedPreferences)preferences, savedList, json);
   }

   public final void setPhoneAutoDial(boolean isAutoDial) {
      SharedPreferences preferences = this.getPreferences();

      PreferenceWriter.putBoolean(preferences, "pref_user_phone_auto_dial", isAutoDial);
   }

   /**
    * Follows the same JSON pattern as setSavedAutoComplete, so on failure the older call list
    * stays stored under pref_app_recent_calls.
    */
   public final void setRecentCalls(ArrayList calls) {
      SharedPreferences preferences = this.getPreferences();

      String recentCalls = "pref_app_recent_calls";
      String json;
      try {
         json = JsonHelper.gson.toJson(calls);
      } catch (Exception e) {
         LogHelper.warn("Skipping preference write, serialization failed: ", e.getMessage(), "PreferenceHelper");
         json = null;
      } catch (StackOverflowError e) {
         Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
         json = null;
      }

      if (json == null) {
         return;
      }

      PreferenceWriter.putString((SharedPreferences)preferences, recentCalls, json);
   }

   /**
    * Builds a codec for the configuration in one of two ways: a MediaCodec driven directly and
    * wrapped in z97, or an asynchronous cu adapter with its own handler threads. Example: SDK 30
    * on a device without the feature takes the synchronous branch, while SDK 31 or higher always
    * goes asynchronous, as does SDK 28 to 30 when the context reports the feature.
    */
   public final ixd createCodec(qlb configuration) throws IOException {
      int sdkInt = Build.VERSION.SDK_INT;
      Context context = this.context;
      // The synchronous branch needs SDK below 31 plus a null context, SDK below 28 or a missing
      // feature. With a null context, short-circuiting skips the getPackageManager call.
      if (sdkInt < 31 && (context == null || sdkInt < 28 || !context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen"))) {
         // Synchronous adapter: create, configure and start the codec directly.
         MediaCodec codec = null;
         try {
            // Field a of the oxd in configuration.b is the codec name, used for both the trace
            // label and createByCodecName.
            oxd codecInfo = (oxd)configuration.b;
            String name = codecInfo.a;
            Trace.beginSection("createCodec:".concat(name));
            codec = MediaCodec.createByCodecName(name);
            Trace.endSection();
            Trace.beginSection("configureCodec");
            Surface surface = (Surface)configuration.e;
            // The flag is 8 only when no surface is set, codecInfo.h is true and SDK is 35 or
            // higher, so SDK 34 always gives 0.
            int flags = surface != null || !codecInfo.h || sdkInt < 35 ? 0 : 8;
            codec.configure((MediaFormat)configuration.c, surface, null, flags);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            return new z97(codec, (z97)configuration.f);
         } catch (IOException | RuntimeException e) {
            // codec is still null if createByCodecName threw, so release runs only on a codec that
            // was actually created, and the same exception is rethrown.
            if (codec != null) {
               codec.release();
            }

            throw e;
         }
      }

      // The track type comes from g49.f applied to field m of configuration.d. It labels the log
      // line and names both handler threads.
      int trackType = g49.f(((tyd)configuration.d).m);
      String typeName;
      // Maps -2 through 5 onto names, and any other value such as 6 or -3 falls through to camera
      // motion. Example: 2 yields video.
      if (trackType == -2) {
         typeName = "none";
      } else if (trackType == -1) {
         typeName = "unknown";
      } else if (trackType == 0) {
         typeName = "default";
      } else if (trackType == 1) {
         typeName = "audio";
      } else if (trackType == 2) {
         typeName = "video";
      } else if (trackType == 3) {
         typeName = "text";
      } else if (trackType == 4) {
         typeName = "image";
      } else if (trackType == 5) {
         typeName = "metadata";
      } else {
         typeName = "camera motion";
      }

      npd.i("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type ".concat(typeName));
      oxd codecInfo = (oxd)configuration.b;
      String name = codecInfo.a;
      MediaCodec codec = null;
      cu adapter = null;
      try {
         Trace.beginSection("createCodec:".concat(name));
         codec = MediaCodec.createByCodecName(name);
         // Two handler threads are created, each named by cu.I from the track type and its own
         // prefix: one for the gwd enqueuer and one for the cu adapter.
         gwd enqueuer = new gwd(codec, new HandlerThread(cu.I(trackType, "ExoPlayer:MediaCodecQueueingThread:")));
         adapter = new cu(codec, new HandlerThread(cu.I(trackType, "ExoPlayer:MediaCodecAsyncAdapter:")), enqueuer, (z97)configuration.f);
         Trace.endSection();
         Surface surface = (Surface)configuration.e;
         int flags = surface != null || !codecInfo.h || sdkInt < 35 ? 0 : 8;
         // Configuration goes through adapter.H with the same flag rule as the synchronous branch,
         // and the adapter is returned with no separate start call here.
         adapter.H((MediaFormat)configuration.c, surface, flags);
         return adapter;
      } catch (Exception e) {
         // Cleanup depends on how far construction got: before the adapter exists only the raw
         // codec is released, afterwards adapter.zzl() is called instead, and the exception is
         // rethrown either way.
         if (adapter == null) {
            if (codec != null) {
               codec.release();
            }
         } else {
            adapter.zzl();
         }

         throw e;
      }
   }

   @Override
   public final Class a() {
      return InputStream.class;
   }

   @Override
   public final void b(Object data) throws IOException {
      ((InputStream)data).close();
   }

   @Override
   public final Object c(int id, Resources.Theme theme, Resources resources) {
      return resources.openRawResource(id);
   }

   @Override
   public final Object createHelper() {
      return SettingsFactory.create(this.context);
   }

   @Override
   public final void attach(Object info) {
      ((ContextAware)info).setContext(this.context);
   }

   /**
    * Any exception from PreferencesProvider.get is swallowed, and the shared
    * DefaultPrefs.preferences is returned in its place.
    */
   public final SharedPreferences getPreferences() {
      Context context = this.context;

      try {
         return PreferencesProvider.get(context);
      } catch (Exception e) {
         return DefaultPrefs.preferences;
      }
   }

   /**
    * The four bubble content flags (history, jokes, quotes and science) all default to true, so a
    * key that was never written counts as enabled.
    */
   public final boolean isHistoryEnabled() {
      // First gets the preferences
      // and then uses getBoolean
      SharedPreferences prefs = getPreferences();

      String key = "pref_user_bubble_enable_history";
      boolean defaultValue = true;
      // getBoolean
      return prefs.getBoolean(key, defaultValue);
   }

   public final boolean isJokesEnabled() {
      SharedPreferences prefs = this.getPreferences();

      String key = "pref_user_bubble_enable_jokes";
      boolean defaultValue = true;

      return prefs.getBoolean(key, defaultValue);
   }

   public final boolean isQuotesEnabled() {
      SharedPreferences prefs = this.getPreferences();

      String key = "pref_user_bubble_enable_quotes";
      boolean defaultValue = true;

      return prefs.getBoolean(key, defaultValue);
   }

   public final boolean isScienceEnabled() {
      SharedPreferences preferences = this.getPreferences();

      return preferences.getBoolean("pref_user_bubble_enable_science", true);
   }

   public final void setBubbleHistoryEnabled(boolean isEnabled) {
      SharedPreferences preferences = this.getPreferences();

      PreferenceWriter.putBoolean(preferences, "pref_user_bubble_enable_history", isEnabled);
   }

   public final void setBubbleJokesEnabled(boolean isEnabled) {
      SharedPreferences preferences = this.getPreferences();

      PreferenceWriter.putBoolean(preferences, "pref_user_bubble_enable_jokes", isEnabled);
   }

   public final void setBubbleQuotesEnabled(boolean isEnabled) {
      SharedPreferences preferences = this.getPreferences();

      PreferenceWriter.putBoolean(preferences, "pref_user_bubble_enable_quotes", isEnabled);
   }

   public final void setBubbleScienceEnabled(boolean isEnabled) {
      SharedPreferences preferences = this.getPreferences();

      PreferenceWriter.putBoolean(preferences, "pref_user_bubble_enable_science", isEnabled);
   }

   /**
    * Unlike the content flags, the bubble itself defaults to off until setBubbleEnabled stores
    * true.
    */
   public final boolean isBubbleEnabled() {
      SharedPreferences preferences = this.getPreferences();

      return preferences.getBoolean("pref_user_bubble_is_enabled", false);
   }

   public final void setBubbleEnabled(boolean isEnabled) {
      SharedPreferences preferences = this.getPreferences();

      String bubbled = "pref_user_bubble_is_enabled";

      PreferenceWriter.putBoolean(preferences, bubbled, isEnabled);
   }

   public final void setBubbleNotification(boolean isEnabled) {
      SharedPreferences preferences = this.getPreferences();

      PreferenceWriter.putBoolean(preferences, "pref_user_bubble_notification", isEnabled);
   }

   public final void setBubbleOnStart(boolean onStart) {
      SharedPreferences preferences = this.getPreferences();

      PreferenceWriter.putBoolean(preferences, "pref_user_bubble_on_start", onStart);
   }

   /**
    * Returns false when setBubbleOnStart has never written the key.
    */
   public final boolean isBubbleOnStart() {
      SharedPreferences preferences = this.getPreferences();

      return preferences.getBoolean("pref_user_bubble_on_start", false);
   }

   /**
    * The schedule type and schedule unit both read 0 when their keys are unset.
    */
   public final int getBubbleScheduleType() {
      SharedPreferences preferences = this.getPreferences();

      return preferences.getInt("pref_user_bubble_schedule_type", 0);
   }

   public final int getBubbleScheduleUnit() {
      SharedPreferences preferences = this.getPreferences();

      return preferences.getInt("pref_user_bubble_schedule_unit", 0);
   }

   /**
    * The all-contacts and recent-contacts layouts both default to linear (true).
    */
   public final boolean isAllViewLinear() {
      SharedPreferences preferences = this.getPreferences();

      return preferences.getBoolean("pref_app_contact_all_view_is_linear", true);
   }

   public final boolean isRecentViewLinear() {
      SharedPreferences preferences = this.getPreferences();

      boolean linearView = true;

      return preferences.getBoolean("pref_app_contact_recent_view_is_linear", linearView);
   }

   public final void setAllViewLinear(boolean isLinear) {
      SharedPreferences preferences = this.getPreferences();

      PreferenceWriter.putBoolean(preferences, "pref_app_contact_all_view_is_linear", isLinear);
   }

   @Override
   public final aq4 z(w38 factory) {
      int id = this.type;
      Context context = this.context;

      switch(id) {
      case 3:
         return new pt(context, this);
      default:
         return new ml4(context, 0);
      }
   }

   /**
    * Ordinal 0 picks the phone key and 1 the map key, and any other source returns without
    * writing. apply updates the in-memory value at once and persists it to disk asynchronously.
    */
   public final void setAutoCompleteQuery(SearchSource source, String query) {
      String key;
      switch(source.ordinal()) {
      case 0:
         key = "handwriting_phone_auto_complete";
         break;
      case 1:
         key = "handwriting_map_auto_complete";
         break;
      default:
         return;
      }

      SharedPreferences preferences = this.getPreferences();
      SharedPreferences.Editor editor = preferences.edit();

      editor.putString(key, query);
      editor.apply();
   }

   /**
    * Uses the same ordinal-to-key mapping as saveSavedQueries and returns null for other sources.
    * A key that was never written makes getString hand null to JsonHelper.fromJson, which parses
    * with the SavedQueriesToken type.
    */
   public final ArrayList getSavedQueries(SearchSource id) {
      String key;
      switch(id.ordinal()) {
         case 0:
            key = "handwriting_phone_saved_queries";
            break;
         case 1:
            key = "handwriting_map_saved_queries";
            break;
         default:
            return null;
      }

      String json = this.getPreferences().getString(key, (String)null);
      Type type = new SavedQueriesToken().getType();

      return (ArrayList)JsonHelper.fromJson(json, type);
   }

   /**
    * An unknown source returns before any serialization happens. A serialization failure logs a
    * warning and keeps the earlier list under the key.
    */
   public final void saveSavedQueries(SearchSource trackType, ArrayList queryList) {
      String key;
      switch(trackType.ordinal()) {
      case 0:
         key = "handwriting_phone_saved_queries";
         break;
      case 1:
         key = "handwriting_map_saved_queries";
         break;
      default:
         return;
      }

      String json;
      try {
         json = JsonHelper.gson.toJson(queryList);
      } catch (Exception e) {
         LogHelper.warn("Skipping preference write, serialization failed: ", e.getMessage(), "PreferenceHelper");
         json = null;
      } catch (StackOverflowError e) {
         Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
         json = null;
      }

      if (json == null) {
         return;
      } else {
         SharedPreferences preferences = this.getPreferences();
         SharedPreferences.Editor editor = preferences.edit();

         editor.putString(key, json);
         editor.apply();
      }
   }

   /**
    * Stores the bubble as JSON under pref_app_bubble_current_bubble, using the same
    * skip-on-failure rule as the list setters.
    */
   public final void setCurrentBubble(BubbleEntity bubble) {
      SharedPreferences preferences = this.getPreferences();

      String settings = "pref_app_bubble_current_bubble";

      String json;
      try {
         Gson gson = JsonHelper.gson;
         json = gson.toJson(bubble);
      } catch (Exception e) {
         LogHelper.warn("Skipping preference write, serialization failed: ", e.getMessage(), "PreferenceHelper");
         json = null;
      } catch (StackOverflowError e) {
         Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
         json = null;
      }

      if (json == null) {
         return;
      }

      PreferenceWriter.putString((SharedPreferences)preferences, settings, json);
   }
}
