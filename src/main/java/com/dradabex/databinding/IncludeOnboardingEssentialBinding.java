/*
 * Binds the include_onboarding_essential layout to typed final fields: a header, two permission
 * rows, a scroll area, and a title and description. Both inflate methods inflate the layout
 * detached and hand the root to bind. bind looks up all six views in order and throws naming the
 * first absent id; otherwise it builds the immutable binding. bind can also be called directly on
 * an existing tree.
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

public final class IncludeOnboardingEssentialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearOnboardingEssentialHeader;

  @NonNull
  public final LinearLayout permissionLocation;

  @NonNull
  public final LinearLayout permissionPhone;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView txtPermissionsEssentialDesc;

  @NonNull
  public final TextView txtPermissionsEssentialTitle;

  /**
   * Private so callers get instances only from bind, after every view has been found.
   */
  private IncludeOnboardingEssentialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearOnboardingEssentialHeader,
      @NonNull LinearLayout permissionLocation, @NonNull LinearLayout permissionPhone,
      @NonNull ScrollView scrollContent, @NonNull TextView txtPermissionsEssentialDesc,
      @NonNull TextView txtPermissionsEssentialTitle) {
    this.rootView = rootView;
    this.linearOnboardingEssentialHeader = linearOnboardingEssentialHeader;
    this.permissionLocation = permissionLocation;
    this.permissionPhone = permissionPhone;
    this.scrollContent = scrollContent;
    this.txtPermissionsEssentialDesc = txtPermissionsEssentialDesc;
    this.txtPermissionsEssentialTitle = txtPermissionsEssentialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOnboardingEssentialBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree; the caller is responsible for placing getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOnboardingEssentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the new root rather than the parent; the
    // parent still supplies layout parameters, and addView below performs the attachment when
    // requested.
    View root = inflater.inflate(R.layout.include_onboarding_essential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOnboardingEssentialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Falling out of this block through a break means a lookup failed and id names it; the return
    // inside is the only normal exit.
    missingId: {
      id = R.id.linear_onboarding_essential_header;
      LinearLayout linearOnboardingEssentialHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearOnboardingEssentialHeader == null) {
        break missingId;
      }

      id = R.id.permission_location;
      LinearLayout permissionLocation = ViewBindings.findChildViewById(rootView, id);
      if (permissionLocation == null) {
        break missingId;
      }

      id = R.id.permission_phone;
      LinearLayout permissionPhone = ViewBindings.findChildViewById(rootView, id);
      if (permissionPhone == null) {
        break missingId;
      }

      // The scroll_content id is also looked up by the units binding; the search is confined to
      // this root's children, so the two layouts do not interfere.
      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.txt_permissions_essential_desc;
      TextView txtPermissionsEssentialDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionsEssentialDesc == null) {
        break missingId;
      }

      id = R.id.txt_permissions_essential_title;
      TextView txtPermissionsEssentialTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionsEssentialTitle == null) {
        break missingId;
      }

      return new IncludeOnboardingEssentialBinding((ConstraintLayout) rootView,
          linearOnboardingEssentialHeader, permissionLocation, permissionPhone, scrollContent,
          txtPermissionsEssentialDesc, txtPermissionsEssentialTitle);
    }
    // Converts the failing id to its resource name for the message, for example the entry
    // permission_phone if that row is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
