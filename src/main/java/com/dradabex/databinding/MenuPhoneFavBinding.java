/*
 * Holds typed references to the views of the favourites settings menu in the phone section.
 * inflate builds R.layout.menu_phone_fav and passes the root to bind. bind finds the three
 * required children by id, in order, and stops with an exception at the first one missing. The
 * ScrollView root is exposed both through getRoot and as scrollSettingPhoneFav.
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

public final class MenuPhoneFavBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat cbPhoneFavShowPhoto;

  @NonNull
  public final LinearLayout linearPhoneFavShowPhoto;

  @NonNull
  public final LinearLayout linearSettingPhoneFav;

  @NonNull
  public final ScrollView scrollSettingPhoneFav;

  /**
   * Private so that every instance comes from bind, with each argument already checked for null.
   */
  private MenuPhoneFavBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbPhoneFavShowPhoto, @NonNull LinearLayout linearPhoneFavShowPhoto,
      @NonNull LinearLayout linearSettingPhoneFav, @NonNull ScrollView scrollSettingPhoneFav) {
    this.rootView = rootView;
    this.cbPhoneFavShowPhoto = cbPhoneFavShowPhoto;
    this.linearPhoneFavShowPhoto = linearPhoneFavShowPhoto;
    this.linearSettingPhoneFav = linearSettingPhoneFav;
    this.scrollSettingPhoneFav = scrollSettingPhoneFav;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPhoneFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPhoneFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_phone_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPhoneFavBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // A break here skips construction and leaves id set to the lookup that came back null.
    missingId: {
      id = R.id.cb_phone_fav_show_photo;
      SwitchCompat cbPhoneFavShowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cbPhoneFavShowPhoto == null) {
        break missingId;
      }

      id = R.id.linear_phone_fav_show_photo;
      LinearLayout linearPhoneFavShowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (linearPhoneFavShowPhoto == null) {
        break missingId;
      }

      id = R.id.linear_setting_phone_fav;
      LinearLayout linearSettingPhoneFav = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingPhoneFav == null) {
        break missingId;
      }

      // Taken by casting the root because the child lookup only searches below it; this is the
      // same object stored as rootView.
      ScrollView scrollSettingPhoneFav = (ScrollView) rootView;

      return new MenuPhoneFavBinding((ScrollView) rootView, cbPhoneFavShowPhoto,
          linearPhoneFavShowPhoto, linearSettingPhoneFav, scrollSettingPhoneFav);
    }
    // Converts the failing numeric id to its resource name, so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
