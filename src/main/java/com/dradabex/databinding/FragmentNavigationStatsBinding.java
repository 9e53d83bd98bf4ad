/*
 * Binds the fragment_navigation_stats layout. The inflate overloads build the tree and call bind,
 * which requires all six child views: three included layouts, each wrapped in its own binding, and
 * three ScrollViews. bind then passes them to the private constructor. Nothing here is optional,
 * so any absent id ends bind with an exception naming it, and a root that is not a
 * ConstraintLayout fails at the cast.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentNavigationStatsBinding implements ViewBinding {
  /**
   * Same object as constraintNavStats, since both come from the bound root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintNavStats;

  @NonNull
  public final IncludeStatsLeftBinding includeStatsLeft;

  @NonNull
  public final IncludeStatsRightBinding includeStatsRight;

  @NonNull
  public final IncludeStatsRowBinding includeStatsRow;

  @NonNull
  public final ScrollView scrollNavStatsLeft;

  @NonNull
  public final ScrollView scrollNavStatsRight;

  @NonNull
  public final ScrollView scrollNavStatsRows;

  private FragmentNavigationStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintNavStats,
      @NonNull IncludeStatsLeftBinding includeStatsLeft,
      @NonNull IncludeStatsRightBinding includeStatsRight,
      @NonNull IncludeStatsRowBinding includeStatsRow, @NonNull ScrollView scrollNavStatsLeft,
      @NonNull ScrollView scrollNavStatsRight, @NonNull ScrollView scrollNavStatsRows) {
    this.rootView = rootView;
    this.constraintNavStats = constraintNavStats;
    this.includeStatsLeft = includeStatsLeft;
    this.includeStatsRight = includeStatsRight;
    this.includeStatsRow = includeStatsRow;
    this.scrollNavStatsLeft = scrollNavStatsLeft;
    this.scrollNavStatsRight = scrollNavStatsRight;
    this.scrollNavStatsRows = scrollNavStatsRows;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the root's layout params, but attaching is left to addView so that bind
   * receives the layout root rather than the parent; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentNavigationStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_navigation_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationStatsBinding bind(@NonNull View rootView) {
    int id;
    // When several views are missing, lookup order decides which id is reported: the search stops
    // at the first absent one, going left, right, row includes, then the left, right and rows
    // scroll views.
    missingId: {
      ConstraintLayout constraintNavStats = (ConstraintLayout) rootView;

      id = R.id.include_stats_left;
      View includeStatsLeft = ViewBindings.findChildViewById(rootView, id);
      if (includeStatsLeft == null) {
        break missingId;
      }
      // Each include is bound as soon as it is found, so its bind has already run even if a later
      // required view turns out to be missing and the whole call throws.
      IncludeStatsLeftBinding binding_includeStatsLeft = IncludeStatsLeftBinding.bind(includeStatsLeft);

      id = R.id.include_stats_right;
      View includeStatsRight = ViewBindings.findChildViewById(rootView, id);
      if (includeStatsRight == null) {
        break missingId;
      }
      IncludeStatsRightBinding binding_includeStatsRight = IncludeStatsRightBinding.bind(includeStatsRight);

      id = R.id.include_stats_row;
      View includeStatsRow = ViewBindings.findChildViewById(rootView, id);
      if (includeStatsRow == null) {
        break missingId;
      }
      IncludeStatsRowBinding binding_includeStatsRow = IncludeStatsRowBinding.bind(includeStatsRow);

      id = R.id.scroll_nav_stats_left;
      ScrollView scrollNavStatsLeft = ViewBindings.findChildViewById(rootView, id);
      if (scrollNavStatsLeft == null) {
        break missingId;
      }

      id = R.id.scroll_nav_stats_right;
      ScrollView scrollNavStatsRight = ViewBindings.findChildViewById(rootView, id);
      if (scrollNavStatsRight == null) {
        break missingId;
      }

      id = R.id.scroll_nav_stats_rows;
      ScrollView scrollNavStatsRows = ViewBindings.findChildViewById(rootView, id);
      if (scrollNavStatsRows == null) {
        break missingId;
      }

      return new FragmentNavigationStatsBinding((ConstraintLayout) rootView, constraintNavStats,
          binding_includeStatsLeft, binding_includeStatsRight, binding_includeStatsRow,
          scrollNavStatsLeft, scrollNavStatsRight, scrollNavStatsRows);
    }
    // id still holds the failing id, because each lookup assigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
