/*
 * Binds the include_bar_group layout, a HorizontalScrollView root holding eight FrameLayouts, five
 * ImageViews and three TextViews, to typed references. inflate loads the layout and passes its
 * root to bind. bind resolves all sixteen child views, and every one is required, so a built
 * binding has no null fields. Lookups run in a fixed order, and the first missing id stops bind
 * with a NullPointerException that names it. Unlike the other bindings here, the root is not also
 * exposed as a named field; it is reachable only through getRoot.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * Built only through bind; the private constructor does no checking of its own.
 */
public final class IncludeBarGroupBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final FrameLayout frameNotificationCount;

  @NonNull
  public final FrameLayout frameToolbarAccount;

  @NonNull
  public final FrameLayout frameToolbarAccountColor;

  @NonNull
  public final FrameLayout frameToolbarBluetooth;

  @NonNull
  public final FrameLayout frameToolbarNotify;

  @NonNull
  public final FrameLayout frameToolbarTime;

  @NonNull
  public final FrameLayout frameToolbarWeather;

  @NonNull
  public final FrameLayout frameToolbarWifi;

  @NonNull
  public final ImageView imageAccountPhotoToolbar;

  @NonNull
  public final ImageView imageNotificationCount;

  @NonNull
  public final ImageView imageViewNotify;

  @NonNull
  public final ImageView imageViewToolbarBluetooth;

  @NonNull
  public final ImageView imageViewToolbarWifi;

  @NonNull
  public final TextView textNotificationCount;

  @NonNull
  public final TextView textToolbarWeather;

  @NonNull
  public final TextView time;

  private IncludeBarGroupBinding(@NonNull HorizontalScrollView rootView,
      @NonNull FrameLayout frameNotificationCount, @NonNull FrameLayout frameToolbarAccount,
      @NonNull FrameLayout frameToolbarAccountColor, @NonNull FrameLayout frameToolbarBluetooth,
      @NonNull FrameLayout frameToolbarNotify, @NonNull FrameLayout frameToolbarTime,
      @NonNull FrameLayout frameToolbarWeather, @NonNull FrameLayout frameToolbarWifi,
      @NonNull ImageView imageAccountPhotoToolbar, @NonNull ImageView imageNotificationCount,
      @NonNull ImageView imageViewNotify, @NonNull ImageView imageViewToolbarBluetooth,
      @NonNull ImageView imageViewToolbarWifi, @NonNull TextView textNotificationCount,
      @NonNull TextView textToolbarWeather, @NonNull TextView time) {
    // The constructor stores references unchanged; bind has already rejected every null.
    this.rootView = rootView;
    this.frameNotificationCount = frameNotificationCount;
    this.frameToolbarAccount = frameToolbarAccount;
    this.frameToolbarAccountColor = frameToolbarAccountColor;
    this.frameToolbarBluetooth = frameToolbarBluetooth;
    this.frameToolbarNotify = frameToolbarNotify;
    this.frameToolbarTime = frameToolbarTime;
    this.frameToolbarWeather = frameToolbarWeather;
    this.frameToolbarWifi = frameToolbarWifi;
    this.imageAccountPhotoToolbar = imageAccountPhotoToolbar;
    this.imageNotificationCount = imageNotificationCount;
    this.imageViewNotify = imageViewNotify;
    this.imageViewToolbarBluetooth = imageViewToolbarBluetooth;
    this.imageViewToolbarWifi = imageViewToolbarWifi;
    this.textNotificationCount = textNotificationCount;
    this.textToolbarWeather = textToolbarWeather;
    this.time = time;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBarGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBarGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so that parent only supplies layout params. addView
    // below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_bar_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBarGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Each step sets id, looks the view up below the root and breaks out on null. Because id is
    // assigned before the first possible break, it is always definitely assigned when the block is
    // left.
    missingId: {
      // The order of these steps decides which id is reported when several views are missing at
      // once.
      id = R.id.frame_notification_count;
      FrameLayout frameNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (frameNotificationCount == null) {
        break missingId;
      }

      id = R.id.frame_toolbar_account;
      FrameLayout frameToolbarAccount = ViewBindings.findChildViewById(rootView, id);
      if (frameToolbarAccount == null) {
        break missingId;
      }

      id = R.id.frame_toolbar_account_color;
      FrameLayout frameToolbarAccountColor = ViewBindings.findChildViewById(rootView, id);
      if (frameToolbarAccountColor == null) {
        break missingId;
      }

      id = R.id.frame_toolbar_bluetooth;
      FrameLayout frameToolbarBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (frameToolbarBluetooth == null) {
        break missingId;
      }

      id = R.id.frame_toolbar_notify;
      FrameLayout frameToolbarNotify = ViewBindings.findChildViewById(rootView, id);
      if (frameToolbarNotify == null) {
        break missingId;
      }

      id = R.id.frame_toolbar_time;
      FrameLayout frameToolbarTime = ViewBindings.findChildViewById(rootView, id);
      if (frameToolbarTime == null) {
        break missingId;
      }

      id = R.id.frame_toolbar_weather;
      FrameLayout frameToolbarWeather = ViewBindings.findChildViewById(rootView, id);
      if (frameToolbarWeather == null) {
        break missingId;
      }

      id = R.id.frame_toolbar_wifi;
      FrameLayout frameToolbarWifi = ViewBindings.findChildViewById(rootView, id);
      if (frameToolbarWifi == null) {
        break missingId;
      }

      id = R.id.image_account_photo_toolbar;
      ImageView imageAccountPhotoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageAccountPhotoToolbar == null) {
        break missingId;
      }

      id = R.id.image_notification_count;
      ImageView imageNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (imageNotificationCount == null) {
        break missingId;
      }

      id = R.id.image_view_notify;
      ImageView imageViewNotify = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotify == null) {
        break missingId;
      }

      id = R.id.image_view_toolbar_bluetooth;
      ImageView imageViewToolbarBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToolbarBluetooth == null) {
        break missingId;
      }

      id = R.id.image_view_toolbar_wifi;
      ImageView imageViewToolbarWifi = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToolbarWifi == null) {
        break missingId;
      }

      id = R.id.text_notification_count;
      TextView textNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationCount == null) {
        break missingId;
      }

      id = R.id.text_toolbar_weather;
      TextView textToolbarWeather = ViewBindings.findChildViewById(rootView, id);
      if (textToolbarWeather == null) {
        break missingId;
      }

      // The id comes from androidx.media's R class rather than the app's. The lookup finds the
      // TextView only if the layout's view carries that exact id.
      id = androidx.media.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast happens here, after all sixteen lookups, so the lookups themselves run on any
      // View root.
      return new IncludeBarGroupBinding((HorizontalScrollView) rootView, frameNotificationCount,
          frameToolbarAccount, frameToolbarAccountColor, frameToolbarBluetooth, frameToolbarNotify,
          frameToolbarTime, frameToolbarWeather, frameToolbarWifi, imageAccountPhotoToolbar,
          imageNotificationCount, imageViewNotify, imageViewToolbarBluetooth, imageViewToolbarWifi,
          textNotificationCount, textToolbarWeather, time);
    }
    // Example: if every view up to frame_toolbar_weather exists but frame_toolbar_wifi does not,
    // id holds R.id.frame_toolbar_wifi. The message then ends with
    // com.dradabex:id/frame_toolbar_wifi, and later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
