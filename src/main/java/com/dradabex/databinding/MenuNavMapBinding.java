/*
 * Wraps the view tree of the menu_nav_map layout, whose root is a ScrollView, in an object with
 * one final field per required child view, so callers reach the switches, map-type frames and rows
 * without their own lookups. Either inflate overload creates the tree and hands it to bind, which
 * resolves every child by id and calls the private constructor only once all are found; bind can
 * also be called directly on a tree inflated elsewhere. A missing child stops construction with a
 * NullPointerException naming that id, so a built binding never holds a null field. The root
 * ScrollView is held twice, privately for getRoot and publicly as scrollSettingNavigation.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once, so a binding stays tied to the single tree it was built from.
 */
public final class MenuNavMapBinding implements ViewBinding {
  /**
   * Same object as scrollSettingNavigation; kept private and exposed through getRoot to meet the
   * ViewBinding contract.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The five switches are the first ids bind checks, in the order their fields are declared here.
   */
  @NonNull
  public final SwitchCompat cbNavigationAutoStyle;

  @NonNull
  public final SwitchCompat cbNavigationBuildings;

  @NonNull
  public final SwitchCompat cbNavigationLabels;

  @NonNull
  public final SwitchCompat cbNavigationLandmarks;

  @NonNull
  public final SwitchCompat cbNavigationShowTraffic;

  /**
   * Each of the three map-type frames is required, so a layout lacking any one of them makes bind
   * throw rather than leave the field empty.
   */
  @NonNull
  public final FrameLayout frameMapTypeNormal;

  @NonNull
  public final FrameLayout frameMapTypeSatellite;

  @NonNull
  public final FrameLayout frameMapTypeTerrain;

  @NonNull
  public final ImageView imageNavigationTips;

  @NonNull
  public final LinearLayout linearNavigationAutoStyle;

  @NonNull
  public final LinearLayout linearNavigationHideBuildings;

  @NonNull
  public final LinearLayout linearNavigationHideLabels;

  @NonNull
  public final LinearLayout linearNavigationHideLandmarks;

  @NonNull
  public final LinearLayout linearNavigationMapType;

  @NonNull
  public final LinearLayout linearNavigationShowTraffic;

  @NonNull
  public final LinearLayout linearNavigationTips;

  @NonNull
  public final LinearLayout linearNavigationTipsDesc;

  @NonNull
  public final LinearLayout linearSettingNavigation;

  /**
   * Not found by id: bind casts the root itself into this field, so it always refers to the same
   * view getRoot returns.
   */
  @NonNull
  public final ScrollView scrollSettingNavigation;

  @NonNull
  public final TextView textConfigMapType;

