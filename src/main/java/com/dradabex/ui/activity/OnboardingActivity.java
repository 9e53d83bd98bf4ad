/*
 * Runs a seven-step first-run wizard (indices 0 to 6) that swaps one fragment per step into a
 * fixed screen with an illustration, progress bars, a language spinner and two buttons.
 * navigateToStep is the single entry point for changing steps: it stores currentStep, then
 * recolours the progress bars, sets the illustration and the guideline split, toggles the spinner
 * and progress row, and replaces the fragment. Step fragments report back through onStepComplete,
 * onStepSkipped and updateNavigationButtons. Back moves to the previous step, and finishing the
 * last step writes a completion flag and restarts the task at RouterActivity.
 */
package com.dradabex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentTransaction;

import com.dradabex.R;
import com.dradabex.extension.locale.LanguageConfigHelper;
import com.dradabex.extension.preference.ConfigPrefs;
import com.dradabex.extension.preference.PreferenceHelper;
import com.dradabex.ui.onboarding.BaseOnboardingFragment;
import com.dradabex.ui.onboarding.OnboardingDisplayFragment;
import com.dradabex.ui.onboarding.OnboardingEssentialFragment;
import com.dradabex.ui.onboarding.OnboardingListener;
import com.dradabex.ui.onboarding.OnboardingNotificationFragment;
import com.dradabex.ui.onboarding.OnboardingProfileFragment;
import com.dradabex.ui.onboarding.OnboardingWelcomeFragment;
import com.google.android.material.button.MaterialButton;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DefaultPreferences;
import unnamed.LayoutProvider2;
import unnamed.OnboardingClickListener;
import unnamed.OnboardingFinishFragment;
import unnamed.OnboardingPermMediaFragment;

/**
 * OnboardingActivity - First-time setup wizard for new users
 *
 * This activity orchestrates a multi-step onboarding flow. It uses a fragment-based
 * navigation pattern with a fixed layout containing shared UI elements (illustration,
 * progress indicator, language picker, navigation buttons) and dynamic fragments for
 * step-specific content. The activity tracks the current step, updates illustrations
 * and the illustration/content split based on the step, and persists onboarding
 * completion status to SharedPreferences. Once all steps are completed, the
 * activity navigates to RouterActivity.
 *
 * Onboarding Steps:
 * 0. Welcome - App introduction and language preference
 * 1. Essential Permissions
 * 2. Media Permissions
 * 3. Notification Permission
 * 4. Display Preferences
 * 5. Profile Setup
 * 6. Finish
 *
 * Layout: activity_onboarding.xml
 * - Guideline-based illustration/content split
 * - Dynamic button labels and visibility based on current step
 */
public final class OnboardingActivity extends AppCompatActivity implements OnboardingListener {

    /**
     * Bound in onCreate; updateNavigationButtons resets its label, enabled state and visibility on
     * every call.
     */
    public MaterialButton btnPrimaryAction;
    /**
     * Shown or hidden only through the showSkip argument of updateNavigationButtons.
     */
    public MaterialButton btnSkip;
    /**
     * Its image is replaced on each navigateToStep call with the drawable chosen for that step.
     */
    public ImageView imgIllustration;
    /**
     * Shown only on step 0; picking a different language stores it and recreates the activity.
     */
    public Spinner languageSpinnerCompose;

    /**
     * Index of the visible step. It is written only after navigateToStep has accepted the step,
     * and it is saved across recreation under the "currentStep" key.
     */
    public int currentStep = OnboardingActivity.INITIAL_STEP;
    /**
     * Holds the fragment most recently handed to the fragment transaction; it is assigned before
     * the commit is queued.
     */
    public BaseOnboardingFragment currentFragment = null;
    /**
     * Created in onCreate; finishOnboarding writes the completion flag only when this field is
     * non-null.
     */
    public ConfigPrefs preferences;

    // Index of the last onboarding step (0-indexed: 0-6)
    public final int lastStep = 6;

    /**
     * Step 0 is the welcome step, where the language spinner is visible and Back leaves the
     * activity.
     */
    public static final int INITIAL_STEP = 0;
    public static final String TAG = "OnboardingActivity";

