/*
 * Connects one inflated settings screen to typed Java references, so callers reach its switches,
 * frame and linear layouts and spinners as fields instead of searching by id. A caller either
 * calls inflate, which inflates R.layout.menu_home_dashboard and hands the result to bind, or
 * calls bind directly on a hierarchy it already has. bind looks up every required id under the
 * root in a fixed order and stops at the first one that is absent, throwing with that id's
 * resource name. When every lookup succeeds, the private constructor stores all the references at
 * once. The object cannot be built partly filled, and its fields never change afterwards.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuHomeDashboardBinding implements ViewBinding {
  /**
   * Holds the top of the hierarchy that bind received, already cast to ScrollView. It stays
   * private and is reached only through getRoot, so callers attach or detach the whole screen
   * through one entry point.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the SwitchCompat found under R.id.cb_custom_menu_apps. Like every public view field
   * here, it is final and set only by the constructor. It points at the live view inside the
   * hierarchy, so changing its checked state changes what is on screen.
   */
  @NonNull
  public final SwitchCompat cbCustomMenuApps;

  /**
   * Holds the SwitchCompat found under R.id.cb_custom_menu_car. It is a reference to the on-screen
   * switch, not a snapshot of its state.
   */
  @NonNull
  public final SwitchCompat cbCustomMenuCar;

  @NonNull
  public final SwitchCompat cbCustomMenuMedia;

  @NonNull
  public final SwitchCompat cbCustomMenuNav;

  @NonNull
  public final SwitchCompat cbCustomMenuPhone;

  @NonNull
  public final SwitchCompat cbCustomMenuService;

  /**
   * Holds the FrameLayout found under R.id.frame_dashboard_reset. The frame fields point at views
   * that bind required to exist, so callers need no null check before adding listeners to them.
   */
  @NonNull
  public final FrameLayout frameDashboardReset;

  @NonNull
  public final FrameLayout frameMenuReset;

  /**
   * Holds the FrameLayout found under R.id.frame_spinner_template. It is a separate view from
   * spinnerDashboardTemplate, and each of the two is looked up on its own.
   */
  @NonNull
  public final FrameLayout frameSpinnerTemplate;

  @NonNull
  public final FrameLayout frameSpinnerToggle1;

  @NonNull
  public final FrameLayout frameSpinnerToggle2;

  @NonNull
  public final FrameLayout frameSpinnerToggle3;

  @NonNull
  public final FrameLayout frameToggleReset;

  /**
   * Holds the LinearLayout found under R.id.linear_custom_menu_apps. Its switch is a separate
   * field, so a caller that shows or hides this row does not change the switch's checked state.
   */
  @NonNull
  public final LinearLayout linearCustomMenuApps;

  @NonNull
  public final LinearLayout linearCustomMenuCar;

  @NonNull
  public final LinearLayout linearCustomMenuMedia;

  @NonNull
  public final LinearLayout linearCustomMenuNav;

  @NonNull
  public final LinearLayout linearCustomMenuPhone;

  @NonNull
  public final LinearLayout linearCustomMenuService;

  /**
   * Holds the LinearLayout found under R.id.linear_customize_dashboard. Because it is non-null by
   * construction, visibility changes on it need no null checks.
   */
  @NonNull
  public final LinearLayout linearCustomizeDashboard;

  @NonNull
  public final LinearLayout linearCustomizeMenu;

  /**
   * Holds the LinearLayout found under R.id.linear_customize_menu_container. It is a separate
   * reference from linearCustomizeMenu, even though their ids share a prefix.
   */
  @NonNull
  public final LinearLayout linearCustomizeMenuContainer;

  @NonNull
  public final LinearLayout linearCustomizeToggle;

  @NonNull
  public final LinearLayout linearSettingCustomMenu;

  @NonNull
  public final LinearLayout linearSettingDashboard;

  /**
   * Holds the LinearLayout found under R.id.linear_setting_fixture_1. Fields 1 to 8 follow the
   * same pattern, and each one pairs by number with a spinnerFixture field of the same index.
   */
  @NonNull
  public final LinearLayout linearSettingFixture1;

  @NonNull
  public final LinearLayout linearSettingFixture2;

  @NonNull
  public final LinearLayout linearSettingFixture3;

  @NonNull
  public final LinearLayout linearSettingFixture4;

  @NonNull
  public final LinearLayout linearSettingFixture5;

  @NonNull
  public final LinearLayout linearSettingFixture6;

  @NonNull
  public final LinearLayout linearSettingFixture7;

  @NonNull
  public final LinearLayout linearSettingFixture8;

  /**
   * Holds the LinearLayout found under R.id.linear_setting_fixture_toggle_1. The toggle layouts
   * form a grid of twelve, numbered 1 to 4 and each with plain, x2 and x3 forms. For example, 2x3
   * maps to R.id.linear_setting_fixture_toggle_2x3.
   */
  @NonNull
  public final LinearLayout linearSettingFixtureToggle1;

  @NonNull
  public final LinearLayout linearSettingFixtureToggle1x2;

  @NonNull
  public final LinearLayout linearSettingFixtureToggle1x3;

  @NonNull
  public final LinearLayout linearSettingFixtureToggle2;

  @NonNull
  public final LinearLayout linearSettingFixtureToggle2x2;

  @NonNull
  public final LinearLayout linearSettingFixtureToggle2x3;

  @NonNull
  public final LinearLayout linearSettingFixtureToggle3;

  @NonNull
  public final LinearLayout linearSettingFixtureToggle3x2;

  @NonNull
  public final LinearLayout linearSettingFixtureToggle3x3;

  @NonNull
  public final LinearLayout linearSettingFixtureToggle4;

  @NonNull
  public final LinearLayout linearSettingFixtureToggle4x2;

  @NonNull
  public final LinearLayout linearSettingFixtureToggle4x3;

  /**
   * Holds the LinearLayout found under R.id.linear_setting_toggle_bars. Like the other layout
   * fields, it is required by bind.
   */
  @NonNull
  public final LinearLayout linearSettingToggleBars;

  @NonNull
  public final LinearLayout linearSettingWidgetNotPremium;

  /**
   * Refers to the same object as rootView, not to a child. bind assigns it by casting the root
   * rather than looking up an id, so calls on either reference affect the one ScrollView.
   */
  @NonNull
  public final ScrollView scrollSettingDashboard;

  /**
   * Holds the Spinner found under R.id.spinner_dashboard_template. Adapters and selection
   * listeners set on it go straight to the on-screen widget.
   */
  @NonNull
  public final Spinner spinnerDashboardTemplate;

  /**
   * Holds the Spinner found under R.id.spinner_fixture_1. It is the numeric partner of
   * linearSettingFixture1, and fixtures 2 to 8 repeat the pattern.
   */
  @NonNull
  public final Spinner spinnerFixture1;

  @NonNull
  public final Spinner spinnerFixture2;

  @NonNull
  public final Spinner spinnerFixture3;

  @NonNull
  public final Spinner spinnerFixture4;

  @NonNull
  public final Spinner spinnerFixture5;

  @NonNull
  public final Spinner spinnerFixture6;

  @NonNull
  public final Spinner spinnerFixture7;

  @NonNull
  public final Spinner spinnerFixture8;

  /**
   * Holds the Spinner found under R.id.spinner_fixture_toggle_1. It matches
   * linearSettingFixtureToggle1, and the x2 and x3 spinners below match their layouts of the same
   * suffix.
   */
  @NonNull
  public final Spinner spinnerFixtureToggle1;

  @NonNull
  public final Spinner spinnerFixtureToggle1x2;

  @NonNull
  public final Spinner spinnerFixtureToggle1x3;

  @NonNull
  public final Spinner spinnerFixtureToggle2;

  @NonNull
  public final Spinner spinnerFixtureToggle2x2;

  @NonNull
  public final Spinner spinnerFixtureToggle2x3;

  @NonNull
  public final Spinner spinnerFixtureToggle3;

  @NonNull
  public final Spinner spinnerFixtureToggle3x2;

  @NonNull
  public final Spinner spinnerFixtureToggle3x3;

  @NonNull
  public final Spinner spinnerFixtureToggle4;

  @NonNull
  public final Spinner spinnerFixtureToggle4x2;

  @NonNull
  public final Spinner spinnerFixtureToggle4x3;

  /**
   * Holds the Spinner found under R.id.spinner_toggle_bar_template_1. Templates 2 and 3 follow,
   * each with its own id.
   */
  @NonNull
  public final Spinner spinnerToggleBarTemplate1;

  @NonNull
  public final Spinner spinnerToggleBarTemplate2;

  @NonNull
  public final Spinner spinnerToggleBarTemplate3;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that every
   * argument is a non-null view taken from the same hierarchy. The parameter order must match the
   * argument list in bind exactly. Many parameters share a type, so swapping two of them would
   * still compile but would wire fields to the wrong views.
   */
  private MenuHomeDashboardBinding(@NonNull ScrollView rootView, @NonNull SwitchCompat cbCustomMenuApps,
      @NonNull SwitchCompat cbCustomMenuCar, @NonNull SwitchCompat cbCustomMenuMedia,
      @NonNull SwitchCompat cbCustomMenuNav, @NonNull SwitchCompat cbCustomMenuPhone,
      @NonNull SwitchCompat cbCustomMenuService, @NonNull FrameLayout frameDashboardReset,
      @NonNull FrameLayout frameMenuReset, @NonNull FrameLayout frameSpinnerTemplate,
      @NonNull FrameLayout frameSpinnerToggle1, @NonNull FrameLayout frameSpinnerToggle2,
      @NonNull FrameLayout frameSpinnerToggle3, @NonNull FrameLayout frameToggleReset,
      @NonNull LinearLayout linearCustomMenuApps, @NonNull LinearLayout linearCustomMenuCar,
      @NonNull LinearLayout linearCustomMenuMedia, @NonNull LinearLayout linearCustomMenuNav,
      @NonNull LinearLayout linearCustomMenuPhone, @NonNull LinearLayout linearCustomMenuService,
      @NonNull LinearLayout linearCustomizeDashboard, @NonNull LinearLayout linearCustomizeMenu,
      @NonNull LinearLayout linearCustomizeMenuContainer, @NonNull LinearLayout linearCustomizeToggle,
      @NonNull LinearLayout linearSettingCustomMenu, @NonNull LinearLayout linearSettingDashboard,
      @NonNull LinearLayout linearSettingFixture1, @NonNull LinearLayout linearSettingFixture2,
      @NonNull LinearLayout linearSettingFixture3, @NonNull LinearLayout linearSettingFixture4,
      @NonNull LinearLayout linearSettingFixture5, @NonNull LinearLayout linearSettingFixture6,
      @NonNull LinearLayout linearSettingFixture7, @NonNull LinearLayout linearSettingFixture8,
      @NonNull LinearLayout linearSettingFixtureToggle1,
      @NonNull LinearLayout linearSettingFixtureToggle1x2,
      @NonNull LinearLayout linearSettingFixtureToggle1x3,
      @NonNull LinearLayout linearSettingFixtureToggle2,
      @NonNull LinearLayout linearSettingFixtureToggle2x2,
      @NonNull LinearLayout linearSettingFixtureToggle2x3,
      @NonNull LinearLayout linearSettingFixtureToggle3,
      @NonNull LinearLayout linearSettingFixtureToggle3x2,
      @NonNull LinearLayout linearSettingFixtureToggle3x3,
      @NonNull LinearLayout linearSettingFixtureToggle4,
      @NonNull LinearLayout linearSettingFixtureToggle4x2,
      @NonNull LinearLayout linearSettingFixtureToggle4x3,
      @NonNull LinearLayout linearSettingToggleBars,
      @NonNull LinearLayout linearSettingWidgetNotPremium,
      @NonNull ScrollView scrollSettingDashboard, @NonNull Spinner spinnerDashboardTemplate,
      @NonNull Spinner spinnerFixture1, @NonNull Spinner spinnerFixture2,
      @NonNull Spinner spinnerFixture3, @NonNull Spinner spinnerFixture4,
      @NonNull Spinner spinnerFixture5, @NonNull Spinner spinnerFixture6,
      @NonNull Spinner spinnerFixture7, @NonNull Spinner spinnerFixture8,
      @NonNull Spinner spinnerFixtureToggle1, @NonNull Spinner spinnerFixtureToggle1x2,
      @NonNull Spinner spinnerFixtureToggle1x3, @NonNull Spinner spinnerFixtureToggle2,
      @NonNull Spinner spinnerFixtureToggle2x2, @NonNull Spinner spinnerFixtureToggle2x3,
      @NonNull Spinner spinnerFixtureToggle3, @NonNull Spinner spinnerFixtureToggle3x2,
      @NonNull Spinner spinnerFixtureToggle3x3, @NonNull Spinner spinnerFixtureToggle4,
      @NonNull Spinner spinnerFixtureToggle4x2, @NonNull Spinner spinnerFixtureToggle4x3,
      @NonNull Spinner spinnerToggleBarTemplate1, @NonNull Spinner spinnerToggleBarTemplate2,
      @NonNull Spinner spinnerToggleBarTemplate3) {
    // Stores the root before the children. Every assignment copies a reference to a view that
    // already exists, so no view is created or cloned here.
    this.rootView = rootView;
    this.cbCustomMenuApps = cbCustomMenuApps;
    this.cbCustomMenuCar = cbCustomMenuCar;
    this.cbCustomMenuMedia = cbCustomMenuMedia;
    this.cbCustomMenuNav = cbCustomMenuNav;
    this.cbCustomMenuPhone = cbCustomMenuPhone;
    this.cbCustomMenuService = cbCustomMenuService;
    this.frameDashboardReset = frameDashboardReset;
    this.frameMenuReset = frameMenuReset;
    this.frameSpinnerTemplate = frameSpinnerTemplate;
    this.frameSpinnerToggle1 = frameSpinnerToggle1;
    this.frameSpinnerToggle2 = frameSpinnerToggle2;
    this.frameSpinnerToggle3 = frameSpinnerToggle3;
    this.frameToggleReset = frameToggleReset;
    this.linearCustomMenuApps = linearCustomMenuApps;
    this.linearCustomMenuCar = linearCustomMenuCar;
    this.linearCustomMenuMedia = linearCustomMenuMedia;
    this.linearCustomMenuNav = linearCustomMenuNav;
    this.linearCustomMenuPhone = linearCustomMenuPhone;
    this.linearCustomMenuService = linearCustomMenuService;
    this.linearCustomizeDashboard = linearCustomizeDashboard;
    this.linearCustomizeMenu = linearCustomizeMenu;
    this.linearCustomizeMenuContainer = linearCustomizeMenuContainer;
    this.linearCustomizeToggle = linearCustomizeToggle;
    this.linearSettingCustomMenu = linearSettingCustomMenu;
    this.linearSettingDashboard = linearSettingDashboard;
    this.linearSettingFixture1 = linearSettingFixture1;
    this.linearSettingFixture2 = linearSettingFixture2;
    this.linearSettingFixture3 = linearSettingFixture3;
    this.linearSettingFixture4 = linearSettingFixture4;
    this.linearSettingFixture5 = linearSettingFixture5;
    this.linearSettingFixture6 = linearSettingFixture6;
    this.linearSettingFixture7 = linearSettingFixture7;
    this.linearSettingFixture8 = linearSettingFixture8;
    this.linearSettingFixtureToggle1 = linearSettingFixtureToggle1;
    this.linearSettingFixtureToggle1x2 = linearSettingFixtureToggle1x2;
    this.linearSettingFixtureToggle1x3 = linearSettingFixtureToggle1x3;
    this.linearSettingFixtureToggle2 = linearSettingFixtureToggle2;
    this.linearSettingFixtureToggle2x2 = linearSettingFixtureToggle2x2;
    this.linearSettingFixtureToggle2x3 = linearSettingFixtureToggle2x3;
    this.linearSettingFixtureToggle3 = linearSettingFixtureToggle3;
    this.linearSettingFixtureToggle3x2 = linearSettingFixtureToggle3x2;
    this.linearSettingFixtureToggle3x3 = linearSettingFixtureToggle3x3;
    this.linearSettingFixtureToggle4 = linearSettingFixtureToggle4;
    this.linearSettingFixtureToggle4x2 = linearSettingFixtureToggle4x2;
    this.linearSettingFixtureToggle4x3 = linearSettingFixtureToggle4x3;
    this.linearSettingToggleBars = linearSettingToggleBars;
    this.linearSettingWidgetNotPremium = linearSettingWidgetNotPremium;
    this.scrollSettingDashboard = scrollSettingDashboard;
    this.spinnerDashboardTemplate = spinnerDashboardTemplate;
    this.spinnerFixture1 = spinnerFixture1;
    this.spinnerFixture2 = spinnerFixture2;
    this.spinnerFixture3 = spinnerFixture3;
    this.spinnerFixture4 = spinnerFixture4;
    this.spinnerFixture5 = spinnerFixture5;
    this.spinnerFixture6 = spinnerFixture6;
    this.spinnerFixture7 = spinnerFixture7;
    this.spinnerFixture8 = spinnerFixture8;
    this.spinnerFixtureToggle1 = spinnerFixtureToggle1;
    this.spinnerFixtureToggle1x2 = spinnerFixtureToggle1x2;
    this.spinnerFixtureToggle1x3 = spinnerFixtureToggle1x3;
    this.spinnerFixtureToggle2 = spinnerFixtureToggle2;
    this.spinnerFixtureToggle2x2 = spinnerFixtureToggle2x2;
    this.spinnerFixtureToggle2x3 = spinnerFixtureToggle2x3;
    this.spinnerFixtureToggle3 = spinnerFixtureToggle3;
    this.spinnerFixtureToggle3x2 = spinnerFixtureToggle3x2;
    this.spinnerFixtureToggle3x3 = spinnerFixtureToggle3x3;
    this.spinnerFixtureToggle4 = spinnerFixtureToggle4;
    this.spinnerFixtureToggle4x2 = spinnerFixtureToggle4x2;
    this.spinnerFixtureToggle4x3 = spinnerFixtureToggle4x3;
    this.spinnerToggleBarTemplate1 = spinnerToggleBarTemplate1;
    this.spinnerToggleBarTemplate2 = spinnerToggleBarTemplate2;
    this.spinnerToggleBarTemplate3 = spinnerToggleBarTemplate3;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView. Callers can therefore use scrolling
   * methods on the root without casting, while any code typed against ViewBinding still works.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers that will add the root to a window or container themselves. It
   * passes a null parent and false, so the view tree is created detached and no layout parameters
   * come from a parent.
   */
  @NonNull
  public static MenuHomeDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one call. When attachToParent is true, parent must be non-null, because
   * it is used directly to add the root. When it is false, parent may be null or a real container,
   * and in the second case it is used only to produce fitting layout parameters.
   */
  @NonNull
  public static MenuHomeDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag to the inflater, whatever the caller asked for. This
    // makes the inflater return the new root itself rather than the parent, which is what bind
    // needs to receive.
    View root = inflater.inflate(R.layout.menu_home_dashboard, parent, false);
    // Attaches by hand after inflation when requested. The root then joins the parent before
    // binding, so if bind throws on a missing id, the view has already been added.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root. Any missing required id therefore surfaces here as the
    // exception thrown by bind.
    return bind(root);
  }

  /**
   * Accepts a view that must be a ScrollView containing every required id among its descendants.
   * The lookups run one by one in declaration order, and each stops the whole method at the first
   * null. The result is all-or-nothing: either a fully filled binding or an exception naming the
   * first missing id.
   */
  @NonNull
  public static MenuHomeDashboardBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still holds the id of the last lookup tried when
    // control breaks out. The error message after the block depends on that value.
    int id;
    // The label lets any failed check jump straight past the constructor call to the error path.
    // This avoids a nested if for each of the many lookups.
    missingId: {
      // Records the id before searching. If this lookup fails, the message then names
      // cb_custom_menu_apps and not whatever id was tried before it.
      id = R.id.cb_custom_menu_apps;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns the match
      // typed to the declared variable. A view with this id but a different class would fail with
      // a ClassCastException here, not with the missing-id message.
      SwitchCompat cbCustomMenuApps = ViewBindings.findChildViewById(rootView, id);
      // An absent view stops the scan at once, so only the earliest missing id in this order is
      // reported. Later ids are never looked up.
      if (cbCustomMenuApps == null) {
        break missingId;
      }

      id = R.id.cb_custom_menu_car;
      SwitchCompat cbCustomMenuCar = ViewBindings.findChildViewById(rootView, id);
      if (cbCustomMenuCar == null) {
        break missingId;
      }

      id = R.id.cb_custom_menu_media;
      SwitchCompat cbCustomMenuMedia = ViewBindings.findChildViewById(rootView, id);
      if (cbCustomMenuMedia == null) {
        break missingId;
      }

      id = R.id.cb_custom_menu_nav;
      SwitchCompat cbCustomMenuNav = ViewBindings.findChildViewById(rootView, id);
      if (cbCustomMenuNav == null) {
        break missingId;
      }

      id = R.id.cb_custom_menu_phone;
      SwitchCompat cbCustomMenuPhone = ViewBindings.findChildViewById(rootView, id);
      if (cbCustomMenuPhone == null) {
        break missingId;
      }

      id = R.id.cb_custom_menu_service;
      SwitchCompat cbCustomMenuService = ViewBindings.findChildViewById(rootView, id);
      if (cbCustomMenuService == null) {
        break missingId;
      }

      // The frame lookups begin here and follow the same record, find, check pattern. For example,
      // if frame_dashboard_reset is absent, id still holds R.id.frame_dashboard_reset at the
      // break.
      id = R.id.frame_dashboard_reset;
      FrameLayout frameDashboardReset = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboardReset == null) {
        break missingId;
      }

      id = R.id.frame_menu_reset;
      FrameLayout frameMenuReset = ViewBindings.findChildViewById(rootView, id);
      if (frameMenuReset == null) {
        break missingId;
      }

      id = R.id.frame_spinner_template;
      FrameLayout frameSpinnerTemplate = ViewBindings.findChildViewById(rootView, id);
      if (frameSpinnerTemplate == null) {
        break missingId;
      }

      id = R.id.frame_spinner_toggle_1;
      FrameLayout frameSpinnerToggle1 = ViewBindings.findChildViewById(rootView, id);
      if (frameSpinnerToggle1 == null) {
        break missingId;
      }

      id = R.id.frame_spinner_toggle_2;
      FrameLayout frameSpinnerToggle2 = ViewBindings.findChildViewById(rootView, id);
      if (frameSpinnerToggle2 == null) {
        break missingId;
      }

      id = R.id.frame_spinner_toggle_3;
      FrameLayout frameSpinnerToggle3 = ViewBindings.findChildViewById(rootView, id);
      if (frameSpinnerToggle3 == null) {
        break missingId;
      }

      id = R.id.frame_toggle_reset;
      FrameLayout frameToggleReset = ViewBindings.findChildViewById(rootView, id);
      if (frameToggleReset == null) {
        break missingId;
      }

      // The linear layout lookups come next, in the same order as the fields. Reordering these
      // blocks changes only which missing id is reported first, not the binding that results on
      // success.
      id = R.id.linear_custom_menu_apps;
      LinearLayout linearCustomMenuApps = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomMenuApps == null) {
        break missingId;
      }

      id = R.id.linear_custom_menu_car;
      LinearLayout linearCustomMenuCar = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomMenuCar == null) {
        break missingId;
      }

      id = R.id.linear_custom_menu_media;
      LinearLayout linearCustomMenuMedia = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomMenuMedia == null) {
        break missingId;
      }

      id = R.id.linear_custom_menu_nav;
      LinearLayout linearCustomMenuNav = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomMenuNav == null) {
        break missingId;
      }

      id = R.id.linear_custom_menu_phone;
      LinearLayout linearCustomMenuPhone = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomMenuPhone == null) {
        break missingId;
      }

      id = R.id.linear_custom_menu_service;
      LinearLayout linearCustomMenuService = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomMenuService == null) {
        break missingId;
      }

      id = R.id.linear_customize_dashboard;
      LinearLayout linearCustomizeDashboard = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomizeDashboard == null) {
        break missingId;
      }

      id = R.id.linear_customize_menu;
      LinearLayout linearCustomizeMenu = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomizeMenu == null) {
        break missingId;
      }

      id = R.id.linear_customize_menu_container;
      LinearLayout linearCustomizeMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomizeMenuContainer == null) {
        break missingId;
      }

      id = R.id.linear_customize_toggle;
      LinearLayout linearCustomizeToggle = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomizeToggle == null) {
        break missingId;
      }

      id = R.id.linear_setting_custom_menu;
      LinearLayout linearSettingCustomMenu = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingCustomMenu == null) {
        break missingId;
      }

      id = R.id.linear_setting_dashboard;
      LinearLayout linearSettingDashboard = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingDashboard == null) {
        break missingId;
      }

      // Fixture layouts 1 through 8 are each checked separately. If fixture_5 were missing while 1
      // to 4 were present, the message would name linear_setting_fixture_5 and the lookups for 6
      // to 8 would not run.
      id = R.id.linear_setting_fixture_1;
      LinearLayout linearSettingFixture1 = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingFixture1 == null) {
        break missingId;
      }

      id = R.id.linear_setting_fixture_2;
      LinearLayout linearSettingFixture2 = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingFixture2 == null) {
        break missingId;
      }

      id = R.id.linear_setting_fixture_3;
      LinearLayout linearSettingFixture3 = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingFixture3 == null) {
        break missingId;
      }

      id = R.id.linear_setting_fixture_4;
      LinearLayout linearSettingFixture4 = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingFixture4 == null) {
        break missingId;
      }

      id = R.id.linear_setting_fixture_5;
      LinearLayout linearSettingFixture5 = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingFixture5 == null) {
        break missingId;
      }

      id = R.id.linear_setting_fixture_6;
      LinearLayout linearSettingFixture6 = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingFixture6 == null) {
        break missingId;
      }

      id = R.id.linear_setting_fixture_7;
      LinearLayout linearSettingFixture7 = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingFixture7 == null) {
        break missingId;
      }

      id = R.id.linear_setting_fixture_8;
      LinearLayout linearSettingFixture8 = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingFixture8 == null) {
        break missingId;
      }

      // The twelve toggle layouts are searched in order 1, 1x2, 1x3, then 2, and so on up to 4x3.
      // That order decides which one is named when several are absent.
      id = R.id.linear_setting_fixture_toggle_1;
      LinearLayout linearSettingFixtureToggle1 = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingFixtureToggle1 == null) {
        break missingId;
      }

      id = R.id.linear_setting_fixture_toggle_1x2;
      LinearLayout linearSettingFixtureToggle1x2 = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingFixtureToggle1x2 == null) {
        break missingId;
      }

      id = R.id.linear_setting_fixture_toggle_1x3;
      LinearLayout linearSettingFixtureToggle1x3 = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingFixtureToggle1x3 == null) {
        break missingId;
      }

      id = R.id.linear_setting_fixture_toggle_2;
      LinearLayout linearSettingFixtureToggle2 = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingFixtureToggle2 == null) {
        break missingId;
      }

      id = R.id.linear_setting_fixture_toggle_2x2;
      LinearLayout linearSettingFixtureToggle2x2 = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingFixtureToggle2x2 == null) {
        break missingId;
      }

      id = R.id.linear_setting_fixture_toggle_2x3;
      LinearLayout linearSettingFixtureToggle2x3 = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingFixtureToggle2x3 == null) {
        break missingId;
      }

      id = R.id.linear_setting_fixture_toggle_3;
      LinearLayout linearSettingFixtureToggle3 = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingFixtureToggle3 == null) {
        break missingId;
      }

      id = R.id.linear_setting_fixture_toggle_3x2;
      LinearLayout linearSettingFixtureToggle3x2 = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingFixtureToggle3x2 == null) {
        break missingId;
      }

      id = R.id.linear_setting_fixture_toggle_3x3;
      LinearLayout linearSettingFixtureToggle3x3 = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingFixtureToggle3x3 == null) {
        break missingId;
      }

      id = R.id.linear_setting_fixture_toggle_4;
      LinearLayout linearSettingFixtureToggle4 = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingFixtureToggle4 == null) {
        break missingId;
      }

      id = R.id.linear_setting_fixture_toggle_4x2;
      LinearLayout linearSettingFixtureToggle4x2 = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingFixtureToggle4x2 == null) {
        break missingId;
      }

      id = R.id.linear_setting_fixture_toggle_4x3;
      LinearLayout linearSettingFixtureToggle4x3 = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingFixtureToggle4x3 == null) {
        break missingId;
      }

      id = R.id.linear_setting_toggle_bars;
      LinearLayout linearSettingToggleBars = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingToggleBars == null) {
        break missingId;
      }

      // This is the last linear layout lookup. The root cast follows it, and the cast needs no id.
      id = R.id.linear_setting_widget_not_premium;
      LinearLayout linearSettingWidgetNotPremium = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingWidgetNotPremium == null) {
        break missingId;
      }

      // Taken from the root itself, not looked up, because findChildViewById searches below
      // rootView and would not match the root. The cast throws ClassCastException if bind was
      // given a root that is not a ScrollView.
      ScrollView scrollSettingDashboard = (ScrollView) rootView;

      // The spinner lookups begin here. By this point every switch, frame and linear layout has
      // already been found.
      id = R.id.spinner_dashboard_template;
      Spinner spinnerDashboardTemplate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDashboardTemplate == null) {
        break missingId;
      }

      id = R.id.spinner_fixture_1;
      Spinner spinnerFixture1 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFixture1 == null) {
        break missingId;
      }

      id = R.id.spinner_fixture_2;
      Spinner spinnerFixture2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFixture2 == null) {
        break missingId;
      }

      id = R.id.spinner_fixture_3;
      Spinner spinnerFixture3 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFixture3 == null) {
        break missingId;
      }

      id = R.id.spinner_fixture_4;
      Spinner spinnerFixture4 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFixture4 == null) {
        break missingId;
      }

      id = R.id.spinner_fixture_5;
      Spinner spinnerFixture5 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFixture5 == null) {
        break missingId;
      }

      id = R.id.spinner_fixture_6;
      Spinner spinnerFixture6 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFixture6 == null) {
        break missingId;
      }

      id = R.id.spinner_fixture_7;
      Spinner spinnerFixture7 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFixture7 == null) {
        break missingId;
      }

      id = R.id.spinner_fixture_8;
      Spinner spinnerFixture8 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFixture8 == null) {
        break missingId;
      }

      // The toggle spinners repeat the 1 to 4 and x2 or x3 order used for the toggle layouts, so a
      // layout and its spinner are looked up in matching positions.
      id = R.id.spinner_fixture_toggle_1;
      Spinner spinnerFixtureToggle1 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFixtureToggle1 == null) {
        break missingId;
      }

      id = R.id.spinner_fixture_toggle_1x2;
      Spinner spinnerFixtureToggle1x2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFixtureToggle1x2 == null) {
        break missingId;
      }

      id = R.id.spinner_fixture_toggle_1x3;
      Spinner spinnerFixtureToggle1x3 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFixtureToggle1x3 == null) {
        break missingId;
      }

      id = R.id.spinner_fixture_toggle_2;
      Spinner spinnerFixtureToggle2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFixtureToggle2 == null) {
        break missingId;
      }

      id = R.id.spinner_fixture_toggle_2x2;
      Spinner spinnerFixtureToggle2x2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFixtureToggle2x2 == null) {
        break missingId;
      }

      id = R.id.spinner_fixture_toggle_2x3;
      Spinner spinnerFixtureToggle2x3 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFixtureToggle2x3 == null) {
        break missingId;
      }

      id = R.id.spinner_fixture_toggle_3;
      Spinner spinnerFixtureToggle3 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFixtureToggle3 == null) {
        break missingId;
      }

      id = R.id.spinner_fixture_toggle_3x2;
      Spinner spinnerFixtureToggle3x2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFixtureToggle3x2 == null) {
        break missingId;
      }

      id = R.id.spinner_fixture_toggle_3x3;
      Spinner spinnerFixtureToggle3x3 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFixtureToggle3x3 == null) {
        break missingId;
      }

      id = R.id.spinner_fixture_toggle_4;
      Spinner spinnerFixtureToggle4 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFixtureToggle4 == null) {
        break missingId;
      }

      id = R.id.spinner_fixture_toggle_4x2;
      Spinner spinnerFixtureToggle4x2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFixtureToggle4x2 == null) {
        break missingId;
      }

      id = R.id.spinner_fixture_toggle_4x3;
      Spinner spinnerFixtureToggle4x3 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFixtureToggle4x3 == null) {
        break missingId;
      }

      // The three toggle-bar template spinners are the final required views. Reaching past the
      // third check means every lookup has succeeded.
      id = R.id.spinner_toggle_bar_template_1;
      Spinner spinnerToggleBarTemplate1 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerToggleBarTemplate1 == null) {
        break missingId;
      }

      id = R.id.spinner_toggle_bar_template_2;
      Spinner spinnerToggleBarTemplate2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerToggleBarTemplate2 == null) {
        break missingId;
      }

      // This is the last lookup. If it fails, id is R.id.spinner_toggle_bar_template_3 and the
      // message names that id.
      id = R.id.spinner_toggle_bar_template_3;
      Spinner spinnerToggleBarTemplate3 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerToggleBarTemplate3 == null) {
        break missingId;
      }

      // This is reached only when no check has broken out, so every argument is non-null. The root
      // is cast again to match the constructor's ScrollView parameter, giving the same object that
      // scrollSettingDashboard holds.
      return new MenuHomeDashboardBinding((ScrollView) rootView, cbCustomMenuApps, cbCustomMenuCar,
          cbCustomMenuMedia, cbCustomMenuNav, cbCustomMenuPhone, cbCustomMenuService,
          frameDashboardReset, frameMenuReset, frameSpinnerTemplate, frameSpinnerToggle1,
          frameSpinnerToggle2, frameSpinnerToggle3, frameToggleReset, linearCustomMenuApps,
          linearCustomMenuCar, linearCustomMenuMedia, linearCustomMenuNav, linearCustomMenuPhone,
          linearCustomMenuService, linearCustomizeDashboard, linearCustomizeMenu,
          linearCustomizeMenuContainer, linearCustomizeToggle, linearSettingCustomMenu,
          linearSettingDashboard, linearSettingFixture1, linearSettingFixture2,
          linearSettingFixture3, linearSettingFixture4, linearSettingFixture5,
          linearSettingFixture6, linearSettingFixture7, linearSettingFixture8,
          linearSettingFixtureToggle1, linearSettingFixtureToggle1x2, linearSettingFixtureToggle1x3,
          linearSettingFixtureToggle2, linearSettingFixtureToggle2x2, linearSettingFixtureToggle2x3,
          linearSettingFixtureToggle3, linearSettingFixtureToggle3x2, linearSettingFixtureToggle3x3,
          linearSettingFixtureToggle4, linearSettingFixtureToggle4x2, linearSettingFixtureToggle4x3,
          linearSettingToggleBars, linearSettingWidgetNotPremium, scrollSettingDashboard,
          spinnerDashboardTemplate, spinnerFixture1, spinnerFixture2, spinnerFixture3,
          spinnerFixture4, spinnerFixture5, spinnerFixture6, spinnerFixture7, spinnerFixture8,
          spinnerFixtureToggle1, spinnerFixtureToggle1x2, spinnerFixtureToggle1x3,
          spinnerFixtureToggle2, spinnerFixtureToggle2x2, spinnerFixtureToggle2x3,
          spinnerFixtureToggle3, spinnerFixtureToggle3x2, spinnerFixtureToggle3x3,
          spinnerFixtureToggle4, spinnerFixtureToggle4x2, spinnerFixtureToggle4x3,
          spinnerToggleBarTemplate1, spinnerToggleBarTemplate2, spinnerToggleBarTemplate3);
    }
    // Runs only after a break. It turns the id recorded last into its full resource name in
    // package:type/entry form, so the message shows a readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, which keeps bind's non-null
    // contract. Callers that bind optional or differing layouts must catch this exception, or make
    // sure the layout contains every id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
