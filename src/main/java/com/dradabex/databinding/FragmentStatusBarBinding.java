/*
 * Binds the fragment_status_bar layout, whose root is an AccessibilityConstraint, to typed fields.
 * inflate builds the tree and passes it to bind, which looks up each child by id. Seven children
 * are required and stop binding with a NullPointerException when absent. The remaining lookups are
 * stored as null if missing. Callers therefore get a holder whose @NonNull fields are set, while
 * each @Nullable field has to be null-checked before use.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.dradabex.ui.custom.guester.AccessibilityConstraint;

public final class FragmentStatusBarBinding implements ViewBinding {
  /**
   * Same instance as constraintStatusBar, because bind passes the cast root for both. getRoot
   * returns it.
   */
  @NonNull
  private final AccessibilityConstraint rootView;

  @NonNull
  public final AccessibilityConstraint constraintStatusBar;

  @Nullable
  public final ConstraintLayout constraintToolbarSettings;

  @Nullable
  public final View dragHandle;

  @Nullable
  public final FrameLayout frameAlertsCount;

  @Nullable
  public final FrameLayout frameFab;

  @Nullable
  public final FrameLayout frameFabContent;

  @Nullable
  public final FrameLayout frameFabOption;

  @Nullable
  public final FrameLayout frameMenu;

  /**
   * One of the seven required children. bind fails rather than leave this field null.
   */
  @NonNull
  public final FrameLayout frameStatusAccountColor;

  @Nullable
  public final FrameLayout frameStatusBarAccount;

  @Nullable
  public final FrameLayout frameStatusBarGuideAction;

  @Nullable
  public final FrameLayout frameStatusBarGuideNested;

  @NonNull
  public final FrameLayout frameStatusBarOverlay;

  @Nullable
  public final FrameLayout frameStatusProfile;

  @Nullable
  public final LinearLayout groupIdentity;

  @Nullable
  public final LinearLayout groupStatus;

  @NonNull
  public final ImageView imageAccountPhotoStatus;

  @Nullable
  public final ImageView imageAlertsCount;

  @Nullable
  public final ImageView imageMenuToggle;

  @Nullable
  public final ImageView imageViewFab;

  @Nullable
  public final ImageView imageViewFabOption;

  @Nullable
  public final ImageView imageViewMenu;

  @NonNull
  public final ImageView imageViewStatusBluetooth;

  @NonNull
  public final ImageView imageViewStatusOptional;

  @NonNull
  public final ImageView imageViewStatusWifi;

  @Nullable
  public final LinearLayout linearStatusBarInfo;

  @Nullable
  public final TextView textAlertsCount;

  @Nullable
  public final TextView textMenu;

  @NonNull
  public final TextView time;

  /**
   * All arguments are positional, and many share a type such as FrameLayout or ImageView. Two
   * swapped arguments of the same type would still compile, so the order must match the call in
   * bind exactly.
   */
  private FragmentStatusBarBinding(@NonNull AccessibilityConstraint rootView,
      @NonNull AccessibilityConstraint constraintStatusBar,
      @Nullable ConstraintLayout constraintToolbarSettings, @Nullable View dragHandle,
      @Nullable FrameLayout frameAlertsCount, @Nullable FrameLayout frameFab,
      @Nullable FrameLayout frameFabContent, @Nullable FrameLayout frameFabOption,
      @Nullable FrameLayout frameMenu, @NonNull FrameLayout frameStatusAccountColor,
      @Nullable FrameLayout frameStatusBarAccount, @Nullable FrameLayout frameStatusBarGuideAction,
      @Nullable FrameLayout frameStatusBarGuideNested, @NonNull FrameLayout frameStatusBarOverlay,
      @Nullable FrameLayout frameStatusProfile, @Nullable LinearLayout groupIdentity,
      @Nullable LinearLayout groupStatus, @NonNull ImageView imageAccountPhotoStatus,
      @Nullable ImageView imageAlertsCount, @Nullable ImageView imageMenuToggle,
      @Nullable ImageView imageViewFab, @Nullable ImageView imageViewFabOption,
      @Nullable ImageView imageViewMenu, @NonNull ImageView imageViewStatusBluetooth,
      @NonNull ImageView imageViewStatusOptional, @NonNull ImageView imageViewStatusWifi,
      @Nullable LinearLayout linearStatusBarInfo, @Nullable TextView textAlertsCount,
      @Nullable TextView textMenu, @NonNull TextView time) {
    this.rootView = rootView;
    this.constraintStatusBar = constraintStatusBar;
    this.constraintToolbarSettings = constraintToolbarSettings;
    this.dragHandle = dragHandle;
    this.frameAlertsCount = frameAlertsCount;
    this.frameFab = frameFab;
    this.frameFabContent = frameFabContent;
    this.frameFabOption = frameFabOption;
    this.frameMenu = frameMenu;
    this.frameStatusAccountColor = frameStatusAccountColor;
    this.frameStatusBarAccount = frameStatusBarAccount;
    this.frameStatusBarGuideAction = frameStatusBarGuideAction;
    this.frameStatusBarGuideNested = frameStatusBarGuideNested;
    this.frameStatusBarOverlay = frameStatusBarOverlay;
    this.frameStatusProfile = frameStatusProfile;
    this.groupIdentity = groupIdentity;
    this.groupStatus = groupStatus;
    this.imageAccountPhotoStatus = imageAccountPhotoStatus;
    this.imageAlertsCount = imageAlertsCount;
    this.imageMenuToggle = imageMenuToggle;
    this.imageViewFab = imageViewFab;
    this.imageViewFabOption = imageViewFabOption;
    this.imageViewMenu = imageViewMenu;
    this.imageViewStatusBluetooth = imageViewStatusBluetooth;
    this.imageViewStatusOptional = imageViewStatusOptional;
    this.imageViewStatusWifi = imageViewStatusWifi;
    this.linearStatusBarInfo = linearStatusBarInfo;
    this.textAlertsCount = textAlertsCount;
    this.textMenu = textMenu;
    this.time = time;
  }

  @Override
  @NonNull
  public AccessibilityConstraint getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent without attaching it.
    // attachToParent true calls addView on parent, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusBarBinding bind(@NonNull View rootView) {
    // Only some views are required; the others may be absent in a layout variant and stay null.
    int id;
    // id is assigned only before required lookups. When a break reaches the throw below, id
    // therefore always holds the id of the required view that was just found missing.
    missingId: {
      // The root itself is not looked up, only cast. A root of another type fails here with
      // ClassCastException before any child lookup.
      AccessibilityConstraint constraintStatusBar = (AccessibilityConstraint) rootView;

      // Optional lookups pass their id literal directly and skip the null check. This leaves id
      // untouched, which does not matter because a break only follows a required check. To make
      // one of these required, assign id first and add the break.
      ConstraintLayout constraintToolbarSettings = ViewBindings.findChildViewById(rootView,
          R.id.constraint_toolbar_settings);

      View dragHandle = ViewBindings.findChildViewById(rootView, R.id.drag_handle);

      FrameLayout frameAlertsCount = ViewBindings.findChildViewById(rootView, R.id.frame_alerts_count);

      FrameLayout frameFab = ViewBindings.findChildViewById(rootView, R.id.frame_fab);

      FrameLayout frameFabContent = ViewBindings.findChildViewById(rootView, R.id.frame_fab_content);

      FrameLayout frameFabOption = ViewBindings.findChildViewById(rootView, R.id.frame_fab_option);

      FrameLayout frameMenu = ViewBindings.findChildViewById(rootView, R.id.frame_menu);

      // Required checks run in this order: account color, overlay, account photo, bluetooth,
      // optional, wifi, time. If overlay and time are both missing, the error names overlay,
      // because the first failure exits the block.
      id = R.id.frame_status_account_color;
      FrameLayout frameStatusAccountColor = ViewBindings.findChildViewById(rootView, id);
      if (frameStatusAccountColor == null) {
        break missingId;
      }

      FrameLayout frameStatusBarAccount = ViewBindings.findChildViewById(rootView,
          R.id.frame_status_bar_account);

      FrameLayout frameStatusBarGuideAction = ViewBindings.findChildViewById(rootView,
          R.id.frame_status_bar_guide_action);

      FrameLayout frameStatusBarGuideNested = ViewBindings.findChildViewById(rootView,
          R.id.frame_status_bar_guide_nested);

      // Required: a missing overlay ends binding here, and the later lookups are not done.
      id = R.id.frame_status_bar_overlay;
      FrameLayout frameStatusBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (frameStatusBarOverlay == null) {
        break missingId;
      }

      FrameLayout frameStatusProfile = ViewBindings.findChildViewById(rootView,
          R.id.frame_status_profile);

      LinearLayout groupIdentity = ViewBindings.findChildViewById(rootView, R.id.group_identity);

      LinearLayout groupStatus = ViewBindings.findChildViewById(rootView, R.id.group_status);

      // Required: a missing account photo ends binding here.
      id = R.id.image_account_photo_status;
      ImageView imageAccountPhotoStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageAccountPhotoStatus == null) {
        break missingId;
      }

      ImageView imageAlertsCount = ViewBindings.findChildViewById(rootView, R.id.image_alerts_count);

      ImageView imageMenuToggle = ViewBindings.findChildViewById(rootView, R.id.image_menu_toggle);

      ImageView imageViewFab = ViewBindings.findChildViewById(rootView, R.id.image_view_fab);

      ImageView imageViewFabOption = ViewBindings.findChildViewById(rootView,
          R.id.image_view_fab_option);

      ImageView imageViewMenu = ViewBindings.findChildViewById(rootView, R.id.image_view_menu);

      // Bluetooth, optional and wifi are three consecutive required checks, each reassigning id
      // before its lookup.
      id = R.id.image_view_status_bluetooth;
      ImageView imageViewStatusBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatusBluetooth == null) {
        break missingId;
      }

      id = R.id.image_view_status_optional;
      ImageView imageViewStatusOptional = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatusOptional == null) {
        break missingId;
      }

      id = R.id.image_view_status_wifi;
      ImageView imageViewStatusWifi = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatusWifi == null) {
        break missingId;
      }

      LinearLayout linearStatusBarInfo = ViewBindings.findChildViewById(rootView,
          R.id.linear_status_bar_info);

      TextView textAlertsCount = ViewBindings.findChildViewById(rootView, R.id.text_alerts_count);

      TextView textMenu = ViewBindings.findChildViewById(rootView, R.id.text_menu);

      // Last required check. Only if this passes is the holder built.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // rootView is cast again rather than reusing constraintStatusBar. Both refer to the same
      // object.
      return new FragmentStatusBarBinding((AccessibilityConstraint) rootView, constraintStatusBar,
          constraintToolbarSettings, dragHandle, frameAlertsCount, frameFab, frameFabContent,
          frameFabOption, frameMenu, frameStatusAccountColor, frameStatusBarAccount,
          frameStatusBarGuideAction, frameStatusBarGuideNested, frameStatusBarOverlay,
          frameStatusProfile, groupIdentity, groupStatus, imageAccountPhotoStatus, imageAlertsCount,
          imageMenuToggle, imageViewFab, imageViewFabOption, imageViewMenu, imageViewStatusBluetooth,
          imageViewStatusOptional, imageViewStatusWifi, linearStatusBarInfo, textAlertsCount,
          textMenu, time);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
