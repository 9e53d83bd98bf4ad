/*
 * Sets up the process when the app starts, and resets state that should not carry over from an
 * earlier run. onCreate gets the default SharedPreferences once for each step, and falls back to
 * DefaultPreferences.fallback when the lookup throws. It then registers two broadcast receivers at
 * most once each, starts the Maps SDK with a renderer chosen from a stored attempt count, installs
 * Firebase App Check, and launches a background coroutine. It also schedules a periodic
 * gamification upload and warms up the prediction engine. The Maps SDK calls back
 * onMapsSdkInitialized with the renderer it actually used.
 */
package com.dradabex.ui.app;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.dradabex.data.server.SystemDownloadCoordinator;
import com.dradabex.extension.preference.ConfigPrefs;
import com.dradabex.extension.preference.NotifyPrefs;
import com.dradabex.extension.preference.PreferenceHelper;
import com.dradabex.gamification.queue.GamificationUploadWorker;
import com.dradabex.provider.AccountProvider;
import com.dradabex.provider.ApplicationProvider;
import com.dradabex.service.location.navigation.incident.IncidentRepository;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.DefaultPreferences;
import unnamed.LifecycleHelper;
import unnamed.PredictionEngine;
import unnamed.SuspendBlock;

public final class MainApp extends Application implements OnMapsSdkInitializedCallback {
    /**
     * When coroutine contexts are added, the later dispatcher replaces the earlier one, so work
     * launched here runs on Dispatchers.IO.
     */
    public final CoroutineScope appScope;
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public MainApp() {
        this.appScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(Dispatchers.getIO()));
    }

    @Override // android.content.ContextWrapper
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // be loaded when startup code runs.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The audio helper (volume warnings and changes on the pages) works on this manager.
        com.dradabex.extension.device.AudioHelper.INSTANCE.initAudio(this);
        AccountProvider.INSTANCE.checkDefaultAccount(this);
        // If defaultPrefs throws, this step and each later one writes to the fallback object, so
        // the reset does not reach the real preferences file.
        SharedPreferences restartPrefs = DefaultPreferences.fallback;
        try {
            restartPrefs = PreferenceHelper.INSTANCE.defaultPrefs(this);
        } catch (Exception unused) {
            // keep the fallback preferences
        }
        // The restart-needed flag is cleared on every start, since a new process already counts as
        // the restart.
        PreferenceHelper.INSTANCE.set(restartPrefs, "pref_app_config_need_restart", false);
        SharedPreferences versionPrefs = DefaultPreferences.fallback;
        try {
            versionPrefs = PreferenceHelper.INSTANCE.defaultPrefs(this);
        } catch (Exception unused2) {
        }
        SharedPreferences.Editor versionEditor = versionPrefs.edit();
        versionEditor.putBoolean("pref_info_is_latest_version", true);
        versionEditor.apply();
        Log.d("CPES_APP", "Clearing navigation history on app start");
        SharedPreferences histPrefs = DefaultPreferences.fallback;
        try {
            histPrefs = PreferenceHelper.INSTANCE.defaultPrefs(this);
        } catch (Exception unused3) {
        }
        SharedPreferences.Editor histEditor = histPrefs.edit();
        // Page history is dropped so navigation starts clean, and the log line below shows what
        // ConfigPrefs reads back after the removal.
        histEditor.remove("pref_app_page_history");
        histEditor.apply();
        Log.d("CPES_APP", "History after clear: ".concat(String.valueOf(new ConfigPrefs(this).loadPageHistory())));
        SharedPreferences weatherPref = DefaultPreferences.fallback;
        try {
            weatherPref = PreferenceHelper.INSTANCE.defaultPrefs(this);
        } catch (Exception unused4) {
        }
        // Clears the temperature stored by an earlier run.
        PreferenceHelper.INSTANCE.set(weatherPref, "pref_app_weather_read_temp", null);
        SharedPreferences locPref = DefaultPreferences.fallback;
        try {
            locPref = PreferenceHelper.INSTANCE.defaultPrefs(this);
        } catch (Exception unused5) {
        }
        SharedPreferences.Editor speedEditor = locPref.edit();
        // Speed, distance and time are reset to -1 on each start, so a reading left by the
        // previous run is not taken as current.
        speedEditor.putFloat("pref_app_loc_current_speed", -1.0f);
        speedEditor.apply();
        SharedPreferences locPref2 = DefaultPreferences.fallback;
        try {
            locPref2 = PreferenceHelper.INSTANCE.defaultPrefs(this);
        } catch (Exception unused6) {
        }
        SharedPreferences.Editor distanceEditor = locPref2.edit();
        distanceEditor.putFloat("pref_app_loc_current_distance", -1.0f);
        distanceEditor.apply();
        SharedPreferences locPref3 = DefaultPreferences.fallback;
        try {
            locPref3 = PreferenceHelper.INSTANCE.defaultPrefs(this);
        } catch (Exception unused7) {
        }
        PreferenceHelper.INSTANCE.set(locPref3, "pref_app_loc_current_time", -1L);
        SharedPreferences videoPref = DefaultPreferences.fallback;
        try {
            videoPref = PreferenceHelper.INSTANCE.defaultPrefs(this);
        } catch (Exception unused8) {
        }
        // The video warning bypass is cleared, so it lasts only for the run in which it was set.
        PreferenceHelper.INSTANCE.set(videoPref, "pref_app_video_bypass_warning", false);
        SharedPreferences notifPref = DefaultPreferences.fallback;
        try {
            notifPref = PreferenceHelper.INSTANCE.defaultPrefs(this);
        } catch (Exception unused9) {
        }
        // Stored notifications are emptied only when the user has turned auto-clear on; the
        // default is off.
        if (notifPref.getBoolean("pref_user_notification_auto_clear", false)) {
            new NotifyPrefs(this).storeNotificationList(new ArrayList<>());
        }
        SystemDownloadCoordinator coordinator = SystemDownloadCoordinator.INSTANCE;
        // Double-checked locking on the static flag registers the download receiver at most once
        // per process, even if two threads reach this point at the same time.
        if (!SystemDownloadCoordinator.receiverRegistered) {
            synchronized (coordinator) {
                if (!SystemDownloadCoordinator.receiverRegistered) {
                    // Exported: DOWNLOAD_COMPLETE comes from the system download manager.
                    ApplicationProvider.INSTANCE.registerReceiver(getApplicationContext(), SystemDownloadCoordinator.downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
                    SystemDownloadCoordinator.receiverRegistered = true;
                }
            }
        }
        Context applicationContext = getApplicationContext();
        SharedPreferences attemptPrefs = DefaultPreferences.fallback;
        // If there is no application context, the attempt count is read from the fallback
        // preferences.
        if (applicationContext != null) {
            try {
                attemptPrefs = PreferenceHelper.INSTANCE.defaultPrefs(applicationContext);
            } catch (Exception unused10) {
            }
        }
        // This file only reads the attempt count and never writes it. When the count is 2 or more,
        // this step does not initialize the Maps SDK.
        if (attemptPrefs.getInt("maps_init_attempts", 0) < 2) {
            Context initContext = getApplicationContext();
            Context prefsContext = getApplicationContext();
            SharedPreferences rendererPrefs = DefaultPreferences.fallback;
            if (prefsContext != null) {
                try {
                    rendererPrefs = PreferenceHelper.INSTANCE.defaultPrefs(prefsContext);
                } catch (Exception unused11) {
                }
            }
            // fall back to the legacy renderer after one failed attempt
            MapsInitializer.initialize(initContext, rendererPrefs.getInt("maps_init_attempts", 0) >= 1 ? MapsInitializer.Renderer.LEGACY : MapsInitializer.Renderer.LATEST, this);
        }
        IncidentRepository.INSTANCE.init(this);
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        PlayIntegrityAppCheckProviderFactory providerFactory = PlayIntegrityAppCheckProviderFactory.getInstance();
        // The second argument turns automatic token refresh on or off, and it follows the app's
        // default data-collection setting.
        FirebaseAppCheck.getInstance(firebaseApp).installAppCheckProviderFactory(providerFactory, firebaseApp.isDataCollectionDefaultEnabled());
        Log.d("CPES_APP", "Firebase App Check: " + Reflection.getOrCreateKotlinClass(providerFactory.getClass()).getSimpleName() + " installed");
        LifecycleHelper.install(this);
        // The block runs on appScope, so it does not hold up the rest of onCreate.
        BuildersKt.launch(this.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(this, null, 17));
        Constraints uploadConstraints = GamificationUploadWorker.Companion.getUPLOAD_CONSTRAINTS();
        Throwable errorOrNull = null;
        try {
            TimeUnit timeUnit = TimeUnit.HOURS;
            // The flex period equals the 6-hour repeat interval, so WorkManager may run the upload
            // at any point inside each period.
            long repeatIntervalMillis = timeUnit.toMillis(6L);
            long flexIntervalMillis = timeUnit.toMillis(6L);
            PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(GamificationUploadWorker.class, repeatIntervalMillis, TimeUnit.MILLISECONDS, flexIntervalMillis, TimeUnit.MILLISECONDS);
            // After a failed upload, retries wait 1 minute at first, and the wait doubles with
            // each further failure.
            PeriodicWorkRequest periodicRequest = builder.setConstraints(uploadConstraints).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.MINUTES).build();
            // KEEP leaves a schedule that is already enqueued under this name unchanged, so
            // restarting the app does not reset the 6-hour timer.
            WorkManager.getInstance(getApplicationContext()).enqueueUniquePeriodicWork("gamification_upload_periodic", ExistingPeriodicWorkPolicy.KEEP, periodicRequest);
        } catch (Throwable e) {
            // Any Throwable from scheduling, including a WorkManager that is not initialized, is
            // caught and only logged, so startup goes on.
            errorOrNull = e;
        }
        if (errorOrNull != null) {
            Log.w("GamUploadWorker", "Could not schedule periodic upload: " + errorOrNull.getMessage());
        }
        PredictionEngine engine = PredictionEngine.INSTANCE;
        // The started flag keeps the warm-up receiver from being registered twice, but
        // warmUpAndEvaluate below still runs on every onCreate.
        if (!engine.getStarted()) {
            IntentFilter triggerFilter = new IntentFilter();
            triggerFilter.addAction("com.dradabex.insight.service.INSIGHT_ACTION");
            triggerFilter.addAction("com.dradabex.insight.service.INSIGHT_FILTER");
            triggerFilter.addAction("com.dradabex.menu.MENU_UPDATE");
            ApplicationProvider.INSTANCE.registerReceiver(getApplicationContext(), PredictionEngine.warmUpGate, triggerFilter);
            engine.setStarted(true);
        }
        engine.warmUpAndEvaluate(this);
    }

    @Override // com.google.android.gms.maps.OnMapsSdkInitializedCallback
    public final void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        // Ordinal 0 is LEGACY and 1 is LATEST, which relies on the Renderer declaration order;
        // any other value fails an assertion.
        int iOrdinal = renderer.ordinal();
        if (iOrdinal == 0) {
            Log.d("MainApp", "The legacy version of the map renderer is used.");
        } else if (iOrdinal == 1) {
            Log.d("MainApp", "The latest version of the map renderer is used.");
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
