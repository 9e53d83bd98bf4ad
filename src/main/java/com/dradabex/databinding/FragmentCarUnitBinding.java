/*
 * Wraps the fragment_car_unit layout, whose root is a ConstraintLayout holding three included
 * sub-layouts and three ScrollViews. bind finds each view under the root in a fixed order. For
 * each include, it passes the found view to that include's own binding class and keeps the nested
 * binding, so callers reach the included views through the three include fields. The first absent
 * view stops bind with a NullPointerException naming its id. The inflate overloads only create the
 * view tree and delegate to bind.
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

public final class FragmentCarUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root from getRoot; bind fills it by casting rootView, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintCarDevice;

  /**
   * Holds the nested binding built from the view with id include_device_left, not that view
   * itself. The same holds for the other two include fields.
   */
  @NonNull
  public final IncludeUnitLeftBinding includeDeviceLeft;

  @NonNull
  public final IncludeUnitRightBinding includeDeviceRight;

  @NonNull
  public final IncludeUnitRowBinding includeDeviceRow;

  @NonNull
  public final ScrollView scrollCarDeviceLeft;

  @NonNull
  public final ScrollView scrollCarDeviceRight;

  @NonNull
  public final ScrollView scrollCarDeviceRows;

  private FragmentCarUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCarDevice,
      @NonNull IncludeUnitLeftBinding includeDeviceLeft,
      @NonNull IncludeUnitRightBinding includeDeviceRight,
      @NonNull IncludeUnitRowBinding includeDeviceRow,
      @NonNull ScrollView scrollCarDeviceLeft,
      @NonNull ScrollView scrollCarDeviceRight, @NonNull ScrollView scrollCarDeviceRows) {
    this.rootView = rootView;
    this.constraintCarDevice = constraintCarDevice;
    this.includeDeviceLeft = includeDeviceLeft;
    this.includeDeviceRight = includeDeviceRight;
    this.includeDeviceRow = includeDeviceRow;
    this.scrollCarDeviceLeft = scrollCarDeviceLeft;
    this.scrollCarDeviceRight = scrollCarDeviceRight;
    this.scrollCarDeviceRows = scrollCarDeviceRows;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned. A non-null parent only supplies its layout
    // params, and attachToParent true with a null parent fails on addView below.
    View root = inflater.inflate(R.layout.fragment_car_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarUnitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any missing id could be reported.
      ConstraintLayout constraintCarDevice = (ConstraintLayout) rootView;

      id = R.id.include_device_left;
      // Kept as a plain View because its contents are resolved by the nested binding below, not
      // here.
      View includeDeviceLeft = ViewBindings.findChildViewById(rootView, id);
      if (includeDeviceLeft == null) {
        break missingId;
      }
      // Reached only with a non-null view. Any exception thrown by the nested bind propagates out
      // of this method before the remaining lookups run.
      IncludeUnitLeftBinding binding_includeDeviceLeft = IncludeUnitLeftBinding.bind(includeDeviceLeft);

      id = R.id.include_device_right;
      View includeDeviceRight = ViewBindings.findChildViewById(rootView, id);
      if (includeDeviceRight == null) {
        break missingId;
      }
      IncludeUnitRightBinding binding_includeDeviceRight = IncludeUnitRightBinding.bind(includeDeviceRight);

      id = R.id.include_device_row;
      View includeDeviceRow = ViewBindings.findChildViewById(rootView, id);
      if (includeDeviceRow == null) {
        break missingId;
      }
      IncludeUnitRowBinding binding_includeDeviceRow = IncludeUnitRowBinding.bind(includeDeviceRow);

      id = R.id.scroll_car_device_left;
      ScrollView scrollCarDeviceLeft = ViewBindings.findChildViewById(rootView, id);
      if (scrollCarDeviceLeft == null) {
        break missingId;
      }

      id = R.id.scroll_car_device_right;
      ScrollView scrollCarDeviceRight = ViewBindings.findChildViewById(rootView, id);
      if (scrollCarDeviceRight == null) {
        break missingId;
      }

      id = R.id.scroll_car_device_rows;
      ScrollView scrollCarDeviceRows = ViewBindings.findChildViewById(rootView, id);
      if (scrollCarDeviceRows == null) {
        break missingId;
      }

      // Reached only when all six lookups passed. The include fields receive the nested bindings,
      // not the raw views found above.
      return new FragmentCarUnitBinding((ConstraintLayout) rootView, constraintCarDevice,
          binding_includeDeviceLeft, binding_includeDeviceRight, binding_includeDeviceRow,
          scrollCarDeviceLeft, scrollCarDeviceRight, scrollCarDeviceRows);
    }
    // Example: with all three includes present but scroll_car_device_right missing, id last held
    // that id. The message therefore names it, and scroll_car_device_rows is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
