/*
 * Binds the include_onboarding_media layout to final typed fields: a header, three permission
 * rows, a scroll area named scroll_permissions, and a title and description. inflate produces a
 * detached root, optionally adds it to the given parent, and passes it to bind. bind resolves all
 * seven views in a fixed order and either builds the binding or throws NullPointerException naming
 * the first id it could not find.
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

public final class IncludeOnboardingMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are assigned once in the constructor from views bind has verified, so none of them is
   * ever null after construction.
   */
  @NonNull
  public final LinearLayout linearOnboardingMediaHeader;

  @NonNull
  public final LinearLayout permissionCalendar;

  @NonNull
  public final LinearLayout permissionMedia;

  @NonNull
  public final LinearLayout permissionMicrophone;

  @NonNull
  public final ScrollView scrollPermissions;

  @NonNull
  public final TextView txtPermissionsMediaDesc;

  @NonNull
  public final TextView txtPermissionsMediaTitle;

  /**
   * Private; bind is the single place that creates instances, which keeps the non-null guarantee
   * on every argument.
   */
  private IncludeOnboardingMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearOnboardingMediaHeader,
      @NonNull LinearLayout permissionCalendar, @NonNull LinearLayout permissionMedia,
      @NonNull LinearLayout permissionMicrophone, @NonNull ScrollView scrollPermissions,
      @NonNull TextView txtPermissionsMediaDesc, @NonNull TextView txtPermissionsMediaTitle) {
    this.rootView = rootView;
    this.linearOnboardingMediaHeader = linearOnboardingMediaHeader;
    this.permissionCalendar = permissionCalendar;
    this.permissionMedia = permissionMedia;
    this.permissionMicrophone = permissionMicrophone;
    this.scrollPermissions = scrollPermissions;
    this.txtPermissionsMediaDesc = txtPermissionsMediaDesc;
    this.txtPermissionsMediaTitle = txtPermissionsMediaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOnboardingMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so no container layout
    // parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOnboardingMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attachment so the returned view is the layout root that bind expects;
    // the optional parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.include_onboarding_media, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOnboardingMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that lookup's resource id; for example, if
    // only permission_media is absent, the header and calendar lookups succeed and the thrown
    // message names permission_media.
    missingId: {
      id = R.id.linear_onboarding_media_header;
      LinearLayout linearOnboardingMediaHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearOnboardingMediaHeader == null) {
        break missingId;
      }

      id = R.id.permission_calendar;
      LinearLayout permissionCalendar = ViewBindings.findChildViewById(rootView, id);
      if (permissionCalendar == null) {
        break missingId;
      }

      id = R.id.permission_media;
      LinearLayout permissionMedia = ViewBindings.findChildViewById(rootView, id);
      if (permissionMedia == null) {
        break missingId;
      }

      id = R.id.permission_microphone;
      LinearLayout permissionMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (permissionMicrophone == null) {
        break missingId;
      }

      id = R.id.scroll_permissions;
      ScrollView scrollPermissions = ViewBindings.findChildViewById(rootView, id);
      if (scrollPermissions == null) {
        break missingId;
      }

      id = R.id.txt_permissions_media_desc;
      TextView txtPermissionsMediaDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionsMediaDesc == null) {
        break missingId;
      }

      id = R.id.txt_permissions_media_title;
      TextView txtPermissionsMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionsMediaTitle == null) {
        break missingId;
      }

      return new IncludeOnboardingMediaBinding((ConstraintLayout) rootView,
          linearOnboardingMediaHeader, permissionCalendar, permissionMedia, permissionMicrophone,
          scrollPermissions, txtPermissionsMediaDesc, txtPermissionsMediaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
