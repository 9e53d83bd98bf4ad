/*
 * Keeps a per-account, per-day history of insight actions while the service exists. onCreate
 * builds the preference stores and then registers a receiver for one private broadcast action;
 * onDestroy unregisters it. For each broadcast, the receiver takes the action currently saved in
 * InsightPrefs, loads that day's JSON list from the files directory, appends the action and writes
 * the whole list back. Clients that bind get an InsightBinder wrapping the service.
 */
package com.dradabex.service.insight;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.dradabex.extension.calendar.CalendarDate;
import com.dradabex.extension.preference.AccountPrefs;
import com.dradabex.extension.preference.InsightPrefs;
import com.dradabex.extension.preference.LocationPrefs;
import com.dradabex.service.insight.history.ActionEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import unnamed.InsightBinder;

public final class InsightService extends Service {
    /**
     * Set in onCreate before the receiver is registered, so onReceive never sees it null.
     */
    public InsightPrefs insightStore;

    public LocationPrefs locationStore;

    public final InsightBinder insightBinder = new InsightBinder(this);

    public final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast intent itself is not read; the action to store is the one saved in
            // InsightPrefs, and if none is saved the broadcast does nothing.
            ActionEntity action = insightStore.loadAction();
            if (action == null) return;
            // The action joins its day's history, files/<account>/<yyyy-MM-dd>.json.txt, which
            // InsightProvider reads for the recap, the predictions and the history pages.
            File dayFile = new File(getFilesDir(), new AccountPrefs(context).loadAccountCurrentUser() + "/"
                    + CalendarDate.INSTANCE.getDayFileFromMillis(action.getActionTime()) + ".json.txt");
            try {
                // The TypeToken keeps the element type, so Gson builds ActionEntity objects rather
                // than untyped maps.
                Type type = new TypeToken<ArrayList<ActionEntity>>() {}.getType();
                ArrayList<ActionEntity> day = dayFile.exists()
                        ? new Gson().fromJson(FilesKt.readText(dayFile, Charsets.UTF_8), type) : null;
                // Covers both a missing file and a file whose text Gson parses to null, such as an
                // empty one; either way the action starts a new list.
                if (day == null) day = new ArrayList<>();
                // Appended at the end, so each file keeps arrival order, and the same action
                // broadcast twice is stored twice.
                day.add(action);
                // Creates the account directory on the first write; if that fails, writeText
                // throws and the catch below logs it.
                dayFile.getParentFile().mkdirs();
                // Read, append and rewrite happen together on each broadcast, so the file always
                // holds the full list rather than a fragment.
                FilesKt.writeText(dayFile, new Gson().toJson(day), Charsets.UTF_8);
                Log.d(InsightService.class.getSimpleName(), "Insight action stored: " + action);
            } catch (Exception e) {
                // Malformed JSON, unreadable files and write errors all end here: the action is
                // only logged, and the saved action in InsightPrefs is left as it was.
                Log.w(InsightService.class.getSimpleName(), "Insight action not stored", e);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return insightBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.insightStore = new InsightPrefs(getApplicationContext());
        this.locationStore = new LocationPrefs(getApplicationContext());
        // Only broadcasts with exactly this action string reach the receiver.
        IntentFilter filter = new IntentFilter("com.dradabex.insight.service.INSIGHT_ACTION");
        // From API 33 a receiver must declare its export mode; the not-exported flag is passed
        // there, older releases take no flags.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.actionReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; once this runs, later broadcasts no longer reach
        // the receiver.
        unregisterReceiver(this.actionReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(InsightService.class.getSimpleName(), "Insight service started");
        return super.onStartCommand(intent, flags, startId);
    }
}
