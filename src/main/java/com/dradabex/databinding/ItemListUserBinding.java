/*
 * Binds item_list_user to final fields: a LinearLayout root with a FrameLayout, three image views,
 * a nested LinearLayout and a text view. Both inflate paths end in bind, which searches for six
 * children by id, takes the root itself as linearUsersEntry through a cast, and throws naming the
 * first child not found. The binding is built only when every search succeeds, so no field is ever
 * null.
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

/** A view binding type for the layout item_list_user. */
public final class ItemListUserBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final FrameLayout frameUserColor;

  @NonNull public final ImageView imageUserPhoto;

  @NonNull public final ImageView imgViewItemListUser;

  @NonNull public final ImageView imgViewUserAccent;

  /** The root layout itself. */
  @NonNull public final LinearLayout linearUsersEntry;

  @NonNull public final LinearLayout linearUsersSelect;

  @NonNull public final TextView textUserName;

  /**
   * Receives rootView and linearUsersEntry as the same object when called from bind.
   */
  private ItemListUserBinding(
      @NonNull LinearLayout rootView,
      @NonNull FrameLayout frameUserColor,
      @NonNull ImageView imageUserPhoto,
      @NonNull ImageView imgViewItemListUser,
      @NonNull ImageView imgViewUserAccent,
      @NonNull LinearLayout linearUsersEntry,
      @NonNull LinearLayout linearUsersSelect,
      @NonNull TextView textUserName) {
    this.rootView = rootView;
    this.frameUserColor = frameUserColor;
    this.imageUserPhoto = imageUserPhoto;
    this.imgViewItemListUser = imgViewItemListUser;
    this.imgViewUserAccent = imgViewUserAccent;
    this.linearUsersEntry = linearUsersEntry;
    this.linearUsersSelect = linearUsersSelect;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view is left detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root, but any attachment is left to
    // addView below.
    View root = inflater.inflate(R.layout.item_list_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListUserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first four searches run before the root cast and the last two after it; reordering
    // changes which id a failure with several gaps reports.
    missingId: {
      id = R.id.frame_user_color;
      FrameLayout frameUserColor = ViewBindings.findChildViewById(rootView, id);
      if (frameUserColor == null) {
        break missingId;
      }

      id = R.id.image_user_photo;
      ImageView imageUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageUserPhoto == null) {
        break missingId;
      }

      id = R.id.img_view_item_list_user;
      ImageView imgViewItemListUser = ViewBindings.findChildViewById(rootView, id);
      if (imgViewItemListUser == null) {
        break missingId;
      }

      id = R.id.img_view_user_accent;
      ImageView imgViewUserAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewUserAccent == null) {
        break missingId;
      }

      // Assigns no id: if linear_users_select is missing next, the error names that view, not the
      // root.
      LinearLayout linearUsersEntry = (LinearLayout) rootView;

      id = R.id.linear_users_select;
      LinearLayout linearUsersSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearUsersSelect == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout would already have failed at the earlier cast, so this
      // cast cannot throw.
      return new ItemListUserBinding((LinearLayout) rootView, frameUserColor, imageUserPhoto,
          imgViewItemListUser, imgViewUserAccent, linearUsersEntry, linearUsersSelect,
          textUserName);
    }
    // Converts the int id to a name such as com.dradabex:id/text_user_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
