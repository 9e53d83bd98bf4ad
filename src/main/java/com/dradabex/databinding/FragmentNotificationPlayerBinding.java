/*
 * Binds the fragment_notification_player layout: a ConstraintLayout root, a MaterialButton, a
 * FrameLayout container, a nested IncludeMediaPlayerBinding for an included layout, and a
 * LinearLayout with two text views, which the names place under notification permission. Both
 * inflate overloads inflate the layout detached and pass its root to bind. bind resolves the six
 * child ids in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Every field is final, so a binding always refers to the
 * views that were present when it was bound.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentNotificationPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNotificationEnable;

  /**
   * The same object as rootView. bind obtains it by casting the root, not by looking up an id.
   */
  @NonNull
  public final ConstraintLayout constraintNotificationPlayer;

  @NonNull
  public final FrameLayout frameNotificationPlayerContainer;

  /**
   * A nested binding over the included layout. Its child views are resolved by
   * IncludeMediaPlayerBinding.bind, not here.
   */
  @NonNull
  public final IncludeMediaPlayerBinding includeMediaPlayer;

  /**
   * The prompt container and its two text views each have their own required id. Every one of them
   * must exist, or bind fails.
   */
  @NonNull
  public final LinearLayout linearNotificationPermissionPrompt;

  @NonNull
  public final TextView textNotificationPermissionDesc;

  @NonNull
  public final TextView textNotificationPermissionTitle;

  private FragmentNotificationPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNotificationEnable,
      @NonNull ConstraintLayout constraintNotificationPlayer,
      @NonNull FrameLayout frameNotificationPlayerContainer,
      @NonNull IncludeMediaPlayerBinding includeMediaPlayer,
      @NonNull LinearLayout linearNotificationPermissionPrompt,
      @NonNull TextView textNotificationPermissionDesc,
      @NonNull TextView textNotificationPermissionTitle) {
    this.rootView = rootView;
    this.btnNotificationEnable = btnNotificationEnable;
    this.constraintNotificationPlayer = constraintNotificationPlayer;
    this.frameNotificationPlayerContainer = frameNotificationPlayerContainer;
    this.includeMediaPlayer = includeMediaPlayer;
    this.linearNotificationPermissionPrompt = linearNotificationPermissionPrompt;
    this.textNotificationPermissionDesc = textNotificationPermissionDesc;
    this.textNotificationPermissionTitle = textNotificationPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for it, while attachToRoot false keeps the
    // returned view as the layout root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_notification_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The button is looked up before the root is cast. A missing btn_notification_enable is
      // therefore reported even when the root has the wrong type.
      id = R.id.btn_notification_enable;
      MaterialButton btnNotificationEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationEnable == null) {
        break missingId;
      }

      // Runs only once the button was found. If the root is not a ConstraintLayout, this throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout constraintNotificationPlayer = (ConstraintLayout) rootView;

      id = R.id.frame_notification_player_container;
      FrameLayout frameNotificationPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameNotificationPlayerContainer == null) {
        break missingId;
      }

      id = R.id.include_media_player;
      // Kept as a plain View, because only the included root is needed to build the nested
      // binding.
      View includeMediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (includeMediaPlayer == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates out, and the remaining lookups never run.
      IncludeMediaPlayerBinding binding_includeMediaPlayer = IncludeMediaPlayerBinding.bind(includeMediaPlayer);

      id = R.id.linear_notification_permission_prompt;
      LinearLayout linearNotificationPermissionPrompt = ViewBindings.findChildViewById(rootView, id);
      if (linearNotificationPermissionPrompt == null) {
        break missingId;
      }

      id = R.id.text_notification_permission_desc;
      TextView textNotificationPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationPermissionDesc == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all six child views were found.
      id = R.id.text_notification_permission_title;
      TextView textNotificationPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationPermissionTitle == null) {
        break missingId;
      }

      return new FragmentNotificationPlayerBinding((ConstraintLayout) rootView,
          btnNotificationEnable, constraintNotificationPlayer, frameNotificationPlayerContainer,
          binding_includeMediaPlayer, linearNotificationPermissionPrompt,
          textNotificationPermissionDesc, textNotificationPermissionTitle);
    }
    // id still holds the lookup that failed. For example, if only
    // text_notification_permission_desc is absent, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
