/*
 * Holds typed references to the views of the navigation statistics menu, whose root is a
 * ScrollView. inflate builds the view tree from the layout resource and passes it to bind. Callers
 * can also call bind directly on a tree that already exists. bind finds each required child by id
 * and throws at the first one that is absent, so a constructed instance has every field set.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuNavigationStatsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageNavStatsDate;

  @NonNull
  public final ImageView imageNavStatsTips;

  @NonNull
  public final LinearLayout linearNavStatsDate;

  @NonNull
  public final LinearLayout linearNavStatsDateDesc;

  @NonNull
  public final LinearLayout linearNavStatsTips;

  @NonNull
  public final LinearLayout linearNavStatsTipsDesc;

  @NonNull
  public final LinearLayout linearSettingNavStats;

  @NonNull
  public final LinearLayout linearSettingNavStatsReset;

  /**
   * Not found by id. bind casts the root itself to ScrollView, so this field and getRoot() return
   * the same view.
   */
  @NonNull
  public final ScrollView scrollSettingNavStats;

  @NonNull
  public final TextView textSettingNavStatsLastStartedOn;

  @NonNull
  public final TextView textSettingNavStatsStartedOn;

  /**
   * Private, so instances come only from bind, which has already found every argument in the tree.
   */
  private MenuNavigationStatsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageNavStatsDate, @NonNull ImageView imageNavStatsTips,
      @NonNull LinearLayout linearNavStatsDate, @NonNull LinearLayout linearNavStatsDateDesc,
      @NonNull LinearLayout linearNavStatsTips, @NonNull LinearLayout linearNavStatsTipsDesc,
      @NonNull LinearLayout linearSettingNavStats,
      @NonNull LinearLayout linearSettingNavStatsReset,
      @NonNull ScrollView scrollSettingNavStats,
      @NonNull TextView textSettingNavStatsLastStartedOn,
      @NonNull TextView textSettingNavStatsStartedOn) {
    this.rootView = rootView;
    this.imageNavStatsDate = imageNavStatsDate;
    this.imageNavStatsTips = imageNavStatsTips;
    this.linearNavStatsDate = linearNavStatsDate;
    this.linearNavStatsDateDesc = linearNavStatsDateDesc;
    this.linearNavStatsTips = linearNavStatsTips;
    this.linearNavStatsTipsDesc = linearNavStatsTipsDesc;
    this.linearSettingNavStats = linearSettingNavStats;
    this.linearSettingNavStatsReset = linearSettingNavStatsReset;
    this.scrollSettingNavStats = scrollSettingNavStats;
    this.textSettingNavStatsLastStartedOn = textSettingNavStatsLastStartedOn;
    this.textSettingNavStatsStartedOn = textSettingNavStatsStartedOn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes from the XML are not turned into layout params,
   * and nothing is attached.
   */
  @NonNull
  public static MenuNavigationStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNavigationStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, but attaching is left to
    // the step below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.menu_navigation_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in a fixed order, so when several are absent the error names the first one. For
   * example, if image_nav_stats_tips and text_setting_nav_stats_started_on are both missing, the
   * message names image_nav_stats_tips.
   */
  @NonNull
  public static MenuNavigationStatsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.image_nav_stats_date;
      // findChildViewById searches only the root's descendants. The result type is inferred from
      // the local, so a view with this id but a different class throws ClassCastException rather
      // than yielding null.
      ImageView imageNavStatsDate = ViewBindings.findChildViewById(rootView, id);
      if (imageNavStatsDate == null) {
        break missingId;
      }

      id = R.id.image_nav_stats_tips;
      ImageView imageNavStatsTips = ViewBindings.findChildViewById(rootView, id);
      if (imageNavStatsTips == null) {
        break missingId;
      }

      id = R.id.linear_nav_stats_date;
      LinearLayout linearNavStatsDate = ViewBindings.findChildViewById(rootView, id);
      if (linearNavStatsDate == null) {
        break missingId;
      }

      id = R.id.linear_nav_stats_date_desc;
      LinearLayout linearNavStatsDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearNavStatsDateDesc == null) {
        break missingId;
      }

      id = R.id.linear_nav_stats_tips;
      LinearLayout linearNavStatsTips = ViewBindings.findChildViewById(rootView, id);
      if (linearNavStatsTips == null) {
        break missingId;
      }

      id = R.id.linear_nav_stats_tips_desc;
      LinearLayout linearNavStatsTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearNavStatsTipsDesc == null) {
        break missingId;
      }

      id = R.id.linear_setting_nav_stats;
      LinearLayout linearSettingNavStats = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingNavStats == null) {
        break missingId;
      }

      id = R.id.linear_setting_nav_stats_reset;
      LinearLayout linearSettingNavStatsReset = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingNavStatsReset == null) {
        break missingId;
      }

      // Taken by cast, since the root is this view. A root that is not a ScrollView throws
      // ClassCastException here, after the earlier lookups have passed.
      ScrollView scrollSettingNavStats = (ScrollView) rootView;

      id = R.id.text_setting_nav_stats_last_started_on;
      TextView textSettingNavStatsLastStartedOn = ViewBindings.findChildViewById(rootView, id);
      if (textSettingNavStatsLastStartedOn == null) {
        break missingId;
      }

      id = R.id.text_setting_nav_stats_started_on;
      TextView textSettingNavStatsStartedOn = ViewBindings.findChildViewById(rootView, id);
      if (textSettingNavStatsStartedOn == null) {
        break missingId;
      }

      return new MenuNavigationStatsBinding((ScrollView) rootView, imageNavStatsDate,
          imageNavStatsTips, linearNavStatsDate, linearNavStatsDateDesc, linearNavStatsTips,
          linearNavStatsTipsDesc, linearSettingNavStats, linearSettingNavStatsReset,
          scrollSettingNavStats, textSettingNavStatsLastStartedOn, textSettingNavStatsStartedOn);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
