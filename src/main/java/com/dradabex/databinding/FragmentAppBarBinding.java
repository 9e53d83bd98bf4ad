/*
 * Wraps the fragment_app_bar layout: a ConstraintLayout root with twelve required children, namely
 * three frames, six image views and three text views. Both inflate methods end in bind, which
 * looks the children up in field order: frames, then the icon images, then the accent images, then
 * the texts. Only when all twelve are found does it build the binding through the private
 * constructor. Otherwise it throws with the name of the first missing ID, so callers never receive
 * a binding with an absent view.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentAppBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root into both fields.
   */
  @NonNull
  public final ConstraintLayout constrainAppsBar;

  @NonNull
  public final FrameLayout frameAppsAll;

  @NonNull
  public final FrameLayout frameAppsBasic;

  @NonNull
  public final FrameLayout frameAppsLatest;

  @NonNull
  public final ImageView iconAppsAll;

  @NonNull
  public final ImageView iconAppsCommon;

  @NonNull
  public final ImageView iconAppsLatest;

  @NonNull
  public final ImageView imgViewAppsAllAccent;

  @NonNull
  public final ImageView imgViewAppsCommonAccent;

  @NonNull
  public final ImageView imgViewAppsLatestAccent;

  @NonNull
  public final TextView textAppsAll;

  @NonNull
  public final TextView textAppsCommon;

  @NonNull
  public final TextView textAppsLatest;

  /**
   * The constructor is private, so bind is the only path that creates an instance. The arguments
   * arrive already checked for presence.
   */
  private FragmentAppBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainAppsBar, @NonNull FrameLayout frameAppsAll,
      @NonNull FrameLayout frameAppsBasic, @NonNull FrameLayout frameAppsLatest,
      @NonNull ImageView iconAppsAll, @NonNull ImageView iconAppsCommon,
      @NonNull ImageView iconAppsLatest, @NonNull ImageView imgViewAppsAllAccent,
      @NonNull ImageView imgViewAppsCommonAccent, @NonNull ImageView imgViewAppsLatestAccent,
      @NonNull TextView textAppsAll, @NonNull TextView textAppsCommon,
      @NonNull TextView textAppsLatest) {
    this.rootView = rootView;
    this.constrainAppsBar = constrainAppsBar;
    this.frameAppsAll = frameAppsAll;
    this.frameAppsBasic = frameAppsBasic;
    this.frameAppsLatest = frameAppsLatest;
    this.iconAppsAll = iconAppsAll;
    this.iconAppsCommon = iconAppsCommon;
    this.iconAppsLatest = iconAppsLatest;
    this.imgViewAppsAllAccent = imgViewAppsAllAccent;
    this.imgViewAppsCommonAccent = imgViewAppsCommonAccent;
    this.imgViewAppsLatestAccent = imgViewAppsLatestAccent;
    this.textAppsAll = textAppsAll;
    this.textAppsCommon = textAppsCommon;
    this.textAppsLatest = textAppsLatest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; attaching happens below
    // only on request. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before searching, so a break leaves id naming the lookup that
    // failed. Later lookups are skipped at that point.
    missingId: {
      ConstraintLayout constrainAppsBar = (ConstraintLayout) rootView;

      id = R.id.frame_apps_all;
      FrameLayout frameAppsAll = ViewBindings.findChildViewById(rootView, id);
      if (frameAppsAll == null) {
        break missingId;
      }

      id = R.id.frame_apps_basic;
      FrameLayout frameAppsBasic = ViewBindings.findChildViewById(rootView, id);
      if (frameAppsBasic == null) {
        break missingId;
      }

      id = R.id.frame_apps_latest;
      FrameLayout frameAppsLatest = ViewBindings.findChildViewById(rootView, id);
      if (frameAppsLatest == null) {
        break missingId;
      }

      // The six ImageView lookups run icons first, then accent images. When several views are
      // absent, this order decides which ID is reported; for example, a missing icon_apps_latest
      // is named before a missing img_view_apps_all_accent.
      id = R.id.icon_apps_all;
      ImageView iconAppsAll = ViewBindings.findChildViewById(rootView, id);
      if (iconAppsAll == null) {
        break missingId;
      }

      id = R.id.icon_apps_common;
      ImageView iconAppsCommon = ViewBindings.findChildViewById(rootView, id);
      if (iconAppsCommon == null) {
        break missingId;
      }

      id = R.id.icon_apps_latest;
      ImageView iconAppsLatest = ViewBindings.findChildViewById(rootView, id);
      if (iconAppsLatest == null) {
        break missingId;
      }

      id = R.id.img_view_apps_all_accent;
      ImageView imgViewAppsAllAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewAppsAllAccent == null) {
        break missingId;
      }

      id = R.id.img_view_apps_common_accent;
      ImageView imgViewAppsCommonAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewAppsCommonAccent == null) {
        break missingId;
      }

      id = R.id.img_view_apps_latest_accent;
      ImageView imgViewAppsLatestAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewAppsLatestAccent == null) {
        break missingId;
      }

      // The TextView lookups come last, so a missing text view is reported only if every frame and
      // image was found.
      id = R.id.text_apps_all;
      TextView textAppsAll = ViewBindings.findChildViewById(rootView, id);
      if (textAppsAll == null) {
        break missingId;
      }

      id = R.id.text_apps_common;
      TextView textAppsCommon = ViewBindings.findChildViewById(rootView, id);
      if (textAppsCommon == null) {
        break missingId;
      }

      id = R.id.text_apps_latest;
      TextView textAppsLatest = ViewBindings.findChildViewById(rootView, id);
      if (textAppsLatest == null) {
        break missingId;
      }

      // rootView and constrainAppsBar receive the same cast root, so getRoot() and
      // constrainAppsBar are the same view.
      return new FragmentAppBarBinding((ConstraintLayout) rootView, constrainAppsBar, frameAppsAll,
          frameAppsBasic, frameAppsLatest, iconAppsAll, iconAppsCommon, iconAppsLatest,
          imgViewAppsAllAccent, imgViewAppsCommonAccent, imgViewAppsLatestAccent, textAppsAll,
          textAppsCommon, textAppsLatest);
    }
    // This is reached only by a break. getResourceName turns the failed int ID into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
