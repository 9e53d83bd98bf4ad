/*
 * Binds the item_list_account layout, a CardView root with twenty-nine required child views, to
 * final typed fields. Callers reach its buttons, frames, images, layouts and text views without
 * their own id lookups. Either inflate overload creates the tree and passes its root to bind. bind
 * searches for each child in a fixed order, stops with a NullPointerException naming the first id
 * it cannot find, and calls the private constructor only when all are present. The instance keeps
 * no other state, and getRoot returns the same card that bind received.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

public final class ItemListAccountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton buttonAccountMore;

  @NonNull
  public final FrameLayout frameAccountColor;

  @NonNull
  public final FrameLayout frameAccountDevice;

  @NonNull
  public final FrameLayout frameAccountHistory;

  @NonNull
  public final FrameLayout frameAccountInfo;

  @NonNull
  public final FrameLayout frameAccountKeycode;

  @NonNull
  public final FrameLayout frameAccountList;

  @NonNull
  public final ImageView imageAccountPhotoList;

  @NonNull
  public final ImageView imageMessageNotion;

  @NonNull
  public final ImageView imageViewAccountDevice;

  @NonNull
  public final ImageView imageViewAccountHistory;

  @NonNull
  public final ImageView imageViewAccountInfo;

  @NonNull
  public final ImageView imageViewAccountKeycode;

  /**
   * The five LinearLayout fields must resolve to LinearLayout or a subclass; a container of
   * another kind under one of these ids makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout linearAccountDevice;

  @NonNull
  public final LinearLayout linearAccountEntry;

  @NonNull
  public final LinearLayout linearAccountHistory;

  @NonNull
  public final LinearLayout linearAccountInfo;

  @NonNull
  public final LinearLayout linearAccountKeycode;

  /**
   * All seven TextView fields, including textAccountInitials and textAccountFullName, are
   * required, so the layout cannot drop any of them without bind failing.
   */
  @NonNull
  public final TextView textAccountDevice;

  @NonNull
  public final TextView textAccountFullName;

  @NonNull
  public final TextView textAccountHistory;

  @NonNull
  public final TextView textAccountInfo;

  @NonNull
  public final TextView textAccountInitials;

  @NonNull
  public final TextView textAccountKeycode;

  @NonNull
  public final TextView textAccountType;

  /**
   * These four accent fields are typed ImageView despite their view prefix, so the layout must
   * declare an ImageView or subclass for each id.
   */
  @NonNull
  public final ImageView viewAccountDeviceAccent;

  @NonNull
  public final ImageView viewAccountHistoryAccent;

  @NonNull
  public final ImageView viewAccountInfoAccent;

  @NonNull
  public final ImageView viewAccountKeycodeAccent;

  /**
   * Only bind calls this, with thirty arguments in the same order as the fields. Because up to
   * seven of them share a type, a swap would compile and bind one view under another's name.
   */
  private ItemListAccountBinding(@NonNull CardView rootView,
      @NonNull MaterialButton buttonAccountMore, @NonNull FrameLayout frameAccountColor,
      @NonNull FrameLayout frameAccountDevice, @NonNull FrameLayout frameAccountHistory,
      @NonNull FrameLayout frameAccountInfo, @NonNull FrameLayout frameAccountKeycode,
      @NonNull FrameLayout frameAccountList, @NonNull ImageView imageAccountPhotoList,
      @NonNull ImageView imageMessageNotion, @NonNull ImageView imageViewAccountDevice,
      @NonNull ImageView imageViewAccountHistory, @NonNull ImageView imageViewAccountInfo,
      @NonNull ImageView imageViewAccountKeycode, @NonNull LinearLayout linearAccountDevice,
      @NonNull LinearLayout linearAccountEntry, @NonNull LinearLayout linearAccountHistory,
      @NonNull LinearLayout linearAccountInfo, @NonNull LinearLayout linearAccountKeycode,
      @NonNull TextView textAccountDevice, @NonNull TextView textAccountFullName,
      @NonNull TextView textAccountHistory, @NonNull TextView textAccountInfo,
      @NonNull TextView textAccountInitials, @NonNull TextView textAccountKeycode,
      @NonNull TextView textAccountType, @NonNull ImageView viewAccountDeviceAccent,
      @NonNull ImageView viewAccountHistoryAccent, @NonNull ImageView viewAccountInfoAccent,
      @NonNull ImageView viewAccountKeycodeAccent) {
    this.rootView = rootView;
    this.buttonAccountMore = buttonAccountMore;
    this.frameAccountColor = frameAccountColor;
    this.frameAccountDevice = frameAccountDevice;
    this.frameAccountHistory = frameAccountHistory;
    this.frameAccountInfo = frameAccountInfo;
    this.frameAccountKeycode = frameAccountKeycode;
    this.frameAccountList = frameAccountList;
    this.imageAccountPhotoList = imageAccountPhotoList;
    this.imageMessageNotion = imageMessageNotion;
    this.imageViewAccountDevice = imageViewAccountDevice;
    this.imageViewAccountHistory = imageViewAccountHistory;
    this.imageViewAccountInfo = imageViewAccountInfo;
    this.imageViewAccountKeycode = imageViewAccountKeycode;
    this.linearAccountDevice = linearAccountDevice;
    this.linearAccountEntry = linearAccountEntry;
    this.linearAccountHistory = linearAccountHistory;
    this.linearAccountInfo = linearAccountInfo;
    this.linearAccountKeycode = linearAccountKeycode;
    this.textAccountDevice = textAccountDevice;
    this.textAccountFullName = textAccountFullName;
    this.textAccountHistory = textAccountHistory;
    this.textAccountInfo = textAccountInfo;
    this.textAccountInitials = textAccountInitials;
    this.textAccountKeycode = textAccountKeycode;
    this.textAccountType = textAccountType;
    this.viewAccountDeviceAccent = viewAccountDeviceAccent;
    this.viewAccountHistoryAccent = viewAccountHistoryAccent;
    this.viewAccountInfoAccent = viewAccountInfoAccent;
    this.viewAccountKeycodeAccent = viewAccountKeycodeAccent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the card given to bind, narrowed from View so callers can use CardView methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ItemListAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the card's own root element are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card rather than parent; passing parent still
    // lets the inflater build matching layout params for it.
    View root = inflater.inflate(R.layout.item_list_account, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent; addView
      // reuses the params set during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each of the twenty-nine lookups below either succeeds or breaks out of this block with id
    // set to the failing id. For example, if the first three lookups succeed but
    // frame_account_history is absent, the fourth lookup breaks, the remaining twenty-five are
    // skipped, and the message names frame_account_history.
    missingId: {
      id = R.id.button_account_more;
      // Every call to bind repeats all twenty-nine searches of the tree under rootView, so holding
      // on to the returned object avoids repeating them.
      MaterialButton buttonAccountMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccountMore == null) {
        break missingId;
      }

      id = R.id.frame_account_color;
      FrameLayout frameAccountColor = ViewBindings.findChildViewById(rootView, id);
      if (frameAccountColor == null) {
        break missingId;
      }

      id = R.id.frame_account_device;
      FrameLayout frameAccountDevice = ViewBindings.findChildViewById(rootView, id);
      if (frameAccountDevice == null) {
        break missingId;
      }

      id = R.id.frame_account_history;
      FrameLayout frameAccountHistory = ViewBindings.findChildViewById(rootView, id);
      if (frameAccountHistory == null) {
        break missingId;
      }

      id = R.id.frame_account_info;
      FrameLayout frameAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (frameAccountInfo == null) {
        break missingId;
      }

      id = R.id.frame_account_keycode;
      FrameLayout frameAccountKeycode = ViewBindings.findChildViewById(rootView, id);
      if (frameAccountKeycode == null) {
        break missingId;
      }

      id = R.id.frame_account_list;
      FrameLayout frameAccountList = ViewBindings.findChildViewById(rootView, id);
      if (frameAccountList == null) {
        break missingId;
      }

      id = R.id.image_account_photo_list;
      ImageView imageAccountPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (imageAccountPhotoList == null) {
        break missingId;
      }

      id = R.id.image_message_notion;
      ImageView imageMessageNotion = ViewBindings.findChildViewById(rootView, id);
      if (imageMessageNotion == null) {
        break missingId;
      }

      id = R.id.image_view_account_device;
      // The four imageView lookups assign to ImageView, so an id bound to another view class
      // throws ClassCastException at this assignment rather than reaching the missing-view path.
      ImageView imageViewAccountDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAccountDevice == null) {
        break missingId;
      }

      id = R.id.image_view_account_history;
      ImageView imageViewAccountHistory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAccountHistory == null) {
        break missingId;
      }

      id = R.id.image_view_account_info;
      ImageView imageViewAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAccountInfo == null) {
        break missingId;
      }

      id = R.id.image_view_account_keycode;
      ImageView imageViewAccountKeycode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAccountKeycode == null) {
        break missingId;
      }

      id = R.id.linear_account_device;
      // From here the five LinearLayout lookups cast to that type; their order decides only which
      // id is reported when more than one is absent.
      LinearLayout linearAccountDevice = ViewBindings.findChildViewById(rootView, id);
      if (linearAccountDevice == null) {
        break missingId;
      }

      id = R.id.linear_account_entry;
      LinearLayout linearAccountEntry = ViewBindings.findChildViewById(rootView, id);
      if (linearAccountEntry == null) {
        break missingId;
      }

      id = R.id.linear_account_history;
      LinearLayout linearAccountHistory = ViewBindings.findChildViewById(rootView, id);
      if (linearAccountHistory == null) {
        break missingId;
      }

      id = R.id.linear_account_info;
      LinearLayout linearAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearAccountInfo == null) {
        break missingId;
      }

      id = R.id.linear_account_keycode;
      LinearLayout linearAccountKeycode = ViewBindings.findChildViewById(rootView, id);
      if (linearAccountKeycode == null) {
        break missingId;
      }

      id = R.id.text_account_device;
      TextView textAccountDevice = ViewBindings.findChildViewById(rootView, id);
      if (textAccountDevice == null) {
        break missingId;
      }

      id = R.id.text_account_full_name;
      TextView textAccountFullName = ViewBindings.findChildViewById(rootView, id);
      if (textAccountFullName == null) {
        break missingId;
      }

      id = R.id.text_account_history;
      TextView textAccountHistory = ViewBindings.findChildViewById(rootView, id);
      if (textAccountHistory == null) {
        break missingId;
      }

      id = R.id.text_account_info;
      TextView textAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (textAccountInfo == null) {
        break missingId;
      }

      id = R.id.text_account_initials;
      // Reaching this, the twenty-third lookup, means the twenty-two before it all returned views.
      // A failure here therefore reports text_account_initials alone, even if later ids are absent
      // too.
      TextView textAccountInitials = ViewBindings.findChildViewById(rootView, id);
      if (textAccountInitials == null) {
        break missingId;
      }

      id = R.id.text_account_keycode;
      TextView textAccountKeycode = ViewBindings.findChildViewById(rootView, id);
      if (textAccountKeycode == null) {
        break missingId;
      }

      id = R.id.text_account_type;
      TextView textAccountType = ViewBindings.findChildViewById(rootView, id);
      if (textAccountType == null) {
        break missingId;
      }

      id = R.id.view_account_device_accent;
      // The accent lookups also cast to ImageView, matching the field types above.
      ImageView viewAccountDeviceAccent = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountDeviceAccent == null) {
        break missingId;
      }

      id = R.id.view_account_history_accent;
      ImageView viewAccountHistoryAccent = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountHistoryAccent == null) {
        break missingId;
      }

      id = R.id.view_account_info_accent;
      ImageView viewAccountInfoAccent = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountInfoAccent == null) {
        break missingId;
      }

      id = R.id.view_account_keycode_accent;
      // This is the last of the twenty-nine lookups; control reaches the constructor call only
      // after it returns non-null.
      ImageView viewAccountKeycodeAccent = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountKeycodeAccent == null) {
        break missingId;
      }

      // The CardView cast checks the root's type only now, after every child was found, so a wrong
      // root type surfaces as ClassCastException, not as a missing view.
      return new ItemListAccountBinding((CardView) rootView, buttonAccountMore, frameAccountColor,
          frameAccountDevice, frameAccountHistory, frameAccountInfo, frameAccountKeycode,
          frameAccountList, imageAccountPhotoList, imageMessageNotion, imageViewAccountDevice,
          imageViewAccountHistory, imageViewAccountInfo, imageViewAccountKeycode,
          linearAccountDevice, linearAccountEntry, linearAccountHistory, linearAccountInfo,
          linearAccountKeycode, textAccountDevice, textAccountFullName, textAccountHistory,
          textAccountInfo, textAccountInitials, textAccountKeycode, textAccountType,
          viewAccountDeviceAccent, viewAccountHistoryAccent, viewAccountInfoAccent,
          viewAccountKeycodeAccent);
    }
    // The id left by the break names the failing view. getResourceName expands it to
    // package:type/entry form, such as an entry ending in id/frame_account_history for the example
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object, which
    // keeps every @NonNull field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
