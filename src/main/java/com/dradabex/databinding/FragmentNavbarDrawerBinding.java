/*
 * Binds the fragment_navbar_drawer layout, whose root is a LinearLayout, to typed fields for eight
 * drawer entries: app, car, home, media, navigation, phone, service and settings. Each entry has a
 * container frame, an icon, an accent image and a text label, and all 32 of these children are
 * required. Both inflate overloads pass the layout root to bind. bind looks the children up in a
 * fixed order and throws a NullPointerException naming the first one missing. Only when every
 * lookup succeeds does it cast the root and build the binding, so no field is ever null.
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

public final class FragmentNavbarDrawerBinding implements ViewBinding {
  /**
   * Reachable only through getRoot(); no public field exposes the root LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameDrawerApp;

  @NonNull
  public final FrameLayout frameDrawerCar;

  @NonNull
  public final FrameLayout frameDrawerHome;

  @NonNull
  public final FrameLayout frameDrawerMedia;

  @NonNull
  public final FrameLayout frameDrawerNavigation;

  @NonNull
  public final FrameLayout frameDrawerPhone;

  @NonNull
  public final FrameLayout frameDrawerService;

  @NonNull
  public final FrameLayout frameDrawerSettings;

  /**
   * Icons, accents and texts repeat the entry order of the frames: app, car, home, media,
   * navigation, phone, service, settings.
   */
  @NonNull
  public final ImageView iconDrawerApp;

  @NonNull
  public final ImageView iconDrawerCar;

  @NonNull
  public final ImageView iconDrawerHome;

  @NonNull
  public final ImageView iconDrawerMedia;

  @NonNull
  public final ImageView iconDrawerNavigation;

  @NonNull
  public final ImageView iconDrawerPhone;

  @NonNull
  public final ImageView iconDrawerService;

  @NonNull
  public final ImageView iconDrawerSettings;

  /**
   * Each accent image is a view separate from the icon of the same entry; bind requires both to
   * exist.
   */
  @NonNull
  public final ImageView imgViewDrawerAppAccent;

  @NonNull
  public final ImageView imgViewDrawerCarAccent;

  @NonNull
  public final ImageView imgViewDrawerHomeAccent;

  @NonNull
  public final ImageView imgViewDrawerMediaAccent;

  @NonNull
  public final ImageView imgViewDrawerNavigationAccent;

  @NonNull
  public final ImageView imgViewDrawerPhoneAccent;

  @NonNull
  public final ImageView imgViewDrawerServiceAccent;

  @NonNull
  public final ImageView imgViewDrawerSettingsAccent;

  /**
   * One text label per entry, looked up last in bind, so a missing label is reported only when
   * every frame, icon and accent was found.
   */
  @NonNull
  public final TextView textDrawerApp;

  @NonNull
  public final TextView textDrawerCar;

  @NonNull
  public final TextView textDrawerHome;

  @NonNull
  public final TextView textDrawerMedia;

  @NonNull
  public final TextView textDrawerNavigation;

  @NonNull
  public final TextView textDrawerPhone;

  @NonNull
  public final TextView textDrawerService;

  @NonNull
  public final TextView textDrawerSettings;

  /**
   * Parameter order must match the argument list in bind exactly; many parameters share a type, so
   * swapping two would still compile and would bind one view to the other's field.
   */
  private FragmentNavbarDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameDrawerApp, @NonNull FrameLayout frameDrawerCar,
      @NonNull FrameLayout frameDrawerHome, @NonNull FrameLayout frameDrawerMedia,
      @NonNull FrameLayout frameDrawerNavigation, @NonNull FrameLayout frameDrawerPhone,
      @NonNull FrameLayout frameDrawerService, @NonNull FrameLayout frameDrawerSettings,
      @NonNull ImageView iconDrawerApp, @NonNull ImageView iconDrawerCar,
      @NonNull ImageView iconDrawerHome, @NonNull ImageView iconDrawerMedia,
      @NonNull ImageView iconDrawerNavigation, @NonNull ImageView iconDrawerPhone,
      @NonNull ImageView iconDrawerService, @NonNull ImageView iconDrawerSettings,
      @NonNull ImageView imgViewDrawerAppAccent, @NonNull ImageView imgViewDrawerCarAccent,
      @NonNull ImageView imgViewDrawerHomeAccent, @NonNull ImageView imgViewDrawerMediaAccent,
      @NonNull ImageView imgViewDrawerNavigationAccent, @NonNull ImageView imgViewDrawerPhoneAccent,
      @NonNull ImageView imgViewDrawerServiceAccent, @NonNull ImageView imgViewDrawerSettingsAccent,
      @NonNull TextView textDrawerApp, @NonNull TextView textDrawerCar,
      @NonNull TextView textDrawerHome, @NonNull TextView textDrawerMedia,
      @NonNull TextView textDrawerNavigation, @NonNull TextView textDrawerPhone,
      @NonNull TextView textDrawerService, @NonNull TextView textDrawerSettings) {
    this.rootView = rootView;
    this.frameDrawerApp = frameDrawerApp;
    this.frameDrawerCar = frameDrawerCar;
    this.frameDrawerHome = frameDrawerHome;
    this.frameDrawerMedia = frameDrawerMedia;
    this.frameDrawerNavigation = frameDrawerNavigation;
    this.frameDrawerPhone = frameDrawerPhone;
    this.frameDrawerService = frameDrawerService;
    this.frameDrawerSettings = frameDrawerSettings;
    this.iconDrawerApp = iconDrawerApp;
    this.iconDrawerCar = iconDrawerCar;
    this.iconDrawerHome = iconDrawerHome;
    this.iconDrawerMedia = iconDrawerMedia;
    this.iconDrawerNavigation = iconDrawerNavigation;
    this.iconDrawerPhone = iconDrawerPhone;
    this.iconDrawerService = iconDrawerService;
    this.iconDrawerSettings = iconDrawerSettings;
    this.imgViewDrawerAppAccent = imgViewDrawerAppAccent;
    this.imgViewDrawerCarAccent = imgViewDrawerCarAccent;
    this.imgViewDrawerHomeAccent = imgViewDrawerHomeAccent;
    this.imgViewDrawerMediaAccent = imgViewDrawerMediaAccent;
    this.imgViewDrawerNavigationAccent = imgViewDrawerNavigationAccent;
    this.imgViewDrawerPhoneAccent = imgViewDrawerPhoneAccent;
    this.imgViewDrawerServiceAccent = imgViewDrawerServiceAccent;
    this.imgViewDrawerSettingsAccent = imgViewDrawerSettingsAccent;
    this.textDrawerApp = textDrawerApp;
    this.textDrawerCar = textDrawerCar;
    this.textDrawerHome = textDrawerHome;
    this.textDrawerMedia = textDrawerMedia;
    this.textDrawerNavigation = textDrawerNavigation;
    this.textDrawerPhone = textDrawerPhone;
    this.textDrawerService = textDrawerService;
    this.textDrawerSettings = textDrawerSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static FragmentNavbarDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavbarDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even with a parent so the inflater returns the layout root itself, not the
    // parent, which bind needs; the parent still supplies layout params, and attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_navbar_drawer, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavbarDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // A successful pass returns from inside this block; falling out of it happens only through a
    // break, so the code after it always reports a failure.
    missingId: {
      id = R.id.frame_drawer_app;
      FrameLayout frameDrawerApp = ViewBindings.findChildViewById(rootView, id);
      // The first lookup to return null decides the message; for example, a layout missing both
      // frame_drawer_app and text_drawer_settings reports frame_drawer_app, because it is checked
      // first and the break stops all later lookups.
      if (frameDrawerApp == null) {
        break missingId;
      }

      // Frames are checked in entry order, so with frame_drawer_app present and frame_drawer_car
      // missing, id holds frame_drawer_car at the break.
      id = R.id.frame_drawer_car;
      FrameLayout frameDrawerCar = ViewBindings.findChildViewById(rootView, id);
      if (frameDrawerCar == null) {
        break missingId;
      }

      id = R.id.frame_drawer_home;
      FrameLayout frameDrawerHome = ViewBindings.findChildViewById(rootView, id);
      if (frameDrawerHome == null) {
        break missingId;
      }

      id = R.id.frame_drawer_media;
      FrameLayout frameDrawerMedia = ViewBindings.findChildViewById(rootView, id);
      if (frameDrawerMedia == null) {
        break missingId;
      }

      id = R.id.frame_drawer_navigation;
      FrameLayout frameDrawerNavigation = ViewBindings.findChildViewById(rootView, id);
      if (frameDrawerNavigation == null) {
        break missingId;
      }

      id = R.id.frame_drawer_phone;
      FrameLayout frameDrawerPhone = ViewBindings.findChildViewById(rootView, id);
      if (frameDrawerPhone == null) {
        break missingId;
      }

      id = R.id.frame_drawer_service;
      FrameLayout frameDrawerService = ViewBindings.findChildViewById(rootView, id);
      if (frameDrawerService == null) {
        break missingId;
      }

      id = R.id.frame_drawer_settings;
      FrameLayout frameDrawerSettings = ViewBindings.findChildViewById(rootView, id);
      if (frameDrawerSettings == null) {
        break missingId;
      }

      // Icons are checked only after all eight frames were found, so an error naming an icon
      // implies every frame exists.
      id = R.id.icon_drawer_app;
      ImageView iconDrawerApp = ViewBindings.findChildViewById(rootView, id);
      if (iconDrawerApp == null) {
        break missingId;
      }

      id = R.id.icon_drawer_car;
      ImageView iconDrawerCar = ViewBindings.findChildViewById(rootView, id);
      if (iconDrawerCar == null) {
        break missingId;
      }

      id = R.id.icon_drawer_home;
      ImageView iconDrawerHome = ViewBindings.findChildViewById(rootView, id);
      if (iconDrawerHome == null) {
        break missingId;
      }

      id = R.id.icon_drawer_media;
      ImageView iconDrawerMedia = ViewBindings.findChildViewById(rootView, id);
      if (iconDrawerMedia == null) {
        break missingId;
      }

      id = R.id.icon_drawer_navigation;
      ImageView iconDrawerNavigation = ViewBindings.findChildViewById(rootView, id);
      if (iconDrawerNavigation == null) {
        break missingId;
      }

      id = R.id.icon_drawer_phone;
      ImageView iconDrawerPhone = ViewBindings.findChildViewById(rootView, id);
      if (iconDrawerPhone == null) {
        break missingId;
      }

      id = R.id.icon_drawer_service;
      ImageView iconDrawerService = ViewBindings.findChildViewById(rootView, id);
      if (iconDrawerService == null) {
        break missingId;
      }

      id = R.id.icon_drawer_settings;
      ImageView iconDrawerSettings = ViewBindings.findChildViewById(rootView, id);
      if (iconDrawerSettings == null) {
        break missingId;
      }

      // Accent lookups come third; an error naming an accent implies all frames and icons were
      // found.
      id = R.id.img_view_drawer_app_accent;
      ImageView imgViewDrawerAppAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewDrawerAppAccent == null) {
        break missingId;
      }

      id = R.id.img_view_drawer_car_accent;
      ImageView imgViewDrawerCarAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewDrawerCarAccent == null) {
        break missingId;
      }

      id = R.id.img_view_drawer_home_accent;
      ImageView imgViewDrawerHomeAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewDrawerHomeAccent == null) {
        break missingId;
      }

      id = R.id.img_view_drawer_media_accent;
      ImageView imgViewDrawerMediaAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewDrawerMediaAccent == null) {
        break missingId;
      }

      id = R.id.img_view_drawer_navigation_accent;
      ImageView imgViewDrawerNavigationAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewDrawerNavigationAccent == null) {
        break missingId;
      }

      id = R.id.img_view_drawer_phone_accent;
      ImageView imgViewDrawerPhoneAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewDrawerPhoneAccent == null) {
        break missingId;
      }

      id = R.id.img_view_drawer_service_accent;
      ImageView imgViewDrawerServiceAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewDrawerServiceAccent == null) {
        break missingId;
      }

      id = R.id.img_view_drawer_settings_accent;
      ImageView imgViewDrawerSettingsAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewDrawerSettingsAccent == null) {
        break missingId;
      }

      // Text lookups come last in the same entry order.
      id = R.id.text_drawer_app;
      TextView textDrawerApp = ViewBindings.findChildViewById(rootView, id);
      if (textDrawerApp == null) {
        break missingId;
      }

      id = R.id.text_drawer_car;
      TextView textDrawerCar = ViewBindings.findChildViewById(rootView, id);
      if (textDrawerCar == null) {
        break missingId;
      }

      id = R.id.text_drawer_home;
      TextView textDrawerHome = ViewBindings.findChildViewById(rootView, id);
      if (textDrawerHome == null) {
        break missingId;
      }

      id = R.id.text_drawer_media;
      TextView textDrawerMedia = ViewBindings.findChildViewById(rootView, id);
      if (textDrawerMedia == null) {
        break missingId;
      }

      id = R.id.text_drawer_navigation;
      TextView textDrawerNavigation = ViewBindings.findChildViewById(rootView, id);
      if (textDrawerNavigation == null) {
        break missingId;
      }

      id = R.id.text_drawer_phone;
      TextView textDrawerPhone = ViewBindings.findChildViewById(rootView, id);
      if (textDrawerPhone == null) {
        break missingId;
      }

      id = R.id.text_drawer_service;
      TextView textDrawerService = ViewBindings.findChildViewById(rootView, id);
      if (textDrawerService == null) {
        break missingId;
      }

      // Last required check; passing it means all 32 children were found.
      id = R.id.text_drawer_settings;
      TextView textDrawerSettings = ViewBindings.findChildViewById(rootView, id);
      if (textDrawerSettings == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup succeeded, so a root that is not a
      // LinearLayout throws ClassCastException only when no child is missing.
      return new FragmentNavbarDrawerBinding((LinearLayout) rootView, frameDrawerApp, frameDrawerCar,
          frameDrawerHome, frameDrawerMedia, frameDrawerNavigation, frameDrawerPhone,
          frameDrawerService, frameDrawerSettings, iconDrawerApp, iconDrawerCar, iconDrawerHome,
          iconDrawerMedia, iconDrawerNavigation, iconDrawerPhone, iconDrawerService,
          iconDrawerSettings, imgViewDrawerAppAccent, imgViewDrawerCarAccent, imgViewDrawerHomeAccent,
          imgViewDrawerMediaAccent, imgViewDrawerNavigationAccent, imgViewDrawerPhoneAccent,
          imgViewDrawerServiceAccent, imgViewDrawerSettingsAccent, textDrawerApp, textDrawerCar,
          textDrawerHome, textDrawerMedia, textDrawerNavigation, textDrawerPhone, textDrawerService,
          textDrawerSettings);
    }
    // Turns the numeric id of the first missing view into its full resource name for the message;
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no try block; it signals that
    // the inflated layout lacks one of the required drawer views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
