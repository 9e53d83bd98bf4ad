/*
 * Binds the fragment_service_temp layout, whose root is a ConstraintLayout holding three scroll
 * views and three included sub-layouts. Each included sub-layout is exposed as its own binding
 * object rather than as a plain view. bind treats the root as constraintWeather, finds each
 * include by id and immediately binds it with its own bind method. It then finds the scroll views,
 * and a missing view stops the process and is reported by resource name. Both inflate overloads
 * end in bind.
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

@SuppressWarnings("ALL")
public final class FragmentServiceTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintWeather;

  /**
   * Holds the nested binding for the included left layout, so its views are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final IncludeTempLeftBinding includeWeatherLeft;

  @NonNull
  public final IncludeTempRightBinding includeWeatherRight;

  @NonNull
  public final IncludeTempRowBinding includeWeatherRow;

  @NonNull
  public final ScrollView scrollWeatherLeft;

  @NonNull
  public final ScrollView scrollWeatherRight;

  @NonNull
  public final ScrollView scrollWeatherRows;

  private FragmentServiceTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintWeather,
      @NonNull IncludeTempLeftBinding includeWeatherLeft,
      @NonNull IncludeTempRightBinding includeWeatherRight,
      @NonNull IncludeTempRowBinding includeWeatherRow,
      @NonNull ScrollView scrollWeatherLeft, @NonNull ScrollView scrollWeatherRight,
      @NonNull ScrollView scrollWeatherRows) {
    this.rootView = rootView;
    this.constraintWeather = constraintWeather;
    this.includeWeatherLeft = includeWeatherLeft;
    this.includeWeatherRight = includeWeatherRight;
    this.includeWeatherRow = includeWeatherRow;
    this.scrollWeatherLeft = scrollWeatherLeft;
    this.scrollWeatherRight = scrollWeatherRight;
    this.scrollWeatherRows = scrollWeatherRows;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, comes back for bind, and parent
    // only supplies layout params; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_service_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceTempBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be named below.
    int id;
    // Any null lookup breaks out of this labelled block to the throw below, with id holding the id
    // that failed; for instance, if include_weather_right is absent, the left include has already
    // been bound but the message names include_weather_right.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails here first.
      ConstraintLayout constraintWeather = (ConstraintLayout) rootView;

      id = R.id.include_weather_left;
      // Looked up as a plain View because only the included layout's own binding knows the
      // concrete type of its root.
      View includeWeatherLeft = ViewBindings.findChildViewById(rootView, id);
      if (includeWeatherLeft == null) {
        break missingId;
      }
      // The nested bind runs right after its include is found and before the scroll views are
      // looked up, so anything it throws surfaces before the later ids are checked.
      IncludeTempLeftBinding binding_includeWeatherLeft = IncludeTempLeftBinding.bind(includeWeatherLeft);

      id = R.id.include_weather_right;
      View includeWeatherRight = ViewBindings.findChildViewById(rootView, id);
      if (includeWeatherRight == null) {
        break missingId;
      }
      IncludeTempRightBinding binding_includeWeatherRight = IncludeTempRightBinding.bind(includeWeatherRight);

      id = R.id.include_weather_row;
      View includeWeatherRow = ViewBindings.findChildViewById(rootView, id);
      if (includeWeatherRow == null) {
        break missingId;
      }
      IncludeTempRowBinding binding_includeWeatherRow = IncludeTempRowBinding.bind(includeWeatherRow);

      id = R.id.scroll_weather_left;
      ScrollView scrollWeatherLeft = ViewBindings.findChildViewById(rootView, id);
      if (scrollWeatherLeft == null) {
        break missingId;
      }

      id = R.id.scroll_weather_right;
      ScrollView scrollWeatherRight = ViewBindings.findChildViewById(rootView, id);
      if (scrollWeatherRight == null) {
        break missingId;
      }

      id = R.id.scroll_weather_rows;
      ScrollView scrollWeatherRows = ViewBindings.findChildViewById(rootView, id);
      if (scrollWeatherRows == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the constructor receives the three
      // nested bindings, not the include views themselves.
      return new FragmentServiceTempBinding((ConstraintLayout) rootView, constraintWeather,
          binding_includeWeatherLeft, binding_includeWeatherRight, binding_includeWeatherRow,
          scrollWeatherLeft, scrollWeatherRight, scrollWeatherRows);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message below,
    // or throws Resources.NotFoundException if these resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
