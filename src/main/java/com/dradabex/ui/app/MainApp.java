package com.dradabex.ui.app;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.util.Log;

import com.dradabex.data.server.SystemDownloadCoordinator;
import com.dradabex.gamification.queue.GamificationUploadWorker;
import com.dradabex.service.location.navigation.incident.IncidentRepository;

import java.io.File;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import unnamed.AccountStore2;
import unnamed.AppCheckComponent;
import unnamed.AppCheckInterface;
import unnamed.AppCheckProviderHolder;
import unnamed.Assertions2;
import unnamed.ClassNames;
import unnamed.CoroutineContextFactory;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineScopeFactory;
import unnamed.CoroutineScopeHolder;
import unnamed.DefaultPreferences;
import unnamed.DispatcherHandle;
import unnamed.DispatcherProvider;
import unnamed.DispatcherRegistry;
import unnamed.ErrorWrapper;
import unnamed.FirebaseAppOptions;
import unnamed.IntegrityProvider;
import unnamed.IntegrityProviderFactory;
import unnamed.IoDispatcher;
import unnamed.LazyValue;
import unnamed.LifecycleHelper;
import unnamed.LogHelper;
import unnamed.MainDispatcher;
import unnamed.MapInitializer;
import unnamed.MapsSdkInitializedListener;
import unnamed.MessageLog;
import unnamed.MultiDexInstaller;
import unnamed.NotificationHelper;
import unnamed.PeriodicRequest;
import unnamed.PeriodicRequestBuilder;
import unnamed.Preconditions4;
import unnamed.PredictionEngine;
import unnamed.PreferenceWriter;
import unnamed.PreferencesProvider;
import unnamed.ReceiverCompat;
import unnamed.ReceiverRegistrar;
import unnamed.ResultHelper;
import unnamed.SuspendBlock;
import unnamed.UnitPreferences;
import unnamed.VersionMode;
import unnamed.WorkConstraints;
import unnamed.WorkManagerProvider;
import unnamed.WorkRequestBuilder;
import unnamed.WorkRequestSpec;

/**
 * Application entry point. Startup order matters: multidex before any other code, preference
 * resets before pages read them, receivers registered once per process.
 */
public final class MainApp extends Application implements MapsSdkInitializedListener {
    public final CoroutineScopeHolder appScope;
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public MainApp() {
        DispatcherHandle defaultDispatcher = DispatcherProvider.getDefault();
        MainDispatcher mainDispatcher = DispatcherRegistry.main;
        // The app-wide scope combines the default dispatcher with the IO dispatcher; the work
        // launched in onCreate runs on it.
        this.appScope = CoroutineScopeFactory.create(CoroutineContextFactory.create(defaultDispatcher, IoDispatcher.io));
    }

