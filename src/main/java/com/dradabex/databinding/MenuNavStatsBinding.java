/*
 * Wraps the menu_nav_stats layout, a ScrollView root, in an object of final references to its
 * images, rows and the two text views for started-on times. Both inflate overloads create the tree
 * and hand it to bind, which resolves ten children by id and constructs the binding only when
 * every one is present. A missing child ends bind with a NullPointerException naming the first
 * absent id, so a built binding never holds a null field. The root ScrollView is both the private
 * root returned by getRoot and the public scrollSettingNavStats.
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

/**
 * Only bind creates instances, through the private constructor; final fields keep each binding
 * tied to the single tree it was built on.
 */
public final class MenuNavStatsBinding implements ViewBinding {
  /**
   * Same object as scrollSettingNavStats; exposed through getRoot for the ViewBinding contract.
   */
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
   * Set from the root by a cast rather than an id lookup, so it always equals getRoot and is never
   * the id reported missing.
   */
  @NonNull
  public final ScrollView scrollSettingNavStats;

  /**
   * The two text views are the last ids bind checks, after the root cast.
   */
  @NonNull
  public final TextView textSettingNavStatsLastStartedOn;

  @NonNull
  public final TextView textSettingNavStatsStartedOn;

  /**
   * Stores the references as given; bind is the only caller and passes only views it has found
   * non-null.
   */
  private MenuNavStatsBinding(@NonNull ScrollView rootView, @NonNull ImageView imageNavStatsDate,
      @NonNull ImageView imageNavStatsTips, @NonNull LinearLayout linearNavStatsDate,
      @NonNull LinearLayout linearNavStatsDateDesc, @NonNull LinearLayout linearNavStatsTips,
      @NonNull LinearLayout linearNavStatsTipsDesc, @NonNull LinearLayout linearSettingNavStats,
      @NonNull LinearLayout linearSettingNavStatsReset, @NonNull ScrollView scrollSettingNavStats,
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
   * No parent means the root's layout_ attributes produce no LayoutParams and the tree stays
   * detached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static MenuNavStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNavStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only lets the inflater build LayoutParams of its type; attachToRoot is
    // false and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.menu_nav_stats, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups in bind run after any addView, so a missing view is reported once the root is
    // already in parent.
    return bind(root);
  }

  /**
   * rootView must be a ScrollView containing all ten looked-up ids; the casts throw
   * ClassCastException for any other root type.
   */
  @NonNull
  public static MenuNavStatsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Checks follow field order; with both image_nav_stats_tips and
      // text_setting_nav_stats_started_on absent, the message names the image id, since its check
      // comes second and the text check comes tenth.
      id = R.id.image_nav_stats_date;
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

      // Runs only after the first eight lookups succeed.
      ScrollView scrollSettingNavStats = (ScrollView) rootView;

      id = R.id.text_setting_nav_stats_last_started_on;
      TextView textSettingNavStatsLastStartedOn = ViewBindings.findChildViewById(rootView, id);
      if (textSettingNavStatsLastStartedOn == null) {
        break missingId;
      }

      // Last lookup; passing it means all ten required children exist.
      id = R.id.text_setting_nav_stats_started_on;
      TextView textSettingNavStatsStartedOn = ViewBindings.findChildViewById(rootView, id);
      if (textSettingNavStatsStartedOn == null) {
        break missingId;
      }

      return new MenuNavStatsBinding((ScrollView) rootView, imageNavStatsDate, imageNavStatsTips,
          linearNavStatsDate, linearNavStatsDateDesc, linearNavStatsTips, linearNavStatsTipsDesc,
          linearSettingNavStats, linearSettingNavStatsReset, scrollSettingNavStats,
          textSettingNavStatsLastStartedOn, textSettingNavStatsStartedOn);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName renders it
    // as a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