  /**
   * Stores the references as given, with no checks; bind is the only caller and passes only views
   * it has already found non-null, in parameter order.
   */
  private MenuNavMapBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbNavigationAutoStyle, @NonNull SwitchCompat cbNavigationBuildings,
      @NonNull SwitchCompat cbNavigationLabels, @NonNull SwitchCompat cbNavigationLandmarks,
      @NonNull SwitchCompat cbNavigationShowTraffic, @NonNull FrameLayout frameMapTypeNormal,
      @NonNull FrameLayout frameMapTypeSatellite, @NonNull FrameLayout frameMapTypeTerrain,
      @NonNull ImageView imageNavigationTips, @NonNull LinearLayout linearNavigationAutoStyle,
      @NonNull LinearLayout linearNavigationHideBuildings,
      @NonNull LinearLayout linearNavigationHideLabels,
      @NonNull LinearLayout linearNavigationHideLandmarks,
      @NonNull LinearLayout linearNavigationMapType,
      @NonNull LinearLayout linearNavigationShowTraffic,
      @NonNull LinearLayout linearNavigationTips,
      @NonNull LinearLayout linearNavigationTipsDesc,
      @NonNull LinearLayout linearSettingNavigation, @NonNull ScrollView scrollSettingNavigation,
      @NonNull TextView textConfigMapType) {
    this.rootView = rootView;
    this.cbNavigationAutoStyle = cbNavigationAutoStyle;
    this.cbNavigationBuildings = cbNavigationBuildings;
    this.cbNavigationLabels = cbNavigationLabels;
    this.cbNavigationLandmarks = cbNavigationLandmarks;
    this.cbNavigationShowTraffic = cbNavigationShowTraffic;
    this.frameMapTypeNormal = frameMapTypeNormal;
    this.frameMapTypeSatellite = frameMapTypeSatellite;
    this.frameMapTypeTerrain = frameMapTypeTerrain;
    this.imageNavigationTips = imageNavigationTips;
    this.linearNavigationAutoStyle = linearNavigationAutoStyle;
    this.linearNavigationHideBuildings = linearNavigationHideBuildings;
    this.linearNavigationHideLabels = linearNavigationHideLabels;
    this.linearNavigationHideLandmarks = linearNavigationHideLandmarks;
    this.linearNavigationMapType = linearNavigationMapType;
    this.linearNavigationShowTraffic = linearNavigationShowTraffic;
    this.linearNavigationTips = linearNavigationTips;
    this.linearNavigationTipsDesc = linearNavigationTipsDesc;
    this.linearSettingNavigation = linearSettingNavigation;
    this.scrollSettingNavigation = scrollSettingNavigation;
    this.textConfigMapType = textConfigMapType;
  }

  /**
   * Returns the root with its narrowed ScrollView type, so callers can add it to a container or
   * pass it to setContentView without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes are not applied and the returned tree is detached until the caller adds
   * getRoot to a hierarchy.
   */
  @NonNull
  public static MenuNavMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNavMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create LayoutParams of the parent's type from the
    // root's layout_ attributes; attachToRoot is false here, and attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.menu_nav_map, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The child lookups in bind run after any addView, so a missing view is reported only once the
    // root is already in parent.
    return bind(root);
  }

  /**
   * rootView must be a ScrollView whose tree holds all nineteen looked-up ids; the root casts
   * below throw ClassCastException for any other view type.
   */
  @NonNull
  public static MenuNavMapBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the message names the first in
      // this order; for example, with both cb_navigation_labels and text_config_map_type gone, the
      // labels id is reported because its check comes earlier.
      id = R.id.cb_navigation_auto_style;
      SwitchCompat cbNavigationAutoStyle = ViewBindings.findChildViewById(rootView, id);
      if (cbNavigationAutoStyle == null) {
        break missingId;
      }

      id = R.id.cb_navigation_buildings;
      SwitchCompat cbNavigationBuildings = ViewBindings.findChildViewById(rootView, id);
      if (cbNavigationBuildings == null) {
        break missingId;
      }

      id = R.id.cb_navigation_labels;
      SwitchCompat cbNavigationLabels = ViewBindings.findChildViewById(rootView, id);
      if (cbNavigationLabels == null) {
        break missingId;
      }

      id = R.id.cb_navigation_landmarks;
      SwitchCompat cbNavigationLandmarks = ViewBindings.findChildViewById(rootView, id);
      if (cbNavigationLandmarks == null) {
        break missingId;
      }

      id = R.id.cb_navigation_show_traffic;
      SwitchCompat cbNavigationShowTraffic = ViewBindings.findChildViewById(rootView, id);
      if (cbNavigationShowTraffic == null) {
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

      id = R.id.image_navigation_tips;
      ImageView imageNavigationTips = ViewBindings.findChildViewById(rootView, id);
      if (imageNavigationTips == null) {
        break missingId;
      }

      id = R.id.linear_navigation_auto_style;
      LinearLayout linearNavigationAutoStyle = ViewBindings.findChildViewById(rootView, id);
      if (linearNavigationAutoStyle == null) {
        break missingId;
      }

      id = R.id.linear_navigation_hide_buildings;
      LinearLayout linearNavigationHideBuildings = ViewBindings.findChildViewById(rootView, id);
      if (linearNavigationHideBuildings == null) {
        break missingId;
      }

      id = R.id.linear_navigation_hide_labels;
      LinearLayout linearNavigationHideLabels = ViewBindings.findChildViewById(rootView, id);
      if (linearNavigationHideLabels == null) {
        break missingId;
      }

      id = R.id.linear_navigation_hide_landmarks;
      LinearLayout linearNavigationHideLandmarks = ViewBindings.findChildViewById(rootView, id);
      if (linearNavigationHideLandmarks == null) {
        break missingId;
      }

      id = R.id.linear_navigation_map_type;
      LinearLayout linearNavigationMapType = ViewBindings.findChildViewById(rootView, id);
      if (linearNavigationMapType == null) {
        break missingId;
      }

      id = R.id.linear_navigation_show_traffic;
      LinearLayout linearNavigationShowTraffic = ViewBindings.findChildViewById(rootView, id);
      if (linearNavigationShowTraffic == null) {
        break missingId;
      }

      id = R.id.linear_navigation_tips;
      LinearLayout linearNavigationTips = ViewBindings.findChildViewById(rootView, id);
      if (linearNavigationTips == null) {
        break missingId;
      }

      id = R.id.linear_navigation_tips_desc;
      LinearLayout linearNavigationTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearNavigationTipsDesc == null) {
        break missingId;
      }

      id = R.id.linear_setting_navigation;
      LinearLayout linearSettingNavigation = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingNavigation == null) {
        break missingId;
      }

      // This cast runs only after eighteen lookups succeed; since the root serves as this field
      // without an id lookup, it can never be the entry reported missing.
      ScrollView scrollSettingNavigation = (ScrollView) rootView;

      // Last of the nineteen lookups; reaching the return below means every required child was
      // found.
      id = R.id.text_config_map_type;
      TextView textConfigMapType = ViewBindings.findChildViewById(rootView, id);
      if (textConfigMapType == null) {
        break missingId;
      }

      // The root is cast again for the private rootView parameter; both casts yield the very same
      // object as scrollSettingNavigation.
      return new MenuNavMapBinding((ScrollView) rootView, cbNavigationAutoStyle,
          cbNavigationBuildings, cbNavigationLabels, cbNavigationLandmarks, cbNavigationShowTraffic,
          frameMapTypeNormal, frameMapTypeSatellite, frameMapTypeTerrain, imageNavigationTips,
          linearNavigationAutoStyle, linearNavigationHideBuildings, linearNavigationHideLabels,
          linearNavigationHideLandmarks, linearNavigationMapType, linearNavigationShowTraffic,
          linearNavigationTips, linearNavigationTipsDesc, linearSettingNavigation,
          scrollSettingNavigation, textConfigMapType);
    }
    // Reached only through a break, when id still holds the id of the lookup that failed;
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets this exception and no partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