    /**
     * Builds the screen and wires its listeners, then shows either step 0 or the restored step.
     * Any exception during setup is logged and the activity finishes instead of showing a
     * half-built wizard.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        Log.d(OnboardingActivity.TAG, "onCreate: START - Beginning OnboardingActivity initialization");
        super.onCreate(savedInstanceState);

        try {
            Log.d(OnboardingActivity.TAG, "onCreate: Setting content view");
            setContentView(R.layout.activity_onboarding);

            LayoutProvider2.applyOrientationForDisplay(this);

            // navigateToStep replaces fragments into this container, so the activity finishes at
            // once if the layout lacks it.
            if (this.findViewById(R.id.onboarding_container) == null) {
                Log.e(OnboardingActivity.TAG, "onCreate: ERROR - onboarding_container not found in layout!");
                this.finish();
                return;
            } else {
                Log.d(OnboardingActivity.TAG, "onCreate: Container found successfully");
            }

            this.preferences = new ConfigPrefs(this);

            this.btnPrimaryAction = this.findViewById(R.id.btn_primary_action);
            this.btnSkip = this.findViewById(R.id.btn_skip);
            this.imgIllustration = this.findViewById(R.id.img_onboarding_illustration);
            this.languageSpinnerCompose = this.findViewById(R.id.language_spinner);
            ConstraintLayout contentContainer = this.findViewById(R.id.content_container);

            // A second ConfigPrefs instance serves only the language spinner, and it is captured
            // by the selection listener below.
            final ConfigPrefs localizationPreferences = new ConfigPrefs(this);
            final List<String> languages = ArraysKt.asList(
                    this.getResources().getStringArray(R.array.config_language));

            // The picker is the layout's plain spinner with the flag-and-name rows of
            // LanguageAdapter, in place of a Compose picker.
            this.languageSpinnerCompose.setAdapter(new LanguageAdapter(this,
                    LanguageConfigHelper.INSTANCE.getAllLanguageFlags(), languages));
            // The stored language index doubles as the spinner position, so the order of
            // R.array.config_language must match the order of the stored indices. Passing false
            // selects the row without animation.
            this.languageSpinnerCompose.setSelection(localizationPreferences.loadConfigLanguage(), false);
            // A callback for the position that is already stored changes nothing, so the initial
            // selection cannot start a recreate loop.
            this.languageSpinnerCompose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Writes and refreshes the onboarding screen only when the language actually
                    // changes.
                    if (localizationPreferences.loadConfigLanguage() != position) {
                        localizationPreferences.storeConfigLanguage(position);
                        // Recreating reloads resources in the newly stored language;
                        // onSaveInstanceState keeps currentStep, so the user stays on the same
                        // step.
                        OnboardingActivity.this.recreate();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // The second constructor argument, 0 for the primary button and 1 for skip, tells the
            // two buttons' handlers apart.
            this.btnPrimaryAction.setOnClickListener(new OnboardingClickListener(this, 0));
            this.btnSkip.setOnClickListener(new OnboardingClickListener(this, 1));

            Log.d(OnboardingActivity.TAG, "onCreate: Setting up back press handler");
            // Back returns to the previous step; on the first step it leaves onboarding.
            this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (currentStep > INITIAL_STEP) {
                        navigateToStep(currentStep - 1);
                    } else {
                        finish();
                    }
                }
            });

            // A fresh start always begins at step 0. After recreation (rotation or a language
            // change) the saved step is re-entered, and a fresh fragment for it replaces whatever
            // the container holds. The progress call here repeats the one navigateToStep makes.
            if (savedInstanceState == null) {
                Log.d(OnboardingActivity.TAG, "onCreate: Fresh start - navigating to step 0");
                this.updateProgressIndicator(0);
                this.navigateToStep(0);
            } else {
                this.currentStep = savedInstanceState.getInt("currentStep", 0);
                Log.d(OnboardingActivity.TAG, "onCreate: Restored step " + this.currentStep + " from savedInstanceState");
                this.updateProgressIndicator(this.currentStep);
                this.navigateToStep(this.currentStep);
            }

            Log.d(OnboardingActivity.TAG, "onCreate: SUCCESS - OnboardingActivity initialized successfully");

        } catch (final Exception e) {
            Log.e(OnboardingActivity.TAG, "onCreate: CRITICAL ERROR initializing activity", e);
            e.printStackTrace();
            this.finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d(OnboardingActivity.TAG, "onResume: Activity resumed at step " + this.currentStep);
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.d(OnboardingActivity.TAG, "onPause: Activity paused at step " + this.currentStep);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.d(OnboardingActivity.TAG, "onDestroy: Activity destroyed");
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentStep", this.currentStep);
        Log.d(OnboardingActivity.TAG, "onSaveInstanceState: Saved step " + this.currentStep);
    }

    /**
     * Moves to the given step and redraws every shared view for it. A step outside 0..lastStep is
     * logged and ignored, and currentStep is left unchanged. A failure while setting the
     * illustration is caught on its own so navigation continues. Any other exception, including a
     * null spinner field, is logged and abandons the change before the fragment swap, though
     * currentStep may already have been updated.
     */
    public final void navigateToStep(final int step) {
        try {
            Log.d(OnboardingActivity.TAG, "navigateToStep: START - Navigating to step " + step);

            if (step < 0 || step > this.lastStep) {
                Log.e(OnboardingActivity.TAG, "navigateToStep: ERROR - Invalid step " + step + 
                      " (valid range: 0-" + this.lastStep + ")");
                return;
            }

            // Stored before the views are updated, because updateNavigationButtons, which the new
            // fragment may call, reads currentStep to decide whether to hide the primary button.
            this.currentStep = step;
            this.updateProgressIndicator(step);

            int drawableRes;
            // The default branch cannot be reached after the range check above; it only keeps
            // drawableRes definitely assigned.
            switch (step) {
                case 0 -> drawableRes = R.drawable.placeholder_onboarding_welcome;
                case 1 -> drawableRes = R.drawable.placeholder_permissions_essential;
                case 2 -> drawableRes = R.drawable.placeholder_permissions_media;
                case 3 -> drawableRes = R.drawable.placeholder_permissions_notification;
                case 4 -> drawableRes = R.drawable.placeholder_units_display;
                case 5 -> drawableRes = R.drawable.placeholder_profile_setup;
                case 6 -> drawableRes = R.drawable.placeholder_onboarding_finish;
                default -> drawableRes = R.drawable.placeholder_onboarding_welcome;
            }
            try {
                final ImageView imageView = this.imgIllustration;
                if (imageView != null) {
                    imageView.setImageResource(drawableRes);
                    Log.d(OnboardingActivity.TAG, "updateIllustration: Updated illustration for step " + step);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imgIllustration");
                    throw null;
                }
            } catch (Exception e) {
                Log.e(OnboardingActivity.TAG, "updateIllustration: Error updating illustration", e);
            }
            // Runs after the illustration is set so the resized area shows the new image.
            this.updateSplitPercentage(step);

            View spinner = this.languageSpinnerCompose;
            if (spinner != null) {
                spinner.setVisibility(step == OnboardingActivity.INITIAL_STEP ? View.VISIBLE : View.GONE);
                Log.d(OnboardingActivity.TAG, "navigateToStep: Language picker visibility = " + 
                      (step == INITIAL_STEP ? "VISIBLE" : "GONE"));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("languageSpinnerCompose");
                throw null;
            }
            // The final step hides the row of progress bars; every other step shows it again,
            // which covers going Back from step 6 to step 5.
            LinearLayout progressContainer = this.findViewById(R.id.progress_container);
            if (step == this.lastStep) {
                if (progressContainer != null) {
                    progressContainer.setVisibility(View.GONE);
                }
                Log.d(OnboardingActivity.TAG, "navigateToStep: Hiding progress bar for final step");
            } else if (progressContainer != null) {
                progressContainer.setVisibility(View.VISIBLE);
            }
            BaseOnboardingFragment fragment = null;
            switch (step) {
                case 0: {
                    Log.d(OnboardingActivity.TAG, "navigateToStep: Creating OnboardingWelcomeFragment");
                    fragment = new OnboardingWelcomeFragment();
                    break;
                }
                case 1: {
                    Log.d(OnboardingActivity.TAG, "navigateToStep: Creating OnboardingEssentialFragment");
                    fragment = new OnboardingEssentialFragment();
                    break;
                }
                case 2: {
                    Log.d(OnboardingActivity.TAG, "navigateToStep: Creating OnboardingMediaFragment");
                    fragment = new OnboardingPermMediaFragment();
                    break;
                }
                case 3: {
                    Log.d(OnboardingActivity.TAG, "navigateToStep: Creating OnboardingNotificationFragment");
                    fragment = new OnboardingNotificationFragment();
                    break;
                }
                case 4: {
                    Log.d(OnboardingActivity.TAG, "navigateToStep: Creating OnboardingDisplayFragment");
                    fragment = new OnboardingDisplayFragment();
                    break;
                }
                case 5: {
                    Log.d(OnboardingActivity.TAG, "navigateToStep: Creating OnboardingProfileFragment");
                    fragment = new OnboardingProfileFragment();
                    break;
                }
                case 6: {
                    Log.d(OnboardingActivity.TAG, "navigateToStep: Creating OnboardingFinishFragment");
                    fragment = new OnboardingFinishFragment();
                    break;
                }
                default: {
                    Log.e(OnboardingActivity.TAG, "navigateToStep: ERROR - Invalid step " + step);
                    return;
                }
            }
            this.currentFragment = fragment;

            Log.d(OnboardingActivity.TAG, "navigateToStep: Committing fragment transaction");
            final FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            // The first pair of animations plays on this replace. The second pair applies only
            // when popping a back stack, which this code never does.
            fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left,
                    R.anim.slide_out_right);

            fragmentTransaction.replace(R.id.onboarding_container, fragment, null);
            // commit() queues the transaction instead of running it at once.
            fragmentTransaction.commit();
            Log.d(OnboardingActivity.TAG, "navigateToStep: SUCCESS - Navigated to step " + step);

        } catch (Exception e) {
            Log.e(OnboardingActivity.TAG, "navigateToStep: ERROR navigating to step " + step, e);
            e.printStackTrace();
        }
    }

    /**
     * Advances one step, or from lastStep ends the wizard. For example, currentStep 5 goes to 6,
     * and a completion on step 6 calls finishOnboarding.
     */
    @Override
    public final void onStepComplete() {
        Log.d(OnboardingActivity.TAG, "onStepComplete: Moving to next step from " + this.currentStep);
        
        if (this.currentStep < this.lastStep) {
            this.navigateToStep(this.currentStep + 1);
        } else {
            Log.d(OnboardingActivity.TAG, "onStepComplete: Last step completed, finishing onboarding");
            this.finishOnboarding();
        }
    }

    /**
     * Skipping moves on exactly as completing does; the step is only logged as skipped.
     */
    @Override
    public final void onStepSkipped() {
        Log.d(OnboardingActivity.TAG, "onStepSkipped: Skipping step " + this.currentStep);
        this.onStepComplete();
    }

    /**
     * Called by the current step's fragment to set the primary button's label and enabled state
     * and the skip button's visibility. On the profile step, index 5, the primary button is hidden
     * whatever arguments are passed; every other step makes it visible again. The text and enabled
     * state are applied before that visibility override. A field left unbound raises an exception
     * that names it.
     */
    @Override
    public final void updateNavigationButtons(final String text,
                                              final boolean showSkip, final boolean enabled) {
        Log.d(OnboardingActivity.TAG, "updateNavigationButtons: text='" + text + 
              "', showSkip=" + showSkip + ", enabled=" + enabled);
        MaterialButton primaryButton = this.btnPrimaryAction;
        if (primaryButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnPrimaryAction");
            throw null;
        }
        primaryButton.setText(text);

        MaterialButton primaryButton2 = this.btnPrimaryAction;
        if (primaryButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnPrimaryAction");
            throw null;
        }
        primaryButton2.setEnabled(enabled);

        MaterialButton skipButton = this.btnSkip;
        if (skipButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSkip");
            throw null;
        }
        skipButton.setVisibility(showSkip ? View.VISIBLE : View.GONE);

        if (this.currentStep == 5) {
            MaterialButton primaryButton3 = this.btnPrimaryAction;
            if (primaryButton3 != null) {
                primaryButton3.setVisibility(View.GONE);
                Log.d(OnboardingActivity.TAG, "updateNavigationButtons: Hiding primary button for profile step");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("btnPrimaryAction");
                throw null;
            }
        } else {
            MaterialButton primaryButton4 = this.btnPrimaryAction;
            if (primaryButton4 != null) {
                primaryButton4.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("btnPrimaryAction");
                throw null;
            }
        }
    }

    /**
     * Colours six progress bars against the seven steps: bar i gets contrast_dark when i <= step,
     * otherwise focus_dark. For example, step 2 colours bars 0 to 2 contrast_dark and bars 3 to 5
     * focus_dark. Step 6 would colour all six bars, but navigateToStep hides the row on that step.
     * Missing bar views are skipped, and errors are only logged.
     */
    public final void updateProgressIndicator(final int step) {
        try {
            Log.d(OnboardingActivity.TAG, "updateProgressIndicator: Updating to step " + step);
            final Iterable list = CollectionsKt.listOf(new Integer[]{R.id.progress_step_1, R.id.progress_step_2,
                    R.id.progress_step_3, R.id.progress_step_4, R.id.progress_step_5,
                    R.id.progress_step_6});
            final int color = this.getColor(R.color.contrast_dark);
            final int color2 = this.getColor(R.color.focus_dark);
            final Iterator iterator = list.iterator();
            // Zero-based bar index that is compared with the step, incremented after each bar.
            int i = OnboardingActivity.INITIAL_STEP;
            while (iterator.hasNext()) {
                final Object next = iterator.next();
                int index = i + 1;
                // Guards against the index counter wrapping negative; with six bars this is never
                // reached.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Each list entry is a boxed view id, so it is unboxed before the lookup.
                final View viewById = this.findViewById(((Number) next).intValue());
                if (viewById != null) {
                    viewById.setBackgroundColor((i <= step) ? color : color2);
                }
                i = index;
            }

            Log.d(OnboardingActivity.TAG, "updateProgressIndicator: Progress updated successfully");
        } catch (Exception e) {
            Log.e(OnboardingActivity.TAG, "updateProgressIndicator: Error updating progress", e);
        }
    }

    /**
     * Moves the guideline that divides illustration from content. The illustration share is 0.3 in
     * landscape and 0.2 otherwise, and steps 0 and 5 override it to 0.5. For example, step 3 in
     * portrait gives 0.2, logged as 20%, while step 5 in either orientation gives 50%.
     */
    public final void updateSplitPercentage(final int step) {
        try {
            final Resources resources = this.getResources();
            // Stays null when resources or configuration are unavailable, which is then treated as
            // portrait.
            Integer orientation = null;
            if (resources != null) {
                final Configuration configuration = resources.getConfiguration();
                if (configuration != null) {
                    orientation = configuration.orientation;
                }
            }

            // 1 = landscape, 0 = any other orientation
            int orientationMode;
            if (orientation == null || orientation.intValue() != Configuration.ORIENTATION_LANDSCAPE) {
                orientationMode = 0;
            } else {
                orientationMode = 1;
            }

            float illustrationPercent;
            if (orientationMode == 1) {
                illustrationPercent = 0.3f;
            } else {
                // orientationMode is only ever 0 or 1, so this exception cannot be thrown.
                if (orientationMode != 0) {
                    throw new NoWhenBranchMatchedException();
                }
                illustrationPercent = 0.2f;
            }

            // Step 0 (welcome) and step 5 (profile) use 50/50 layout
            if (step == 0 || step == 5) {
                illustrationPercent = 0.5f;
            }

            Log.d(OnboardingActivity.TAG, "updateSplitPercentage: Step " + step +
                    " - Illustration percent: " + (illustrationPercent * 100f) + "%");

            // Update guideline using ConstraintLayout API
            final Guideline guideline = this.findViewById(R.id.guideline_split);
            if (guideline != null) {
                // Setting guidePercent on the existing params and reassigning them prompts the
                // layout to re-measure with the new split.
                final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
                params.guidePercent = illustrationPercent;
                guideline.setLayoutParams(params);
                Log.d(OnboardingActivity.TAG, "updateSplitPercentage: Successfully updated guideline to " + (illustrationPercent * 100f) + "%");
            } else {
                Log.e(OnboardingActivity.TAG, "updateSplitPercentage: ERROR - guideline_split not found");
            }

            return;
        } catch (Exception e) {
            Log.e(OnboardingActivity.TAG, "updateSplitPercentage: Error updating split percentage", e);
        }
    }

    /**
     * Records completion, then opens RouterActivity in a new task after clearing the current one,
     * so Back cannot return to the wizard. If anything throws, the activity just finishes without
     * starting RouterActivity.
     */
    public final void finishOnboarding() {
        try {
            Log.d(OnboardingActivity.TAG, "finishOnboarding: Marking onboarding as completed");
            final ConfigPrefs preferences = this.preferences;
            // When this field is null the flag is not written but navigation still goes ahead.
            if (preferences != null) {
                final Context context = this;
                // Starts from DefaultPreferences.fallback and switches to the helper's default
                // preferences; if that lookup throws, the write goes to the fallback object.
                SharedPreferences sharedPreferences = DefaultPreferences.fallback;
                if (context != null) {
                    try {
                        sharedPreferences = PreferenceHelper.INSTANCE.defaultPrefs(context);
                    } catch (Exception e) {
                        // Keep the default preferences
                    }
                }
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("pref_onboarding_completed", true);
                // apply() writes to disk asynchronously and returns at once.
                editor.apply();
            }

            Log.d(OnboardingActivity.TAG, "finishOnboarding: SUCCESS - Onboarding completed and saved");

            final Intent intent = new Intent(this, RouterActivity.class);
            // CLEAR_TASK takes effect only together with NEW_TASK, removing this activity and
            // anything beneath it from the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
            this.finish();
        } catch (Exception e) {
            Log.e(OnboardingActivity.TAG, "finishOnboarding: ERROR saving onboarding completion", e);
            e.printStackTrace();
            this.finish();
        }
    }
}
