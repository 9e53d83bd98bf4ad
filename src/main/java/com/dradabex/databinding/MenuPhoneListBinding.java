/*
 * Holds typed references to the views of the full contact list settings menu in the phone section.
 * inflate creates R.layout.menu_phone_list and passes its root to bind. bind resolves three
 * required children by id in a fixed order and throws on the first one missing. The ScrollView
 * root also serves as scrollSettingPhoneAll.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuPhoneListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat cbPhoneAllShowPhoto;

  @NonNull
  public final LinearLayout linearPhoneAllShowPhoto;

  @NonNull
  public final LinearLayout linearSettingPhoneAll;

  @NonNull
  public final ScrollView scrollSettingPhoneAll;

  /**
   * Only bind calls this, so no field can end up null.
   */
  private MenuPhoneListBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbPhoneAllShowPhoto, @NonNull LinearLayout linearPhoneAllShowPhoto,
      @NonNull LinearLayout linearSettingPhoneAll, @NonNull ScrollView scrollSettingPhoneAll) {
    this.rootView = rootView;
    this.cbPhoneAllShowPhoto = cbPhoneAllShowPhoto;
    this.linearPhoneAllShowPhoto = linearPhoneAllShowPhoto;
    this.linearSettingPhoneAll = linearSettingPhoneAll;
    this.scrollSettingPhoneAll = scrollSettingPhoneAll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPhoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPhoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_phone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPhoneListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Every null lookup breaks out of this block to the shared error path below, with id still
    // holding the failed resource.
    missingId: {
      id = R.id.cb_phone_all_show_photo;
      SwitchCompat cbPhoneAllShowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cbPhoneAllShowPhoto == null) {
        break missingId;
      }

      id = R.id.linear_phone_all_show_photo;
      LinearLayout linearPhoneAllShowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (linearPhoneAllShowPhoto == null) {
        break missingId;
      }

      id = R.id.linear_setting_phone_all;
      LinearLayout linearSettingPhoneAll = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingPhoneAll == null) {
        break missingId;
      }

      // The child lookup does not match the root itself, so the root is cast; rootView and this
      // field end up the same view.
      ScrollView scrollSettingPhoneAll = (ScrollView) rootView;

      return new MenuPhoneListBinding((ScrollView) rootView, cbPhoneAllShowPhoto,
          linearPhoneAllShowPhoto, linearSettingPhoneAll, scrollSettingPhoneAll);
    }
    // Produces the resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
