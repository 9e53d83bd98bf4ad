package com.dradabex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.dradabex.R;
import com.dradabex.config.BuildVariant;
import com.dradabex.license.LicenseManager;
import com.dradabex.license.LicenseTestSupportKt;
import com.dradabex.network.LicenseServerStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouterActivityTest {

    @After
    public void forgetVariant() {
        BuildVariant.Companion.resetCache();
    }

    private static String routeOf(Intent started) {
        return started.getComponent().getClassName();
    }

    private static Intent start() {
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class).setup().get();
        assertTrue(router.isFinishing());
        return shadowOf(router).getNextStartedActivity();
    }

    private static Context licensedVariant() {
        Context app = RuntimeEnvironment.getApplication();
        // Every main screen reads (and keeps) the variant; this one is read afresh.
        BuildVariant.Companion.resetCache();
        BuildVariant.Companion.current(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.dradabex.enterprise";
            }
        });
        return app;
    }

    @Test
    public void aLicensedVariantStartsOnTheLicenceScreenAndTheRefusingServerKeepsItThere() throws Exception {
        Context app = licensedVariant();

        Intent next = start();
        assertEquals(LicenseActivity.class.getName(), routeOf(next));

        LicenseServerStandIn server = LicenseTestSupportKt.standIn(app);
        try {
            LicenseActivity license = Robolectric.buildActivity(LicenseActivity.class, next).setup().get();
            ((EditText) license.findViewById(R.id.et_license_key)).setText("abcd1234efgh");
            license.findViewById(R.id.btn_activate).performClick();
            TextView error = license.findViewById(R.id.tv_error);
            for (int i = 0; i < 100 && error.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(View.VISIBLE, error.getVisibility());
            assertTrue(((Button) license.findViewById(R.id.btn_activate)).isEnabled());
            assertTrue(!license.isFinishing());
        } finally {
            server.close();
        }
    }

    /** The validation worker's broadcast at run time (here: suspended) takes the main screen back to the licence screen. */
    @Test
    public void aLicensedMainScreenGoesBackToTheLicenceScreenWhenTheLicenceIsWithdrawn() {
        Context app = licensedVariant();
        LicenseManager licence = new LicenseManager(app);
        licence.getLicensePrefs().storeJwtToken(LicenseTestSupportKt.token("{\"hardware_id\":\""
            + licence.getHardwareId() + "\",\"exp\":" + (System.currentTimeMillis() / 1000 + 3600) + "}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.sendBroadcast(new Intent(LicenseManager.BROADCAST_LICENSE_STATUS_CHANGE).putExtra("status", "SUSPENDED"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LicenseActivity.class.getName(), routeOf(shadowOf(main).getNextStartedActivity()));
        assertTrue(main.isFinishing());
    }

    @Test
    public void theMarketplaceVariantOpensOnboardingFirstAndThenTheMainScreen() {
        assertEquals(OnboardingActivity.class.getName(), routeOf(start()));

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_onboarding_completed", true).commit();
        assertEquals(MainActivity.class.getName(), routeOf(start()));
    }
}
