/*
 * Binds the include_dialog_map layout, whose root is a ScrollView rather than a LinearLayout, to
 * fifteen final view fields: nine frames, three linear rows and three text views. inflate builds
 * the tree and passes its root to bind, and bind also accepts any root that is already inflated.
 * bind searches for each child by id in a fixed order. The binding is constructed only if all
 * fifteen are found; otherwise the first missing id is named in a NullPointerException. The fields
 * are assigned once in the private constructor and never change.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeDialogMapBinding implements ViewBinding {
  /**
   * Typed ScrollView to match the layout root, so getRoot returns this narrower type instead of a
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Six frames are looked up under map_color names and three under map_type names; the binding
   * treats all nine alike as plain FrameLayouts.
   */
  @NonNull
  public final FrameLayout frameMapColorAubergine;

  @NonNull
  public final FrameLayout frameMapColorDark;

  @NonNull
  public final FrameLayout frameMapColorLight;

  @NonNull
  public final FrameLayout frameMapColorNight;

  @NonNull
  public final FrameLayout frameMapColorRetro;

  @NonNull
  public final FrameLayout frameMapColorSilver;

  @NonNull
  public final FrameLayout frameMapTypeNormal;

  @NonNull
  public final FrameLayout frameMapTypeSatellite;

  @NonNull
  public final FrameLayout frameMapTypeTerrain;

  @NonNull
  public final LinearLayout linearNavigationMapDark;

  @NonNull
  public final LinearLayout linearNavigationMapLight;

  @NonNull
  public final LinearLayout linearNavigationMapType;

  @NonNull
  public final TextView textConfigMapDark;

  @NonNull
  public final TextView textConfigMapLight;

  @NonNull
  public final TextView textConfigMapType;

  /**
   * Takes the root and fifteen views in the same order that bind finds them, so any change to the
   * parameter order must be mirrored in the call at the end of bind.
   */
  private IncludeDialogMapBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout frameMapColorAubergine, @NonNull FrameLayout frameMapColorDark,
      @NonNull FrameLayout frameMapColorLight, @NonNull FrameLayout frameMapColorNight,
      @NonNull FrameLayout frameMapColorRetro, @NonNull FrameLayout frameMapColorSilver,
      @NonNull FrameLayout frameMapTypeNormal, @NonNull FrameLayout frameMapTypeSatellite,
      @NonNull FrameLayout frameMapTypeTerrain, @NonNull LinearLayout linearNavigationMapDark,
      @NonNull LinearLayout linearNavigationMapLight, @NonNull LinearLayout linearNavigationMapType,
      @NonNull TextView textConfigMapDark, @NonNull TextView textConfigMapLight,
      @NonNull TextView textConfigMapType) {
    this.rootView = rootView;
    this.frameMapColorAubergine = frameMapColorAubergine;
    this.frameMapColorDark = frameMapColorDark;
    this.frameMapColorLight = frameMapColorLight;
    this.frameMapColorNight = frameMapColorNight;
    this.frameMapColorRetro = frameMapColorRetro;
    this.frameMapColorSilver = frameMapColorSilver;
    this.frameMapTypeNormal = frameMapTypeNormal;
    this.frameMapTypeSatellite = frameMapTypeSatellite;
    this.frameMapTypeTerrain = frameMapTypeTerrain;
    this.linearNavigationMapDark = linearNavigationMapDark;
    this.linearNavigationMapLight = linearNavigationMapLight;
    this.linearNavigationMapType = linearNavigationMapType;
    this.textConfigMapDark = textConfigMapDark;
    this.textConfigMapLight = textConfigMapLight;
    this.textConfigMapType = textConfigMapType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the ScrollView itself. When
    // attachToParent is true the add is done by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.include_dialog_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogMapBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // All fifteen checks share this labeled block; any break jumps past the return to the code
    // that builds the error message.
    missingId: {
      id = R.id.frame_map_color_aubergine;
      FrameLayout frameMapColorAubergine = ViewBindings.findChildViewById(rootView, id);
      if (frameMapColorAubergine == null) {
        break missingId;
      }

      id = R.id.frame_map_color_dark;
      FrameLayout frameMapColorDark = ViewBindings.findChildViewById(rootView, id);
      if (frameMapColorDark == null) {
        break missingId;
      }

      id = R.id.frame_map_color_light;
      FrameLayout frameMapColorLight = ViewBindings.findChildViewById(rootView, id);
      if (frameMapColorLight == null) {
        break missingId;
      }

      id = R.id.frame_map_color_night;
      FrameLayout frameMapColorNight = ViewBindings.findChildViewById(rootView, id);
      if (frameMapColorNight == null) {
        break missingId;
      }

      id = R.id.frame_map_color_retro;
      FrameLayout frameMapColorRetro = ViewBindings.findChildViewById(rootView, id);
      if (frameMapColorRetro == null) {
        break missingId;
      }

      id = R.id.frame_map_color_silver;
      FrameLayout frameMapColorSilver = ViewBindings.findChildViewById(rootView, id);
      if (frameMapColorSilver == null) {
        break missingId;
      }

      id = R.id.frame_map_type_normal;
      FrameLayout frameMapTypeNormal = ViewBindings.findChildViewById(rootView, id);
      if (frameMapTypeNormal == null) {
        break missingId;
      }

      id = R.id.frame_map_type_satellite;
      FrameLayout frameMapTypeSatellite = ViewBindings.findChildViewById(rootView, id);
      if (frameMapTypeSatellite == null) {
        break missingId;
      }

      id = R.id.frame_map_type_terrain;
      FrameLayout frameMapTypeTerrain = ViewBindings.findChildViewById(rootView, id);
      if (frameMapTypeTerrain == null) {
        break missingId;
      }

      // From here the lookups switch from FrameLayout to LinearLayout. A view found under this id
      // but of another type would throw ClassCastException at the assignment rather than reach the
      // missing-view path.
      id = R.id.linear_navigation_map_dark;
      LinearLayout linearNavigationMapDark = ViewBindings.findChildViewById(rootView, id);
      if (linearNavigationMapDark == null) {
        break missingId;
      }

      id = R.id.linear_navigation_map_light;
      LinearLayout linearNavigationMapLight = ViewBindings.findChildViewById(rootView, id);
      if (linearNavigationMapLight == null) {
        break missingId;
      }

      id = R.id.linear_navigation_map_type;
      LinearLayout linearNavigationMapType = ViewBindings.findChildViewById(rootView, id);
      if (linearNavigationMapType == null) {
        break missingId;
      }

      id = R.id.text_config_map_dark;
      TextView textConfigMapDark = ViewBindings.findChildViewById(rootView, id);
      if (textConfigMapDark == null) {
        break missingId;
      }

      id = R.id.text_config_map_light;
      TextView textConfigMapLight = ViewBindings.findChildViewById(rootView, id);
      if (textConfigMapLight == null) {
        break missingId;
      }

      id = R.id.text_config_map_type;
      TextView textConfigMapType = ViewBindings.findChildViewById(rootView, id);
      if (textConfigMapType == null) {
        break missingId;
      }

      // The cast here is to ScrollView, unlike the other dialog bindings, so the layout root must
      // stay a ScrollView.
      return new IncludeDialogMapBinding((ScrollView) rootView, frameMapColorAubergine,
          frameMapColorDark, frameMapColorLight, frameMapColorNight, frameMapColorRetro,
          frameMapColorSilver, frameMapTypeNormal, frameMapTypeSatellite, frameMapTypeTerrain,
          linearNavigationMapDark, linearNavigationMapLight, linearNavigationMapType,
          textConfigMapDark, textConfigMapLight, textConfigMapType);
    }
    // For example, if all nine frames are found but linear_navigation_map_dark is not, id holds
    // R.id.linear_navigation_map_dark and the message ends with that entry name; the last five
    // lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
