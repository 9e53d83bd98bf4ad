/*
 * Binds the include_onboarding_finish layout, a ConstraintLayout root holding a title and a
 * message text, to two final TextView fields. inflate feeds the root to bind, which fails with the
 * missing view's resource name if either text is absent.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeOnboardingFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtFinishMessage;

  @NonNull
  public final TextView txtFinishTitle;

  private IncludeOnboardingFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtFinishMessage, @NonNull TextView txtFinishTitle) {
    this.rootView = rootView;
    this.txtFinishMessage = txtFinishMessage;
    this.txtFinishTitle = txtFinishTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOnboardingFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOnboardingFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so inflate returns the root itself; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_onboarding_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOnboardingFinishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The message is checked before the title, so if both are missing the error names
    // txt_finish_message.
    missingId: {
      id = R.id.txt_finish_message;
      TextView txtFinishMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishMessage == null) {
        break missingId;
      }

      id = R.id.txt_finish_title;
      TextView txtFinishTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the tree handed to bind.
      return new IncludeOnboardingFinishBinding((ConstraintLayout) rootView, txtFinishMessage,
          txtFinishTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