    /**
     * Runs before onCreate, so secondary dex files must be loaded here before any class that lives
     * in them is touched.
     */
    @Override // android.content.ContextWrapper
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        HashSet installedApks = MultiDexInstaller.installedApks;
        Log.i("MultiDex", "Installing application");
        // A VM with native multidex needs no patching, so the method returns early.
        if (MultiDexInstaller.vmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        try {
            ApplicationInfo applicationInfo;
            try {
                applicationInfo = getApplicationInfo();
            } catch (RuntimeException e) {
                Log.w("MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e);
                applicationInfo = null;
            }
            if (applicationInfo == null) {
                Log.i("MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                return;
            }
            MultiDexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
        } catch (Exception e) {
            Log.e("MultiDex", "MultiDex installation failure", e);
            throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
        }
        Log.i("MultiDex", "install done");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AccountStore2.init(this);
        // Every preference read starts from the fallback, so a failing provider never stops
        // startup; writes then go to the fallback instead.
        SharedPreferences restartPrefs = DefaultPreferences.fallback;
        try {
            restartPrefs = PreferencesProvider.getPreferences(this);
        } catch (Exception unused) {
            // keep the fallback preferences
        }
        // Clears the restart flag on every process start, since a fresh start satisfies any
        // pending restart.
        PreferenceWriter.putBoolean(restartPrefs, "pref_app_config_need_restart", false);
        SharedPreferences versionPrefs = DefaultPreferences.fallback;
        try {
            versionPrefs = PreferencesProvider.getPreferences(this);
        } catch (Exception unused2) {
        }
        SharedPreferences.Editor versionEditor = versionPrefs.edit();
        versionEditor.putBoolean("pref_info_is_latest_version", true);
        versionEditor.apply();
        Log.d("CPES_APP", "Clearing navigation history on app start");
        SharedPreferences histPrefs = DefaultPreferences.fallback;
        try {
            histPrefs = PreferencesProvider.getPreferences(this);
        } catch (Exception unused3) {
        }
        SharedPreferences.Editor histEditor = histPrefs.edit();
        // Page history is not kept across launches; each launch starts with an empty history.
        histEditor.remove("pref_app_page_history");
        histEditor.apply();
        Log.d("CPES_APP", "History after clear: ".concat(new UnitPreferences(this).describe()));
        SharedPreferences weatherPref = DefaultPreferences.fallback;
        try {
            weatherPref = PreferencesProvider.getPreferences(this);
        } catch (Exception unused4) {
        }
        PreferenceWriter.putString(weatherPref, "pref_app_weather_read_temp", null);
        SharedPreferences locPref = DefaultPreferences.fallback;
        try {
            locPref = PreferencesProvider.getPreferences(this);
        } catch (Exception unused5) {
        }
        SharedPreferences.Editor speedEditor = locPref.edit();
        // -1 marks speed, distance and time as not yet known until a new location update arrives.
        speedEditor.putFloat("pref_app_loc_current_speed", -1.0f);
        speedEditor.apply();
        SharedPreferences locPref2 = DefaultPreferences.fallback;
        try {
            locPref2 = PreferencesProvider.getPreferences(this);
        } catch (Exception unused6) {
        }
        SharedPreferences.Editor distanceEditor = locPref2.edit();
        distanceEditor.putFloat("pref_app_loc_current_distance", -1.0f);
        distanceEditor.apply();
        SharedPreferences locPref3 = DefaultPreferences.fallback;
        try {
            locPref3 = PreferencesProvider.getPreferences(this);
        } catch (Exception unused7) {
        }
        PreferenceWriter.putLong(locPref3, "pref_app_loc_current_time", -1L);
        SharedPreferences videoPref = DefaultPreferences.fallback;
        try {
            videoPref = PreferencesProvider.getPreferences(this);
        } catch (Exception unused8) {
        }
        PreferenceWriter.putBoolean(videoPref, "pref_app_video_bypass_warning", false);
        SharedPreferences notifPref = DefaultPreferences.fallback;
        try {
            notifPref = PreferencesProvider.getPreferences(this);
        } catch (Exception unused9) {
        }
        // Notifications are cleared only when the user turned on auto clear; the default is off.
        if (notifPref.getBoolean("pref_user_notification_auto_clear", false)) {
            new NotificationHelper(this).clear(null);
        }
        SystemDownloadCoordinator coordinator = SystemDownloadCoordinator.INSTANCE;
        // Double-checked locking on the coordinator ensures the download receiver is registered
        // only once, even with concurrent callers.
        if (!SystemDownloadCoordinator.receiverRegistered) {
            synchronized (coordinator) {
                if (!SystemDownloadCoordinator.receiverRegistered) {
                    // The final argument is a registration flag passed to the compat helper.
                    ReceiverCompat.register(getApplicationContext(), SystemDownloadCoordinator.downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), 2);
                    SystemDownloadCoordinator.receiverRegistered = true;
                }
            }
        }
        Context applicationContext = getApplicationContext();
        SharedPreferences prefs2 = DefaultPreferences.fallback;
        if (applicationContext != null) {
            try {
                prefs2 = PreferencesProvider.getPreferences(applicationContext);
            } catch (Exception unused10) {
            }
        }
        // Map init is skipped after two recorded attempts. For example, a count of 0 uses LATEST,
        // 1 uses LEGACY, and 2 or more does no init at all.
        if (prefs2.getInt("maps_init_attempts", 0) < 2) {
            Context initContext = getApplicationContext();
            Context prefsContext = getApplicationContext();
            SharedPreferences prefs7 = DefaultPreferences.fallback;
            if (prefsContext != null) {
                try {
                    prefs7 = PreferencesProvider.getPreferences(prefsContext);
                } catch (Exception unused11) {
                }
            }
            // fall back to the legacy renderer after one failed attempt
            MapInitializer.initialize(initContext, prefs7.getInt("maps_init_attempts", 0) >= 1 ? VersionMode.LEGACY : VersionMode.LATEST, this);
        }
        IncidentRepository incidentRepository = IncidentRepository.INSTANCE;
        incidentRepository.init(this);
        // App Check is set up by hand: the integrity provider is installed and auto refresh
        // follows the app's data collection setting.
        AppCheckComponent appCheck = (AppCheckComponent) FirebaseAppOptions.getInstance().get(AppCheckComponent.class);
        LazyValue factoryHolder = AppCheckProviderHolder.factory;
        IntegrityProviderFactory providerFactory = (IntegrityProviderFactory) factoryHolder.getValue();
        boolean autoRefresh = appCheck.app.isDataCollectionEnabled();
        // The factory is required; a null factory fails here before the provider is assigned.
        Preconditions4.checkNotNull(providerFactory);
        appCheck.provider = (AppCheckInterface) appCheck.app.get(IntegrityProvider.class);
        appCheck.refreshManager.autoRefreshEnabled = autoRefresh;
        LogHelper.logJoined("Firebase App Check: ", ClassNames.of(((IntegrityProviderFactory) factoryHolder.getValue()).getClass()).getSimpleName(), " installed", "CPES_APP");
        Handler handler = LifecycleHelper.handler;
        LifecycleHelper.install(this);
        // Background startup work on the app scope; it does not block onCreate.
        CoroutineLauncher.launch(this.appScope, null, null, new SuspendBlock(this, null, 17), 3);
        WorkConstraints uploadConstraints = GamificationUploadWorker.UPLOAD_CONSTRAINTS;
        Object scheduleResult;
        try {
            TimeUnit timeUnit = TimeUnit.HOURS;
            // Repeat and flex are both 6 hours, so the upload may run at any point within each
            // 6-hour window.
            long repeatIntervalMillis = timeUnit.toMillis(6L);
            long flexIntervalMillis = timeUnit.toMillis(6L);
            WorkRequestBuilder builder = new PeriodicRequestBuilder(GamificationUploadWorker.class);
            WorkRequestSpec spec = builder.workSpec;
            spec.setPeriodicIntervals(repeatIntervalMillis, flexIntervalMillis);
            // Retries back off starting at 1 minute and only run when the upload constraints are
            // met.
            PeriodicRequest periodicRequest = (PeriodicRequest) ((PeriodicRequestBuilder) ((PeriodicRequestBuilder) builder.setConstraints(GamificationUploadWorker.UPLOAD_CONSTRAINTS)).setBackoff(1L, TimeUnit.MINUTES)).build();
            // A unique name keeps one periodic upload; enqueuing again on each start does not
            // create duplicates.
            scheduleResult = WorkManagerProvider.getInstance(getApplicationContext()).enqueueUniquePeriodic("gamification_upload_periodic", periodicRequest);
        } catch (Throwable e) {
            scheduleResult = new ErrorWrapper(e);
        }
        Throwable errorOrNull = ResultHelper.exceptionOrNull(scheduleResult);
        if (errorOrNull != null) {
            MessageLog.logJoined("Could not schedule periodic upload: ", errorOrNull.getMessage(), "GamUploadWorker");
        }
        PredictionEngine engine = PredictionEngine.INSTANCE;
        // The latch keeps the trigger receiver to a single registration per process, but warm up
        // below still runs on every onCreate.
        if (!PredictionEngine.coldBootLatch) {
            IntentFilter triggerFilter = new IntentFilter();
            triggerFilter.addAction("com.dradabex.insight.service.INSIGHT_ACTION");
            triggerFilter.addAction("com.dradabex.insight.service.INSIGHT_FILTER");
            triggerFilter.addAction("com.dradabex.menu.MENU_UPDATE");
            Context context = getApplicationContext();
            ReceiverRegistrar.registerReceiverCompat(context, PredictionEngine.warmUpGate, triggerFilter);
            PredictionEngine.coldBootLatch = true;
        }
        PredictionEngine.warmUpAndEvaluate2(this);
    }

    @Override // unnamed.MapsSdkInitializedListener
    public final void onMapsSdkInitialized(VersionMode renderer) {
        // Ordinal 0 is LEGACY and 1 is LATEST, which relies on the VersionMode declaration order;
        // any other value fails an assertion.
        int iOrdinal = renderer.ordinal();
        if (iOrdinal == 0) {
            Log.d("MainApp", "The legacy version of the map renderer is used.");
        } else if (iOrdinal == 1) {
            Log.d("MainApp", "The latest version of the map renderer is used.");
        } else {
            Assertions2.fail();
        }
    }
}
