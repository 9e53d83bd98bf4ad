package com.dradabex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.dradabex.R;
import com.dradabex.extension.preference.ConfigPrefs;
import com.dradabex.ui.onboarding.OnboardingDisplayFragment;
import com.dradabex.ui.onboarding.OnboardingEssentialFragment;
import com.dradabex.ui.onboarding.OnboardingWelcomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.OnboardingFinishFragment;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    private static OnboardingActivity open() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** On the 1280x720 screen the step's content has room and the button shows its word at a tappable size. */
    private static void assertTappable(OnboardingActivity activity, TextView button) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        assertTrue(activity.findViewById(R.id.onboarding_container).getHeight() > 200);
        assertTrue(button.isShown() && button.getHeight() >= 48 && button.getText().length() > 0);
    }

    private static void grantEverything() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_CALENDAR);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/.Listener");
    }

    @Test
    public void opensOnTheWelcomeStep() {
        OnboardingActivity activity = open();

        assertFalse(activity.isFinishing());
        assertEquals(0, activity.currentStep);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.onboarding_container)
                instanceof OnboardingWelcomeFragment);
        assertEquals("Get started", activity.btnPrimaryAction.getText().toString());
        assertEquals(View.GONE, activity.btnSkip.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.language_spinner).getVisibility());
    }

    @Test
    public void steppingThroughToTheEndStoresTheFlagAndOpensTheRouter() {
        grantEverything();
        OnboardingActivity activity = open();

        // Welcome, essential, media, notification and display continue with the primary button.
        for (int step = 0; step < 5; step++) {
            assertEquals(step, activity.currentStep);
            assertTappable(activity, activity.btnPrimaryAction);
            click(activity.btnPrimaryAction);
        }
        // The profile step hides the primary button; only skip goes on.
        assertEquals(5, activity.currentStep);
        assertEquals(View.GONE, activity.btnPrimaryAction.getVisibility());
        assertTappable(activity, activity.findViewById(R.id.button_google_sign_in));
        assertTappable(activity, activity.btnSkip);
        click(activity.btnSkip);

        assertEquals(6, activity.currentStep);
        assertTrue(activity.currentFragment instanceof OnboardingFinishFragment);
        assertEquals("Launch dashboard", activity.btnPrimaryAction.getText().toString());
        assertTappable(activity, activity.btnPrimaryAction);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_container).getVisibility());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("pref_onboarding_completed", false));

        click(activity.btnPrimaryAction);

        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("pref_onboarding_completed", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(RouterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStepWithoutItsPermissionsHoldsThePrimaryButtonButSkipMovesOn() {
        OnboardingActivity activity = open();
        click(activity.btnPrimaryAction);
        assertTrue(activity.currentFragment instanceof OnboardingEssentialFragment);
        assertEquals(View.VISIBLE, activity.btnSkip.getVisibility());

        click(activity.btnPrimaryAction);
        assertEquals(1, activity.currentStep);

        click(activity.btnSkip);
        assertEquals(2, activity.currentStep);
    }

    @Test
    public void backReturnsToThePreviousStepAndLeavesFromTheFirst() {
        OnboardingActivity activity = open();
        activity.navigateToStep(6);
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.progress_container).getVisibility());

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(5, activity.currentStep);
        // Coming back from the last step shows the progress bar again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_container).getVisibility());

        activity.navigateToStep(0);
        idle();
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStepOutsideTheWizardIsRefused() {
        OnboardingActivity activity = open();
        activity.navigateToStep(4);
        idle();

        activity.navigateToStep(7);
        activity.navigateToStep(-1);
        idle();

        assertEquals(4, activity.currentStep);
        assertTrue(activity.currentFragment instanceof OnboardingDisplayFragment);
    }

    @Test
    public void theProgressBarFillsUpToTheCurrentStep() {
        OnboardingActivity activity = open();
        activity.navigateToStep(2);
        idle();

        int filled = activity.getColor(R.color.contrast_dark);
        int empty = activity.getColor(R.color.focus_dark);
        int[] ids = {R.id.progress_step_1, R.id.progress_step_2, R.id.progress_step_3,
                R.id.progress_step_4, R.id.progress_step_5, R.id.progress_step_6};
        for (int i = 0; i < ids.length; i++) {
            android.graphics.drawable.ColorDrawable bg =
                    (android.graphics.drawable.ColorDrawable) activity.findViewById(ids[i]).getBackground();
            assertEquals("segment " + i, i <= 2 ? filled : empty, bg.getColor());
        }
    }

    @Test
    public void theDisplayStepStoresTheChosenUnits() {
        OnboardingActivity activity = open();
        activity.navigateToStep(4);
        idle();

        click(activity.findViewById(R.id.radio_mph));
        click(activity.findViewById(R.id.radio_fahrenheit));
        click(activity.findViewById(R.id.radio_rtl));

        ConfigPrefs prefs = new ConfigPrefs(activity);
        assertFalse(prefs.loadConfigDistanceUnit());
        assertFalse(prefs.loadConfigWeatherUnit());
        assertEquals(1, prefs.loadConfigDirection());
    }

    @Test
    public void choosingALanguageStoresIt() {
        OnboardingActivity activity = open();
        Spinner spinner = activity.findViewById(R.id.language_spinner);
        assertEquals(14, spinner.getAdapter().getCount());

        spinner.setSelection(2);
        idle();

        assertEquals(2, new ConfigPrefs(activity).loadConfigLanguage());
    }
}
