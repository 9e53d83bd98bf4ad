/*
 * Gives typed access to the seven named views of the include_dialog_user layout, whose root is a
 * LinearLayout. Either inflate overload builds the tree and passes its root to bind. bind can also
 * take a tree inflated elsewhere. bind finds every required child by id before it calls the
 * private constructor, so a binding either has all fields set or is not created at all.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeDialogUserBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it is given, so
   * that view must itself be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameAccountColorOption;

  @NonNull
  public final FrameLayout frameAccountOption;

  @NonNull
  public final ImageView imageAccountPhotoDialog;

  @NonNull
  public final ImageView imageViewOptionAccount;

  @NonNull
  public final LinearLayout optionAccountLogout;

  @NonNull
  public final LinearLayout optionMyAccount;

  @NonNull
  public final TextView textAccountOptionName;

  private IncludeDialogUserBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameAccountColorOption, @NonNull FrameLayout frameAccountOption,
      @NonNull ImageView imageAccountPhotoDialog, @NonNull ImageView imageViewOptionAccount,
      @NonNull LinearLayout optionAccountLogout, @NonNull LinearLayout optionMyAccount,
      @NonNull TextView textAccountOptionName) {
    this.rootView = rootView;
    this.frameAccountColorOption = frameAccountColorOption;
    this.frameAccountOption = frameAccountOption;
    this.imageAccountPhotoDialog = imageAccountPhotoDialog;
    this.imageViewOptionAccount = imageViewOptionAccount;
    this.optionAccountLogout = optionAccountLogout;
    this.optionMyAccount = optionMyAccount;
    this.textAccountOptionName = textAccountOptionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it, while attaching is
    // left to the next step. When attachToParent is true, parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.include_dialog_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogUserBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // Lookups run in field order, so only the first absent view is reported. For example, if
    // frame_account_option and option_my_account are both absent, only frame_account_option is
    // named.
    missingId: {
      id = R.id.frame_account_color_option;
      FrameLayout frameAccountColorOption = ViewBindings.findChildViewById(rootView, id);
      if (frameAccountColorOption == null) {
        break missingId;
      }

      id = R.id.frame_account_option;
      FrameLayout frameAccountOption = ViewBindings.findChildViewById(rootView, id);
      if (frameAccountOption == null) {
        break missingId;
      }

      id = R.id.image_account_photo_dialog;
      ImageView imageAccountPhotoDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageAccountPhotoDialog == null) {
        break missingId;
      }

      id = R.id.image_view_option_account;
      ImageView imageViewOptionAccount = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionAccount == null) {
        break missingId;
      }

      id = R.id.option_account_logout;
      LinearLayout optionAccountLogout = ViewBindings.findChildViewById(rootView, id);
      if (optionAccountLogout == null) {
        break missingId;
      }

      id = R.id.option_my_account;
      LinearLayout optionMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (optionMyAccount == null) {
        break missingId;
      }

      id = R.id.text_account_option_name;
      TextView textAccountOptionName = ViewBindings.findChildViewById(rootView, id);
      if (textAccountOptionName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new IncludeDialogUserBinding((LinearLayout) rootView, frameAccountColorOption,
          frameAccountOption, imageAccountPhotoDialog, imageViewOptionAccount,
          optionAccountLogout, optionMyAccount, textAccountOptionName);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
