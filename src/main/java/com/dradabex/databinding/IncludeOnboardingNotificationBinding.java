/*
 * Binds the include_onboarding_notification layout to five final view fields plus the root: a
 * header, one permission row, a scroll area, and a title and description. The inflate overloads
 * create the root detached, attach it to a parent only on request, then call bind. bind resolves
 * each view under the root in turn and throws with the resource name of the first one missing.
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

public final class IncludeOnboardingNotificationBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; it is the same object that was passed to bind and
   * cast once there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearOnboardingNotificationHeader;

  @NonNull
  public final LinearLayout permissionNotification;

  @NonNull
  public final ScrollView scrollPermissionsNotification;

  @NonNull
  public final TextView txtPermissionsNotificationDesc;

  @NonNull
  public final TextView txtPermissionsNotificationTitle;

  /**
   * Only bind calls this, after proving every view exists, so all five fields and the root are
   * non-null.
   */
  private IncludeOnboardingNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearOnboardingNotificationHeader,
      @NonNull LinearLayout permissionNotification,
      @NonNull ScrollView scrollPermissionsNotification,
      @NonNull TextView txtPermissionsNotificationDesc,
      @NonNull TextView txtPermissionsNotificationTitle) {
    this.rootView = rootView;
    this.linearOnboardingNotificationHeader = linearOnboardingNotificationHeader;
    this.permissionNotification = permissionNotification;
    this.scrollPermissionsNotification = scrollPermissionsNotification;
    this.txtPermissionsNotificationDesc = txtPermissionsNotificationDesc;
    this.txtPermissionsNotificationTitle = txtPermissionsNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent and no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment false the inflater returns the new root, not the parent, which is what bind
    // must receive; attachment then happens below when asked for.
    View root = inflater.inflate(R.layout.include_onboarding_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOnboardingNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run header first and title last; a break jumps to the throw with id naming the first
    // view not found, so a layout lacking both the row and the title reports
    // permission_notification.
    missingId: {
      id = R.id.linear_onboarding_notification_header;
      LinearLayout linearOnboardingNotificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearOnboardingNotificationHeader == null) {
        break missingId;
      }

      id = R.id.permission_notification;
      LinearLayout permissionNotification = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotification == null) {
        break missingId;
      }

      id = R.id.scroll_permissions_notification;
      ScrollView scrollPermissionsNotification = ViewBindings.findChildViewById(rootView, id);
      if (scrollPermissionsNotification == null) {
        break missingId;
      }

      id = R.id.txt_permissions_notification_desc;
      TextView txtPermissionsNotificationDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionsNotificationDesc == null) {
        break missingId;
      }

      id = R.id.txt_permissions_notification_title;
      TextView txtPermissionsNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionsNotificationTitle == null) {
        break missingId;
      }

      return new IncludeOnboardingNotificationBinding((ConstraintLayout) rootView,
          linearOnboardingNotificationHeader, permissionNotification, scrollPermissionsNotification,
          txtPermissionsNotificationDesc, txtPermissionsNotificationTitle);
    }
    // getResourceName maps the id back to its package:type/entry name for the message; the
    // NullPointerException built here signals a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
