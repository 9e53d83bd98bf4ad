/*
 * Holds typed references to the views of the fragment_network layout: a LinearLayout root, one
 * HorizontalScrollView, and for each of seven features named bluetooth, camera, gps, screen,
 * setting, sound and wifi a frame, an icon, an accent image and a text view. A caller gets a
 * binding in one of two ways. Either it inflates the layout through one of the two inflate
 * overloads, or it passes an already inflated root to bind. Both ways end in bind, which looks up
 * all 29 child views by id and hands them to the private constructor. If any lookup comes back
 * null, no binding is built and a NullPointerException names the missing id.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentNetworkBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot. It is the same view that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One frame per feature. The frames, icons, accent images and text views below all follow the
   * same seven-name order, and bind looks them up group by group in that order.
   */
  @NonNull
  public final FrameLayout frameNetworkFeatureBluetooth;

  @NonNull
  public final FrameLayout frameNetworkFeatureCamera;

  @NonNull
  public final FrameLayout frameNetworkFeatureGps;

  @NonNull
  public final FrameLayout frameNetworkFeatureScreen;

  @NonNull
  public final FrameLayout frameNetworkFeatureSetting;

  @NonNull
  public final FrameLayout frameNetworkFeatureSound;

  @NonNull
  public final FrameLayout frameNetworkFeatureWifi;

  /**
   * The only view here that is not part of a per-feature group. It is looked up after all seven
   * frames and before any icon.
   */
  @NonNull
  public final HorizontalScrollView horizontalNetworkPeripheral;

  @NonNull
  public final ImageView iconNetworkFeatureBluetooth;

  @NonNull
  public final ImageView iconNetworkFeatureCamera;

  @NonNull
  public final ImageView iconNetworkFeatureGps;

  @NonNull
  public final ImageView iconNetworkFeatureScreen;

  @NonNull
  public final ImageView iconNetworkFeatureSetting;

  @NonNull
  public final ImageView iconNetworkFeatureSound;

  @NonNull
  public final ImageView iconNetworkFeatureWifi;

  /**
   * The accent images have ids of their own, separate from the icons above. The layout must
   * contain both an icon and an accent image for every feature, or bind fails.
   */
  @NonNull
  public final ImageView imageViewDisplayBluetoothAccent;

  @NonNull
  public final ImageView imageViewDisplayCameraAccent;

  @NonNull
  public final ImageView imageViewDisplayGpsAccent;

  @NonNull
  public final ImageView imageViewDisplayScreenAccent;

  @NonNull
  public final ImageView imageViewDisplaySettingAccent;

  @NonNull
  public final ImageView imageViewDisplaySoundAccent;

  @NonNull
  public final ImageView imageViewDisplayWifiAccent;

  @NonNull
  public final TextView textNetworkFeatureBluetooth;

  @NonNull
  public final TextView textNetworkFeatureCamera;

  @NonNull
  public final TextView textNetworkFeatureGps;

  @NonNull
  public final TextView textNetworkFeatureScreen;

  @NonNull
  public final TextView textNetworkFeatureSetting;

  @NonNull
  public final TextView textNetworkFeatureSound;

  @NonNull
  public final TextView textNetworkFeatureWifi;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view. It keeps the
   * references it is given, so the binding and the view tree point to the same view objects.
   */
  private FragmentNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameNetworkFeatureBluetooth,
      @NonNull FrameLayout frameNetworkFeatureCamera, @NonNull FrameLayout frameNetworkFeatureGps,
      @NonNull FrameLayout frameNetworkFeatureScreen,
      @NonNull FrameLayout frameNetworkFeatureSetting,
      @NonNull FrameLayout frameNetworkFeatureSound, @NonNull FrameLayout frameNetworkFeatureWifi,
      @NonNull HorizontalScrollView horizontalNetworkPeripheral,
      @NonNull ImageView iconNetworkFeatureBluetooth, @NonNull ImageView iconNetworkFeatureCamera,
      @NonNull ImageView iconNetworkFeatureGps, @NonNull ImageView iconNetworkFeatureScreen,
      @NonNull ImageView iconNetworkFeatureSetting, @NonNull ImageView iconNetworkFeatureSound,
      @NonNull ImageView iconNetworkFeatureWifi,
      @NonNull ImageView imageViewDisplayBluetoothAccent,
      @NonNull ImageView imageViewDisplayCameraAccent, @NonNull ImageView imageViewDisplayGpsAccent,
      @NonNull ImageView imageViewDisplayScreenAccent,
      @NonNull ImageView imageViewDisplaySettingAccent,
      @NonNull ImageView imageViewDisplaySoundAccent,
      @NonNull ImageView imageViewDisplayWifiAccent, @NonNull TextView textNetworkFeatureBluetooth,
      @NonNull TextView textNetworkFeatureCamera, @NonNull TextView textNetworkFeatureGps,
      @NonNull TextView textNetworkFeatureScreen, @NonNull TextView textNetworkFeatureSetting,
      @NonNull TextView textNetworkFeatureSound, @NonNull TextView textNetworkFeatureWifi) {
    this.rootView = rootView;
    this.frameNetworkFeatureBluetooth = frameNetworkFeatureBluetooth;
    this.frameNetworkFeatureCamera = frameNetworkFeatureCamera;
    this.frameNetworkFeatureGps = frameNetworkFeatureGps;
    this.frameNetworkFeatureScreen = frameNetworkFeatureScreen;
    this.frameNetworkFeatureSetting = frameNetworkFeatureSetting;
    this.frameNetworkFeatureSound = frameNetworkFeatureSound;
    this.frameNetworkFeatureWifi = frameNetworkFeatureWifi;
    this.horizontalNetworkPeripheral = horizontalNetworkPeripheral;
    this.iconNetworkFeatureBluetooth = iconNetworkFeatureBluetooth;
    this.iconNetworkFeatureCamera = iconNetworkFeatureCamera;
    this.iconNetworkFeatureGps = iconNetworkFeatureGps;
    this.iconNetworkFeatureScreen = iconNetworkFeatureScreen;
    this.iconNetworkFeatureSetting = iconNetworkFeatureSetting;
    this.iconNetworkFeatureSound = iconNetworkFeatureSound;
    this.iconNetworkFeatureWifi = iconNetworkFeatureWifi;
    this.imageViewDisplayBluetoothAccent = imageViewDisplayBluetoothAccent;
    this.imageViewDisplayCameraAccent = imageViewDisplayCameraAccent;
    this.imageViewDisplayGpsAccent = imageViewDisplayGpsAccent;
    this.imageViewDisplayScreenAccent = imageViewDisplayScreenAccent;
    this.imageViewDisplaySettingAccent = imageViewDisplaySettingAccent;
    this.imageViewDisplaySoundAccent = imageViewDisplaySoundAccent;
    this.imageViewDisplayWifiAccent = imageViewDisplayWifiAccent;
    this.textNetworkFeatureBluetooth = textNetworkFeatureBluetooth;
    this.textNetworkFeatureCamera = textNetworkFeatureCamera;
    this.textNetworkFeatureGps = textNetworkFeatureGps;
    this.textNetworkFeatureScreen = textNetworkFeatureScreen;
    this.textNetworkFeatureSetting = textNetworkFeatureSetting;
    this.textNetworkFeatureSound = textNetworkFeatureSound;
    this.textNetworkFeatureWifi = textNetworkFeatureWifi;
  }

  /**
   * Meets the ViewBinding contract by returning the LinearLayout root rather than a plain View, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout parameters for the
   * root, and the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_network and binds the result. When attachToParent is true, parent
   * must not be null, because the root is added with parent.addView.
   */
  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent, so it can build layout parameters that suit it, but attachToRoot
    // is false. Attaching is then done by hand below, so that bind always receives the layout's
    // own root; inflating with attachToRoot true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. A layout that lacks a required id therefore throws here even
    // though its root has already been added to parent.
    return bind(root);
  }

  /**
   * Builds the binding only when all 29 required children are found under rootView. After the
   * lookups succeed, rootView must also be a LinearLayout for the final cast to pass.
   */
  @NonNull
  public static FragmentNetworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // This is a labeled block. Any null lookup breaks out past the return to the throw below, and
    // id still holds the id that failed. For example, if text_network_feature_gps is absent but
    // every earlier view exists, id equals R.id.text_network_feature_gps when the block exits, and
    // the message names that resource.
    missingId: {
      // findChildViewById searches the views beneath rootView, not rootView itself. Its result is
      // cast to the declared type on assignment, so a view with the right id but the wrong class
      // throws ClassCastException rather than the missing-view error.
      id = R.id.frame_network_feature_bluetooth;
      FrameLayout frameNetworkFeatureBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (frameNetworkFeatureBluetooth == null) {
        break missingId;
      }

      id = R.id.frame_network_feature_camera;
      FrameLayout frameNetworkFeatureCamera = ViewBindings.findChildViewById(rootView, id);
      if (frameNetworkFeatureCamera == null) {
        break missingId;
      }

      id = R.id.frame_network_feature_gps;
      FrameLayout frameNetworkFeatureGps = ViewBindings.findChildViewById(rootView, id);
      if (frameNetworkFeatureGps == null) {
        break missingId;
      }

      id = R.id.frame_network_feature_screen;
      FrameLayout frameNetworkFeatureScreen = ViewBindings.findChildViewById(rootView, id);
      if (frameNetworkFeatureScreen == null) {
        break missingId;
      }

      id = R.id.frame_network_feature_setting;
      FrameLayout frameNetworkFeatureSetting = ViewBindings.findChildViewById(rootView, id);
      if (frameNetworkFeatureSetting == null) {
        break missingId;
      }

      id = R.id.frame_network_feature_sound;
      FrameLayout frameNetworkFeatureSound = ViewBindings.findChildViewById(rootView, id);
      if (frameNetworkFeatureSound == null) {
        break missingId;
      }

      id = R.id.frame_network_feature_wifi;
      FrameLayout frameNetworkFeatureWifi = ViewBindings.findChildViewById(rootView, id);
      if (frameNetworkFeatureWifi == null) {
        break missingId;
      }

      // Only the first absent view in lookup order is reported. If both this scroller and a later
      // icon are missing, the message names only the scroller.
      id = R.id.horizontal_network_peripheral;
      HorizontalScrollView horizontalNetworkPeripheral = ViewBindings.findChildViewById(rootView, id);
      if (horizontalNetworkPeripheral == null) {
        break missingId;
      }

      id = R.id.icon_network_feature_bluetooth;
      ImageView iconNetworkFeatureBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (iconNetworkFeatureBluetooth == null) {
        break missingId;
      }

      id = R.id.icon_network_feature_camera;
      ImageView iconNetworkFeatureCamera = ViewBindings.findChildViewById(rootView, id);
      if (iconNetworkFeatureCamera == null) {
        break missingId;
      }

      id = R.id.icon_network_feature_gps;
      ImageView iconNetworkFeatureGps = ViewBindings.findChildViewById(rootView, id);
      if (iconNetworkFeatureGps == null) {
        break missingId;
      }

      id = R.id.icon_network_feature_screen;
      ImageView iconNetworkFeatureScreen = ViewBindings.findChildViewById(rootView, id);
      if (iconNetworkFeatureScreen == null) {
        break missingId;
      }

      id = R.id.icon_network_feature_setting;
      ImageView iconNetworkFeatureSetting = ViewBindings.findChildViewById(rootView, id);
      if (iconNetworkFeatureSetting == null) {
        break missingId;
      }

      id = R.id.icon_network_feature_sound;
      ImageView iconNetworkFeatureSound = ViewBindings.findChildViewById(rootView, id);
      if (iconNetworkFeatureSound == null) {
        break missingId;
      }

      id = R.id.icon_network_feature_wifi;
      ImageView iconNetworkFeatureWifi = ViewBindings.findChildViewById(rootView, id);
      if (iconNetworkFeatureWifi == null) {
        break missingId;
      }

      // Accent lookups start only after all seven icons were found, and they follow the same
      // feature order as the frames and icons.
      id = R.id.image_view_display_bluetooth_accent;
      ImageView imageViewDisplayBluetoothAccent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDisplayBluetoothAccent == null) {
        break missingId;
      }

      id = R.id.image_view_display_camera_accent;
      ImageView imageViewDisplayCameraAccent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDisplayCameraAccent == null) {
        break missingId;
      }

      id = R.id.image_view_display_gps_accent;
      ImageView imageViewDisplayGpsAccent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDisplayGpsAccent == null) {
        break missingId;
      }

      id = R.id.image_view_display_screen_accent;
      ImageView imageViewDisplayScreenAccent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDisplayScreenAccent == null) {
        break missingId;
      }

      id = R.id.image_view_display_setting_accent;
      ImageView imageViewDisplaySettingAccent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDisplaySettingAccent == null) {
        break missingId;
      }

      id = R.id.image_view_display_sound_accent;
      ImageView imageViewDisplaySoundAccent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDisplaySoundAccent == null) {
        break missingId;
      }

      id = R.id.image_view_display_wifi_accent;
      ImageView imageViewDisplayWifiAccent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDisplayWifiAccent == null) {
        break missingId;
      }

      // Text views come last. Reaching the return below therefore means every frame, icon, accent
      // image and text view was found.
      id = R.id.text_network_feature_bluetooth;
      TextView textNetworkFeatureBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (textNetworkFeatureBluetooth == null) {
        break missingId;
      }

      id = R.id.text_network_feature_camera;
      TextView textNetworkFeatureCamera = ViewBindings.findChildViewById(rootView, id);
      if (textNetworkFeatureCamera == null) {
        break missingId;
      }

      id = R.id.text_network_feature_gps;
      TextView textNetworkFeatureGps = ViewBindings.findChildViewById(rootView, id);
      if (textNetworkFeatureGps == null) {
        break missingId;
      }

      id = R.id.text_network_feature_screen;
      TextView textNetworkFeatureScreen = ViewBindings.findChildViewById(rootView, id);
      if (textNetworkFeatureScreen == null) {
        break missingId;
      }

      id = R.id.text_network_feature_setting;
      TextView textNetworkFeatureSetting = ViewBindings.findChildViewById(rootView, id);
      if (textNetworkFeatureSetting == null) {
        break missingId;
      }

      id = R.id.text_network_feature_sound;
      TextView textNetworkFeatureSound = ViewBindings.findChildViewById(rootView, id);
      if (textNetworkFeatureSound == null) {
        break missingId;
      }

      id = R.id.text_network_feature_wifi;
      TextView textNetworkFeatureWifi = ViewBindings.findChildViewById(rootView, id);
      if (textNetworkFeatureWifi == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The cast to LinearLayout throws
      // ClassCastException if the layout's root is of another type.
      return new FragmentNetworkBinding((LinearLayout) rootView, frameNetworkFeatureBluetooth,
          frameNetworkFeatureCamera, frameNetworkFeatureGps, frameNetworkFeatureScreen,
          frameNetworkFeatureSetting, frameNetworkFeatureSound, frameNetworkFeatureWifi,
          horizontalNetworkPeripheral, iconNetworkFeatureBluetooth, iconNetworkFeatureCamera,
          iconNetworkFeatureGps, iconNetworkFeatureScreen, iconNetworkFeatureSetting,
          iconNetworkFeatureSound, iconNetworkFeatureWifi, imageViewDisplayBluetoothAccent,
          imageViewDisplayCameraAccent, imageViewDisplayGpsAccent, imageViewDisplayScreenAccent,
          imageViewDisplaySettingAccent, imageViewDisplaySoundAccent, imageViewDisplayWifiAccent,
          textNetworkFeatureBluetooth, textNetworkFeatureCamera, textNetworkFeatureGps,
          textNetworkFeatureScreen, textNetworkFeatureSetting, textNetworkFeatureSound,
          textNetworkFeatureWifi);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as
    // com.dradabex:id/frame_network_feature_wifi, so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by an exception rather than a null return, so callers of bind and
    // inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
