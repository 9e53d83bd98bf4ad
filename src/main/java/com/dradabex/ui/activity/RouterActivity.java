package com.dradabex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dradabex.config.BuildVariant;
import com.dradabex.dto.LicenseValidationResult;
import com.dradabex.extension.preference.ConfigPrefs;
import com.dradabex.extension.preference.PreferenceHelper;
import com.dradabex.license.LicenseManager;

import unnamed.DefaultPreferences;

/**
 * Router Activity - Entry point that determines where to navigate on app startup.
 */
public final class RouterActivity extends AppCompatActivity {
    public static final int DEFAULT_ID;

    public boolean isStarted = false;
    public final String tag = "RouterActivity";

    public Class pendingRoute = null;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(com.dradabex.R.style.Dradabex_Dark);
        super.onCreate(savedInstanceState);

        Log.d(tag, "onCreate: RouterActivity started - determining navigation route");

        var context = new ConfigPrefs(this);

        // Check if returning from LicenseActivity after activation
        boolean licenseActivated = getIntent().getBooleanExtra("LICENSE_ACTIVATED", false);
        if (licenseActivated) {
            Log.d(tag, "Returning from LicenseActivity - license activated, routing forward");
            routeToNextScreen(context);
        } else {
            handleRoute(context);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        isStarted = true;

        // Run a route that was deferred while the activity wasn't visible
        if (pendingRoute != null) {
            Class route = pendingRoute;
            pendingRoute = null;
            Log.d(tag, "onStart: executing deferred route to " + route.getSimpleName());
            routeTo(route);
        }
    }

    @Override
    public final void onStop() {
        isStarted = false;
        super.onStop();
    }

    /**
     * Routes to onboarding when it isn't completed, otherwise launches the follow-up routing task.
     *
     * @param context holder of the context used to read the preferences
     */
    public final void routeToNextScreen(@NonNull ConfigPrefs context) {
        // Fall back to the default preferences when the context is missing or its preferences can't be read
        Context appContext = context.context;
        SharedPreferences prefs = DefaultPreferences.fallback;
        if (appContext != null) {
            try {
                prefs = PreferenceHelper.INSTANCE.defaultPrefs(appContext);
            } catch (Exception e) {}
        }

        boolean onboardingCompleted = prefs.getBoolean("pref_onboarding_completed", false);
        boolean forceOnboarding = false;

        Log.d(tag, "routeToNextScreen: onboardingCompleted=" + onboardingCompleted +
                ", forceOnboarding=" + forceOnboarding);


        if (!onboardingCompleted || forceOnboarding) {
            Log.d(tag, "Routing to OnboardingActivity");
            routeTo(OnboardingActivity.class);
        }
        else
        {
            Log.d(tag, "Routing to MainActivity");
            routeTo(MainActivity.class);
        }
    }

    /**
     * Where the build variant needs a licence, routes to the activation screen unless the stored
     * licence is valid (grace period included); otherwise on to onboarding or the main screen.
     *
     * @param context holder of the context used to read the preferences
     */
    public final void handleRoute(@NonNull ConfigPrefs context) {
        if (BuildVariant.Companion.current(this).needsStartupValidation()) {
            LicenseManager licenseManager = new LicenseManager(this);
            if (licenseManager.validateLicenseOffline() != LicenseValidationResult.Valid.INSTANCE) {
                Log.d(tag, "No valid licence - routing to LicenseActivity");
                routeTo(LicenseActivity.class);
                return;
            }
            licenseManager.schedulePeriodicValidation();
        }
        routeToNextScreen(context);
    }

    public final void routeTo(Class target) {
        if (isFinishing() || isDestroyed()) return;

        if (!isStarted) {
            Log.w(tag, "App not visible - deferring route to " + target.getSimpleName());
            pendingRoute = target;
            return;
        }

        try {
            Intent intent = new Intent(this, target);

            // Preserve important extras from original intent
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }

            // Preserve action if it was set
            if (getIntent().getAction() != null) {
                intent.setAction(getIntent().getAction());
            }

            // Preserve data URI if it was set
            Uri data = getIntent().getData();
            if (data != null) {
                intent.setData(data);
            }

            startActivity(intent);
        } catch (Exception e) {
            Log.e(tag, "Failed to launch " + target.getSimpleName(), e);
        }

        finish();
    }
}
