/*
 * Binds the include_onboarding_welcome layout. inflate builds the view tree and hands it to bind,
 * which fetches a ScrollView and two TextViews by id. A returned instance holds all three plus the
 * ConstraintLayout root; if any lookup fails, bind throws instead of returning.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeOnboardingWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollWelcome;

  @NonNull
  public final TextView txtWelcomeSubtitle;

  @NonNull
  public final TextView txtWelcomeTitle;

  /**
   * Only reached from bind, once all three lookups have returned non-null views.
   */
  private IncludeOnboardingWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView scrollWelcome, @NonNull TextView txtWelcomeSubtitle,
      @NonNull TextView txtWelcomeTitle) {
    this.rootView = rootView;
    this.scrollWelcome = scrollWelcome;
    this.txtWelcomeSubtitle = txtWelcomeSubtitle;
    this.txtWelcomeTitle = txtWelcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_onboarding_welcome, parent, false);
    // attachToParent true with a null parent throws at addView; with false, the caller is
    // responsible for adding getRoot() to a hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOnboardingWelcomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    missingId: {
      // Checked in the order scroll, subtitle, title, and only the first absent id is reported:
      // with subtitle and title both missing, the message names txt_welcome_subtitle.
      id = R.id.scroll_welcome;
      ScrollView scrollWelcome = ViewBindings.findChildViewById(rootView, id);
      if (scrollWelcome == null) {
        break missingId;
      }

      id = R.id.txt_welcome_subtitle;
      TextView txtWelcomeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcomeSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_welcome_title;
      TextView txtWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcomeTitle == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new IncludeOnboardingWelcomeBinding((ConstraintLayout) rootView, scrollWelcome,
          txtWelcomeSubtitle, txtWelcomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
