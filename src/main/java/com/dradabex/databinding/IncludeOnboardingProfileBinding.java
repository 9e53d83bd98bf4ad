/*
 * Binds the include_onboarding_profile layout, whose ConstraintLayout root holds a MaterialButton,
 * a LinearLayout, a ScrollView and two TextViews, each exposed as a final field. Both inflate
 * overloads lead into bind. bind looks up each child by id and either returns a binding with all
 * five set or throws a NullPointerException naming the first id it could not find.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

public final class IncludeOnboardingProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonGoogleSignIn;

  @NonNull
  public final LinearLayout linearOnboardingProfileHeader;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView txtProfileSetupDesc;

  @NonNull
  public final TextView txtProfileSetupTitle;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup has
   * succeeded.
   */
  private IncludeOnboardingProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonGoogleSignIn,
      @NonNull LinearLayout linearOnboardingProfileHeader, @NonNull ScrollView scrollContent,
      @NonNull TextView txtProfileSetupDesc, @NonNull TextView txtProfileSetupTitle) {
    this.rootView = rootView;
    this.buttonGoogleSignIn = buttonGoogleSignIn;
    this.linearOnboardingProfileHeader = linearOnboardingProfileHeader;
    this.scrollContent = scrollContent;
    this.txtProfileSetupDesc = txtProfileSetupDesc;
    this.txtProfileSetupTitle = txtProfileSetupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOnboardingProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the caller must place getRoot() in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOnboardingProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only lets the inflater build the root's layout params; adding the root
    // to it is a separate step below.
    View root = inflater.inflate(R.layout.include_onboarding_profile, parent, false);
    // Attaching needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOnboardingProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: with scroll_content and
      // txt_profile_setup_title both absent, the error names scroll_content.
      id = R.id.button_google_sign_in;
      MaterialButton buttonGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogleSignIn == null) {
        break missingId;
      }

      id = R.id.linear_onboarding_profile_header;
      LinearLayout linearOnboardingProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearOnboardingProfileHeader == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.txt_profile_setup_desc;
      TextView txtProfileSetupDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileSetupDesc == null) {
        break missingId;
      }

      id = R.id.txt_profile_setup_title;
      TextView txtProfileSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileSetupTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other view type fails this cast with a
      // ClassCastException even when all five children were found.
      return new IncludeOnboardingProfileBinding((ConstraintLayout) rootView, buttonGoogleSignIn,
          linearOnboardingProfileHeader, scrollContent, txtProfileSetupDesc, txtProfileSetupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
