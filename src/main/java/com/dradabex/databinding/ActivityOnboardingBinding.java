/*
 * Binds the onboarding layout's buttons, language spinner, illustration, split guideline and a row
 * of step-indicator views into one immutable object. Both inflate overloads inflate without
 * attaching and pass the root to bind, and bind can also be called on a root inflated elsewhere.
 * bind searches the root's children by ID and requires every view except the sixth step indicator.
 * It throws a NullPointerException naming the first required ID it cannot find. The root is kept
 * twice: as rootView for getRoot and as rootLayout.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityOnboardingBinding implements ViewBinding {
  /**
   * Identical to rootLayout. bind casts the same root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPrimaryAction;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final Guideline guidelineSplit;

  @NonNull
  public final ImageView imgOnboardingIllustration;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final FrameLayout onboardingContainer;

  @NonNull
  public final LinearLayout progressContainer;

  /**
   * progressStep1 through progressStep5 are required, so any layout bound here must define at
   * least these five step views. Only the sixth may be missing.
   */
  @NonNull
  public final View progressStep1;

  @NonNull
  public final View progressStep2;

  @NonNull
  public final View progressStep3;

  @NonNull
  public final View progressStep4;

  @NonNull
  public final View progressStep5;

  /**
   * Null when the inflated layout has no progress_step_6, so callers must check it before use.
   */
  @Nullable
  public final View progressStep6;

  /**
   * Taken from the root itself rather than looked up by ID, so it is never missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPrimaryAction, @NonNull MaterialButton btnSkip,
      @NonNull LinearLayout buttonContainer, @NonNull ConstraintLayout contentContainer,
      @NonNull Guideline guidelineSplit, @NonNull ImageView imgOnboardingIllustration,
      @NonNull Spinner languageSpinner, @NonNull FrameLayout onboardingContainer,
      @NonNull LinearLayout progressContainer, @NonNull View progressStep1,
      @NonNull View progressStep2, @NonNull View progressStep3, @NonNull View progressStep4,
      @NonNull View progressStep5, @Nullable View progressStep6,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.btnPrimaryAction = btnPrimaryAction;
    this.btnSkip = btnSkip;
    this.buttonContainer = buttonContainer;
    this.contentContainer = contentContainer;
    this.guidelineSplit = guidelineSplit;
    this.imgOnboardingIllustration = imgOnboardingIllustration;
    this.languageSpinner = languageSpinner;
    this.onboardingContainer = onboardingContainer;
    this.progressContainer = progressContainer;
    this.progressStep1 = progressStep1;
    this.progressStep2 = progressStep2;
    this.progressStep3 = progressStep3;
    this.progressStep4 = progressStep4;
    this.progressStep5 = progressStep5;
    this.progressStep6 = progressStep6;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and its XML layout parameters are not
    // applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so inflate returns this layout's root rather than the parent,
    // and that root is what bind receives. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, and a break leaves it at the failed ID. The label skips
    // the return, so control reaches the throw below.
    missingId: {
      id = R.id.btn_primary_action;
      MaterialButton btnPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimaryAction == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The Guideline is looked up like any other child and is required, so a layout without
      // guideline_split cannot be bound.
      id = R.id.guideline_split;
      Guideline guidelineSplit = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSplit == null) {
        break missingId;
      }

      id = R.id.img_onboarding_illustration;
      ImageView imgOnboardingIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imgOnboardingIllustration == null) {
        break missingId;
      }

      id = R.id.language_spinner;
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.onboarding_container;
      FrameLayout onboardingContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingContainer == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_step_1;
      View progressStep1 = ViewBindings.findChildViewById(rootView, id);
      if (progressStep1 == null) {
        break missingId;
      }

      id = R.id.progress_step_2;
      View progressStep2 = ViewBindings.findChildViewById(rootView, id);
      if (progressStep2 == null) {
        break missingId;
      }

      id = R.id.progress_step_3;
      View progressStep3 = ViewBindings.findChildViewById(rootView, id);
      if (progressStep3 == null) {
        break missingId;
      }

      id = R.id.progress_step_4;
      View progressStep4 = ViewBindings.findChildViewById(rootView, id);
      if (progressStep4 == null) {
        break missingId;
      }

      id = R.id.progress_step_5;
      View progressStep5 = ViewBindings.findChildViewById(rootView, id);
      if (progressStep5 == null) {
        break missingId;
      }

      // The only unchecked lookup. progressStep6 passes to the constructor as null when absent,
      // and id is not read again on the success path.
      id = R.id.progress_step_6;
      View progressStep6 = ViewBindings.findChildViewById(rootView, id);

      // This cast and the one in the return run only after every required lookup succeeds. A wrong
      // root type therefore shows up as ClassCastException only when all required views are
      // present.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityOnboardingBinding((ConstraintLayout) rootView, btnPrimaryAction, btnSkip,
          buttonContainer, contentContainer, guidelineSplit, imgOnboardingIllustration,
          languageSpinner, onboardingContainer, progressContainer, progressStep1, progressStep2,
          progressStep3, progressStep4, progressStep5, progressStep6, rootLayout);
    }
    // Example: with btn_primary_action present but btn_skip missing, id equals R.id.btn_skip and
    // the message ends in id/btn_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
