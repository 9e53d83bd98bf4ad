/*
 * Holds typed references to the views of the menu_navigation_map layout: six switches, one image,
 * one spinner, two text views and eleven row containers, all under a ScrollView root. Views arrive
 * in one of two ways: inflate builds the tree and passes it to bind, or a caller hands an existing
 * tree straight to bind. bind looks up every child by ID in a fixed order. It stops at the first
 * missing one with a NullPointerException naming it; otherwise it gives all views to the private
 * constructor. An instance holds nothing beyond these final references, so it stays valid only as
 * long as the view tree it was bound to.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuNavigationMapBinding implements ViewBinding {
  /**
   * The layout's top-level ScrollView; bind passes the same object for scrollSettingNavigation, so
   * both fields refer to one view.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The six switches are held as SwitchCompat, so callers use the appcompat checked-state API on
   * them; this class neither reads nor sets their state.
   */
  @NonNull
  public final SwitchCompat cbNavigationAutoStyle;

  @NonNull
  public final SwitchCompat cbNavigationAutoZoom;

  @NonNull
  public final SwitchCompat cbNavigationBuildings;

  @NonNull
  public final SwitchCompat cbNavigationLabels;

  @NonNull
  public final SwitchCompat cbNavigationLandmarks;

  @NonNull
  public final SwitchCompat cbNavigationShowTraffic;

  @NonNull
  public final ImageView imageNavigationTips;

  /**
   * Row containers around each setting are looked up like every other view, so removing one from
   * the layout makes bind throw even though nothing here uses it.
   */
  @NonNull
  public final LinearLayout linearNavigationAutoStyle;

  @NonNull
  public final LinearLayout linearNavigationAutoZoom;

  @NonNull
  public final LinearLayout linearNavigationHideBuildings;

  @NonNull
  public final LinearLayout linearNavigationHideLabels;

  @NonNull
  public final LinearLayout linearNavigationHideLandmarks;

  @NonNull
  public final LinearLayout linearNavigationMapProvider;

  @NonNull
  public final LinearLayout linearNavigationShowTraffic;

  @NonNull
  public final LinearLayout linearNavigationTips;

  @NonNull
  public final LinearLayout linearNavigationTipsDesc;

  @NonNull
  public final LinearLayout linearOsmTip;

  @NonNull
  public final LinearLayout linearSettingNavigation;

  /**
   * Filled by casting the root rather than by an ID lookup, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final ScrollView scrollSettingNavigation;

  /**
   * The map provider spinner gets no adapter or selection here; whoever uses the binding must
   * supply them.
   */
  @NonNull
  public final Spinner spinnerNavigationMapProvider;

  @NonNull
  public final TextView textOsmNote;

  @NonNull
  public final TextView textRouteTip;

  /**
   * Private, so bind is the only way to create an instance; it only stores each view it is given,
   * in the order bind lists them.
   */
  private MenuNavigationMapBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbNavigationAutoStyle, @NonNull SwitchCompat cbNavigationAutoZoom,
      @NonNull SwitchCompat cbNavigationBuildings, @NonNull SwitchCompat cbNavigationLabels,
      @NonNull SwitchCompat cbNavigationLandmarks, @NonNull SwitchCompat cbNavigationShowTraffic,
      @NonNull ImageView imageNavigationTips, @NonNull LinearLayout linearNavigationAutoStyle,
      @NonNull LinearLayout linearNavigationAutoZoom,
      @NonNull LinearLayout linearNavigationHideBuildings,
      @NonNull LinearLayout linearNavigationHideLabels,
      @NonNull LinearLayout linearNavigationHideLandmarks,
      @NonNull LinearLayout linearNavigationMapProvider,
      @NonNull LinearLayout linearNavigationShowTraffic, @NonNull LinearLayout linearNavigationTips,
      @NonNull LinearLayout linearNavigationTipsDesc, @NonNull LinearLayout linearOsmTip,
      @NonNull LinearLayout linearSettingNavigation, @NonNull ScrollView scrollSettingNavigation,
      @NonNull Spinner spinnerNavigationMapProvider, @NonNull TextView textOsmNote,
      @NonNull TextView textRouteTip) {
    this.rootView = rootView;
    this.cbNavigationAutoStyle = cbNavigationAutoStyle;
    this.cbNavigationAutoZoom = cbNavigationAutoZoom;
    this.cbNavigationBuildings = cbNavigationBuildings;
    this.cbNavigationLabels = cbNavigationLabels;
    this.cbNavigationLandmarks = cbNavigationLandmarks;
    this.cbNavigationShowTraffic = cbNavigationShowTraffic;
    this.imageNavigationTips = imageNavigationTips;
    this.linearNavigationAutoStyle = linearNavigationAutoStyle;
    this.linearNavigationAutoZoom = linearNavigationAutoZoom;
    this.linearNavigationHideBuildings = linearNavigationHideBuildings;
    this.linearNavigationHideLabels = linearNavigationHideLabels;
    this.linearNavigationHideLandmarks = linearNavigationHideLandmarks;
    this.linearNavigationMapProvider = linearNavigationMapProvider;
    this.linearNavigationShowTraffic = linearNavigationShowTraffic;
    this.linearNavigationTips = linearNavigationTips;
    this.linearNavigationTipsDesc = linearNavigationTipsDesc;
    this.linearOsmTip = linearOsmTip;
    this.linearSettingNavigation = linearSettingNavigation;
    this.scrollSettingNavigation = scrollSettingNavigation;
    this.spinnerNavigationMapProvider = spinnerNavigationMapProvider;
    this.textOsmNote = textOsmNote;
    this.textRouteTip = textRouteTip;
  }

  /**
   * Returns the ScrollView root, which a caller adds to a window or parent itself when it inflated
   * without attaching.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * must be added by the caller.
   */
  @NonNull
  public static MenuNavigationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNavigationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the layout root, and bind needs the root; a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.menu_navigation_map, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from any source, such as one inflated elsewhere, as long as its root is a
   * ScrollView and every ID below exists among its descendants.
   */
  @NonNull
  public static MenuNavigationMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves the block with that ID
    // ready for the message after it; the return inside is reached only when every lookup
    // succeeded.
    missingId: {
      // The first missing view ends the search, so if several IDs are absent the exception names
      // only the earliest one in this order.
      id = R.id.cb_navigation_auto_style;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null instead of throwing when the ID is absent.
      SwitchCompat cbNavigationAutoStyle = ViewBindings.findChildViewById(rootView, id);
      if (cbNavigationAutoStyle == null) {
        break missingId;
      }

      id = R.id.cb_navigation_auto_zoom;
      SwitchCompat cbNavigationAutoZoom = ViewBindings.findChildViewById(rootView, id);
      if (cbNavigationAutoZoom == null) {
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

      id = R.id.linear_navigation_auto_zoom;
      LinearLayout linearNavigationAutoZoom = ViewBindings.findChildViewById(rootView, id);
      if (linearNavigationAutoZoom == null) {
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

      id = R.id.linear_navigation_map_provider;
      LinearLayout linearNavigationMapProvider = ViewBindings.findChildViewById(rootView, id);
      if (linearNavigationMapProvider == null) {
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

      id = R.id.linear_osm_tip;
      LinearLayout linearOsmTip = ViewBindings.findChildViewById(rootView, id);
      if (linearOsmTip == null) {
        break missingId;
      }

      id = R.id.linear_setting_navigation;
      LinearLayout linearSettingNavigation = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingNavigation == null) {
        break missingId;
      }

      // The root is cast instead of searched for, which throws ClassCastException if the given
      // root is not a ScrollView.
      ScrollView scrollSettingNavigation = (ScrollView) rootView;

      id = R.id.spinner_navigation_map_provider;
      Spinner spinnerNavigationMapProvider = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNavigationMapProvider == null) {
        break missingId;
      }

      id = R.id.text_osm_note;
      TextView textOsmNote = ViewBindings.findChildViewById(rootView, id);
      if (textOsmNote == null) {
        break missingId;
      }

      id = R.id.text_route_tip;
      TextView textRouteTip = ViewBindings.findChildViewById(rootView, id);
      if (textRouteTip == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts yield the same object as
      // scrollSettingNavigation.
      return new MenuNavigationMapBinding((ScrollView) rootView, cbNavigationAutoStyle,
          cbNavigationAutoZoom, cbNavigationBuildings, cbNavigationLabels, cbNavigationLandmarks,
          cbNavigationShowTraffic, imageNavigationTips, linearNavigationAutoStyle,
          linearNavigationAutoZoom, linearNavigationHideBuildings, linearNavigationHideLabels,
          linearNavigationHideLandmarks, linearNavigationMapProvider, linearNavigationShowTraffic,
          linearNavigationTips, linearNavigationTipsDesc, linearOsmTip, linearSettingNavigation,
          scrollSettingNavigation, spinnerNavigationMapProvider, textOsmNote, textRouteTip);
    }
    // Reached only through a break, with id set to the lookup that failed; getResourceName
    // resolves it against the root's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carries the resource name, for example
    // "com.dradabex:id/text_route_tip", so a mismatch between layout and binding can be traced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
