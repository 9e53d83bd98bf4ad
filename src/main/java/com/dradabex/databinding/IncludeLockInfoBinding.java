/*
 * Wraps the views of the include_lock_info layout in final typed fields so callers can reach them
 * without their own id lookups. Both inflate overloads build the layout and pass its root to bind,
 * and a caller that already holds an inflated view calls bind directly. bind finds every required
 * child by id and only then calls the private constructor. An instance therefore exists only when
 * all nine children were found, and its references never change afterwards.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.dradabex.ui.custom.widget.auto.AutoExecuteButton;
import com.google.android.material.button.MaterialButton;

public final class IncludeLockInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given view to ConstraintLayout, so a layout with
   * another root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoExecuteButton buttonLockscreenAutoLogin;

  @NonNull
  public final MaterialButton buttonLockscreenCancel;

  @NonNull
  public final MaterialButton buttonLockscreenDevice;

  @NonNull
  public final MaterialButton buttonLockscreenKeycode;

  @NonNull
  public final MaterialButton buttonLockscreenLogin;

  @NonNull
  public final ImageView imageKeycodeIcon;

  @NonNull
  public final LinearLayout linearKeycodeInfo;

  @NonNull
  public final RecyclerView recyclerUsers;

  @NonNull
  public final TextView textKeycodeInfo;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private IncludeLockInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoExecuteButton buttonLockscreenAutoLogin,
      @NonNull MaterialButton buttonLockscreenCancel,
      @NonNull MaterialButton buttonLockscreenDevice,
      @NonNull MaterialButton buttonLockscreenKeycode,
      @NonNull MaterialButton buttonLockscreenLogin, @NonNull ImageView imageKeycodeIcon,
      @NonNull LinearLayout linearKeycodeInfo, @NonNull RecyclerView recyclerUsers,
      @NonNull TextView textKeycodeInfo) {
    this.rootView = rootView;
    this.buttonLockscreenAutoLogin = buttonLockscreenAutoLogin;
    this.buttonLockscreenCancel = buttonLockscreenCancel;
    this.buttonLockscreenDevice = buttonLockscreenDevice;
    this.buttonLockscreenKeycode = buttonLockscreenKeycode;
    this.buttonLockscreenLogin = buttonLockscreenLogin;
    this.imageKeycodeIcon = imageKeycodeIcon;
    this.linearKeycodeInfo = linearKeycodeInfo;
    this.recyclerUsers = recyclerUsers;
    this.textKeycodeInfo = textKeycodeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the returned view is the layout root rather than the
    // parent; the parent is still passed so the root's layout params are built for it. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.include_lock_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only after the root is already attached
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static IncludeLockInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break anywhere skips the constructor call and falls through to the exception below; only a
    // run in which every lookup succeeds returns from inside the block.
    missingId: {
      id = R.id.button_lockscreen_auto_login;
      AutoExecuteButton buttonLockscreenAutoLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLockscreenAutoLogin == null) {
        break missingId;
      }

      id = R.id.button_lockscreen_cancel;
      MaterialButton buttonLockscreenCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonLockscreenCancel == null) {
        break missingId;
      }

      id = R.id.button_lockscreen_device;
      MaterialButton buttonLockscreenDevice = ViewBindings.findChildViewById(rootView, id);
      if (buttonLockscreenDevice == null) {
        break missingId;
      }

      id = R.id.button_lockscreen_keycode;
      MaterialButton buttonLockscreenKeycode = ViewBindings.findChildViewById(rootView, id);
      if (buttonLockscreenKeycode == null) {
        break missingId;
      }

      id = R.id.button_lockscreen_login;
      MaterialButton buttonLockscreenLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLockscreenLogin == null) {
        break missingId;
      }

      id = R.id.image_keycode_icon;
      ImageView imageKeycodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageKeycodeIcon == null) {
        break missingId;
      }

      id = R.id.linear_keycode_info;
      LinearLayout linearKeycodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearKeycodeInfo == null) {
        break missingId;
      }

      id = R.id.recycler_users;
      RecyclerView recyclerUsers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUsers == null) {
        break missingId;
      }

      id = R.id.text_keycode_info;
      TextView textKeycodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (textKeycodeInfo == null) {
        break missingId;
      }

      // The cast runs after all nine lookups, so a wrong root type shows up only when every child
      // was found.
      return new IncludeLockInfoBinding((ConstraintLayout) rootView, buttonLockscreenAutoLogin,
          buttonLockscreenCancel, buttonLockscreenDevice, buttonLockscreenKeycode,
          buttonLockscreenLogin, imageKeycodeIcon, linearKeycodeInfo, recyclerUsers,
          textKeycodeInfo);
    }
    // For example, if button_lockscreen_cancel is absent, id still holds
    // R.id.button_lockscreen_cancel after the break, and the message ends with that id's full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
