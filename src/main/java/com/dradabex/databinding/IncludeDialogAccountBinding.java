/*
 * Gives typed access to the views of the include_dialog_account layout, whose root must be a
 * ScrollView. Both inflate overloads inflate that layout and hand its root to bind. bind looks up
 * seven child views by id, in declaration order, and passes them to the private constructor, which
 * stores them in final fields. The first lookup that finds nothing stops the search, and bind
 * throws a NullPointerException naming that id.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeDialogAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ScrollView, so only a ScrollView root
   * can produce a binding.
   */
  @NonNull
  private final ScrollView rootView;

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

  /**
   * Private, so bind is the only way to build an instance. The arguments follow the lookup order
   * in bind.
   */
  private IncludeDialogAccountBinding(@NonNull ScrollView rootView,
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
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the returned view is the layout's own root
    // and not the parent. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.include_dialog_account, parent, false);
    // Attaching is done here after inflation. A true flag requires a non-null parent, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A successful run leaves through the return inside this block. A break skips to the code
    // after the block, with id holding the id that was not found.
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

      // The two option rows are typed LinearLayout. A view with either id that is not a
      // LinearLayout fails when it is used as one.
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

      // Reached only after all seven lookups are non-null. A root that is not a ScrollView throws
      // a ClassCastException here, after the lookups.
      return new IncludeDialogAccountBinding((ScrollView) rootView, frameAccountColorOption,
          frameAccountOption, imageAccountPhotoDialog, imageViewOptionAccount, optionAccountLogout,
          optionMyAccount, textAccountOptionName);
    }
    // For example, if option_my_account is absent, lookup 6 breaks with its id, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
