/*
 * Holds typed references to the views of the recent calls settings menu. inflate creates
 * R.layout.menu_phone_recent and passes the root to bind. bind requires one child,
 * linear_setting_phone_recent_clear, and uses the ScrollView root for both getRoot and
 * scrollSettingPhoneRecent.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuPhoneRecentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linearSettingPhoneRecentClear;

  @NonNull
  public final ScrollView scrollSettingPhoneRecent;

  private MenuPhoneRecentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linearSettingPhoneRecentClear,
      @NonNull ScrollView scrollSettingPhoneRecent) {
    this.rootView = rootView;
    this.linearSettingPhoneRecentClear = linearSettingPhoneRecentClear;
    this.scrollSettingPhoneRecent = scrollSettingPhoneRecent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPhoneRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPhoneRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_phone_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPhoneRecentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.linear_setting_phone_recent_clear;
      LinearLayout linearSettingPhoneRecentClear = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingPhoneRecentClear == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the child search covers only its
      // descendants.
      ScrollView scrollSettingPhoneRecent = (ScrollView) rootView;

      return new MenuPhoneRecentBinding((ScrollView) rootView, linearSettingPhoneRecentClear,
          scrollSettingPhoneRecent);
    }
    // Reached only when the single lookup returned null; the numeric id is turned into a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
