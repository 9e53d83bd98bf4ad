/*
 * Stores app usage statistics and radio station lists in shared preferences, and reads events from
 * the calendar content provider. Each preference accessor calls preferences(), which resolves the
 * default preferences for the held context or uses a shared fallback, so those accessors also work
 * with a null context. Integer, long and boolean values go through the preference extension's set
 * helper, while floats are written with an editor directly. Calendar reads need READ_CALENDAR.
 * queryCalendarEvents turns a day window into a provider query and maps each row to a
 * CalendarEvent, and getUpcomingEvents keeps only the future events from that result.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import com.dradabex.extension.calendar.CalendarEvent;

public final class PreferenceHelper {
    /**
     * In mode 3 this holds the application context of the passed one. Every other constructor path
     * stores the argument as given, which may be null.
     */
    public final Context context;

    /**
     * Columns requested from the events table. The row loop in queryCalendarEvents reads each one
     * back by the same name, so a change here must be matched there.
     */
    public static final String[] EVENT_PROJECTION = {
            "",
            "title",
            "description",
            "eventLocation",
            "dtstart",
            "dtend",
            "allDay",
            "calendar_id"
    };

    /**
     * Mode 3 checks both the argument and its application context for null, then keeps the
     * application-wide context. Any other mode stores the given context unchanged.
     */
    public PreferenceHelper(Context context, int mode) {
        switch (mode) {
            case 3: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                Context applicationContext = context.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNull(applicationContext);
                this.context = applicationContext;
                return;
            }
            default: {
                this.context = context;
                return;
            }
        }
    }

    /**
     * The byte parameter only selects this overload. The context is stored without the
     * application-context swap or a null check.
     */
    public PreferenceHelper(Context context, byte b) {
        this.context = context;
    }

    // Uses the shared fallback when there is no context or loading the preferences fails.
    private SharedPreferences preferences() {
        Context context = this.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            } catch (Exception e) {
            }
        }
        return preferences;
    }

    public void setStartedOn(long startedOn) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences(), "pref_app_stats_started_on", startedOn);
    }

    public long getStartedOn() {
        // -1 marks a start time that was never stored.
        return preferences().getLong("pref_app_stats_started_on", -1L);
    }

    public void setLastStartedOn(long lastStartedOn) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences(), "pref_app_stats_last_started_on", lastStartedOn);
    }

    public void setDurationLast(int durationLast) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences(), "pref_app_stats_duration_last", durationLast);
    }

    public void setDurationAllTime(int durationAllTime) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences(), "pref_app_stats_duration_all_time", durationAllTime);
    }

    public int getDurationAllTime() {
        // Defaults to 0 when unset, whereas the float all-time getters default to -1.
        return preferences().getInt("pref_app_stats_duration_all_time", 0);
    }

    public void setAverageLast(float averageLast) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so a getter called next already sees the new value.
        SharedPreferences.Editor editor = preferences().edit();
        editor.putFloat("pref_app_stats_average_last", averageLast);
        editor.apply();
    }

    public void setAverageAllTime(float averageAllTime) {
        SharedPreferences.Editor editor = preferences().edit();
        editor.putFloat("pref_app_stats_average_all_time", averageAllTime);
        editor.apply();
    }

    public float getAverageAllTime() {
        return preferences().getFloat("pref_app_stats_average_all_time", -1.0f);
    }

    public void setDistanceLast(float distanceLast) {
        SharedPreferences.Editor editor = preferences().edit();
        editor.putFloat("pref_app_stats_distance_last", distanceLast);
        editor.apply();
    }

    public void setDistanceAllTime(float distanceAllTime) {
        SharedPreferences.Editor editor = preferences().edit();
        editor.putFloat("pref_app_stats_distance_all_time", distanceAllTime);
        editor.apply();
    }

    public float getDistanceAllTime() {
        return preferences().getFloat("pref_app_stats_distance_all_time", -1.0f);
    }

    public void setTopSpeedLast(float topSpeedLast) {
        SharedPreferences.Editor editor = preferences().edit();
        editor.putFloat("pref_app_stats_top_speed_last", topSpeedLast);
        editor.apply();
    }

    public void setTopSpeedAllTime(float topSpeedAllTime) {
        SharedPreferences.Editor editor = preferences().edit();
        editor.putFloat("pref_app_stats_top_speed_all_time", topSpeedAllTime);
        editor.apply();
    }

    public float getTopSpeedAllTime() {
        return preferences().getFloat("pref_app_stats_top_speed_all_time", -1.0f);
    }

    public void setSaveStartedOn(long saveStartedOn) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences(), "pref_app_stats_save_started_on", saveStartedOn);
    }

    public void setDurationSave(int durationSave) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences(), "pref_app_stats_duration_save", durationSave);
    }

    public void setAverageSave(float averageSave) {
        SharedPreferences.Editor editor = preferences().edit();
        editor.putFloat("pref_app_stats_average_save", averageSave);
        editor.apply();
    }

    public void setDistanceSave(float distanceSave) {
        SharedPreferences.Editor editor = preferences().edit();
        editor.putFloat("pref_app_stats_distance_save", distanceSave);
        editor.apply();
    }

    public void setTopSpeedSave(float topSpeedSave) {
        SharedPreferences.Editor editor = preferences().edit();
        editor.putFloat("pref_app_stats_top_speed_save", topSpeedSave);
        editor.apply();
    }

    public void setReadCount(int readCount) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences(), "pref_app_stats_read_count", readCount);
    }

    public void setSaveReadCount(int saveReadCount) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences(), "pref_app_stats_save_read_count", saveReadCount);
    }

    public void setAverageSpeedCount(float averageSpeedCount) {
        SharedPreferences.Editor editor = preferences().edit();
        editor.putFloat("pref_app_stats_average_speed_count", averageSpeedCount);
        editor.apply();
    }

    public void setAverageSpeedSaveCount(float averageSpeedSaveCount) {
        SharedPreferences.Editor editor = preferences().edit();
        editor.putFloat("pref_app_stats_average_speed_save_count", averageSpeedSaveCount);
        editor.apply();
    }

    public void setLayoutTable(boolean layoutTable) {
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences(), "pref_app_stats_layout_table", layoutTable);
    }

    public void setFavoriteStations(ArrayList arrayList) {
        // Preferences are resolved before serializing. If serialization throws, or overflows the
        // stack on a cyclic object graph, the method returns early and the JSON stored earlier
        // stays in place.
        SharedPreferences preferences = preferences();
        String json;
        try {
            json = JsonHelper.gson.toJson(arrayList);
        } catch (Exception e) {
            Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
            json = null;
        } catch (StackOverflowError unused) {
            Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
            json = null;
        }
        if (json == null) {
            return;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_radio_favorites_json", json);
    }

    public ArrayList getFavoriteStations() {
        // A missing key gives a fresh empty list. Malformed or mistyped JSON also ends in an empty
        // list through the catch below.
        String string = preferences().getString("pref_app_radio_favorites_json", null);
        if (string == null) {
            return new ArrayList();
        }
        try {
            // The anonymous TypeToken subclass captures the generic element type, so Gson builds
            // RadioStationEntity objects instead of generic maps.
            Type type = new com.google.gson.reflect.TypeToken<List<com.dradabex.service.radio.RadioStationEntity>>() {}.getType();
            Object parsed = JsonHelper.fromJson(string, type);
            // The sanitized list is copied into a new ArrayList, so the caller always gets a
            // separate mutable list.
            return new ArrayList(JsonHelperKt.sanitizeList((List) parsed));
        } catch (Exception unused) {
            return new ArrayList();
        }
    }

    public List getRecentStations() {
        // Unlike getFavoriteStations, this returns the sanitized list itself. When the key is
        // absent or parsing fails, it returns Kotlin's immutable empty list.
        String json = preferences().getString("pref_app_radio_recent_stations_json", null);
        if (json != null) {
            try {
                Type type = new com.google.gson.reflect.TypeToken<List<com.dradabex.service.radio.RadioStationEntity>>() {}.getType();
                Object parsed = JsonHelper.fromJson(json, type);
                return JsonHelperKt.sanitizeList((List) parsed);
            } catch (Exception unused) {
            }
        }
        return kotlin.collections.CollectionsKt.emptyList();
    }

    public String getCountryCode() {
        // AUTO is returned both for an absent key and, through the check below, for a null result.
        String string = preferences().getString("pref_user_radio_country_code", "AUTO");
        if (string == null) {
            return "AUTO";
        }
        return string;
    }

    public boolean isLinear() {
        // Defaults to true when the preference was never set.
        return preferences().getBoolean("pref_user_radio_is_linear", true);
    }

    public ArrayList queryCalendarEvents(int daysAhead, int daysBack) {
        long j;
        ArrayList arrayList = new ArrayList();
        String[] strArr;
        // Without the permission, no query runs and the empty list is returned.
        if (hasCalendarPermission()) {
            Calendar calendar = Calendar.getInstance();
            // Example: with daysBack 7 and daysAhead 30, the calendar moves back 7 days for the
            // start, then forward 37 days, so the end falls 30 days after now. Both bounds are
            // epoch milliseconds.
            calendar.add(Calendar.DAY_OF_YEAR, -daysBack);
            j = calendar.getTimeInMillis();
            calendar.add(Calendar.DAY_OF_YEAR, daysBack + daysAhead);
            long j3 = calendar.getTimeInMillis();
            strArr = new String[]{String.valueOf(j), String.valueOf(j3)};
            Cursor cursor;
            try {
                ContentResolver contentResolver = this.context.getContentResolver();
                Uri parse = Uri.parse("content://com.android.calendar/events");
                // Selects events whose start lies inside the window, with both bounds inclusive,
                // sorted by start time ascending.
                cursor = contentResolver.query(parse, EVENT_PROJECTION, "dtstart >= ? AND dtstart <= ?", strArr, "dtstart ASC");
                // A null cursor or a query that throws both give the empty list.
                if (cursor == null) {
                    return arrayList;
                }
            } catch (Exception unused) {
                return arrayList;
            }
            try {
                try {
                    while (cursor.moveToNext()) {
                        long j4 = cursor.getLong(cursor.getColumnIndex(""));
                        String string = cursor.getString(cursor.getColumnIndex("title"));
                        String string2 = cursor.getString(cursor.getColumnIndex("description"));
                        String string3 = cursor.getString(cursor.getColumnIndex("eventLocation"));
                        long j5 = cursor.getLong(cursor.getColumnIndex("dtstart"));
                        long j6 = cursor.getLong(cursor.getColumnIndex("dtend"));
                        // allDay is read as an integer, and only the value 1 marks an all-day
                        // event.
                        int j7 = cursor.getInt(cursor.getColumnIndex("allDay"));
                        long j8 = cursor.getLong(cursor.getColumnIndex("calendar_id"));
                        // Start and end are epoch milliseconds and are wrapped in Date objects.
                        arrayList.add(new CalendarEvent(j4, string, string2, string3, new Date(j5), new Date(j6), j7 == 1, j8));
                    }
                } catch (Throwable t) {
                    // Closes the cursor while keeping the original failure.
                    kotlin.io.CloseableKt.closeFinally(cursor, t);
                    // If an exception is rethrown here, the outer catch absorbs it, so events
                    // added before the failing row are still returned.
                    throw t;
                }
                // On the normal path the cursor is closed after the last row.
                cursor.close();
            } catch (Exception unused) {
            }
        }
        return arrayList;
    }

    public boolean hasCalendarPermission() {
        // True only when the permission check returns PERMISSION_GRANTED for the held context.
        return androidx.core.content.ContextCompat.checkSelfPermission(this.context, "android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED;
    }

    public ArrayList getUpcomingEvents(int limit) {
        // Queries from now to 90 days ahead, looking no days back.
        ArrayList queryCalendarEvents = queryCalendarEvents(90, 0);
        ArrayList arrayList = new ArrayList();
        Date date = new Date();
        Iterator it = queryCalendarEvents.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            CalendarEvent calendarEvent = (CalendarEvent) next;
            // Keeps only events that begin strictly after this moment, up to limit of them. The
            // results arrive sorted by start, so the kept events are the soonest. Example: limit 2
            // with four future events keeps the two earliest, and a limit of 0 or less keeps none.
            if (calendarEvent.getBegin().after(date) && arrayList.size() < limit) {
                arrayList.add(calendarEvent);
            }
        }
        return arrayList;
    }
}
