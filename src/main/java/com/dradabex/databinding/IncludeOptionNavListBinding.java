/*
 * Binds the include_option_nav_list layout, exposing its ScrollView root and one LinearLayout as
 * final fields. Both inflate overloads end in bind, which performs the single required lookup and
 * builds the binding, or throws a NullPointerException naming the absent id.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeOptionNavListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout optionNavListDelete;

  private IncludeOptionNavListBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout optionNavListDelete) {
    this.rootView = rootView;
    this.optionNavListDelete = optionNavListDelete;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionNavListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionNavListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, comes back for bind; a true
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.include_option_nav_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionNavListBinding bind(@NonNull View rootView) {
    int id = R.id.option_nav_list_delete;
    LinearLayout optionNavListDelete = ViewBindings.findChildViewById(rootView, id);
    if (optionNavListDelete == null) {
      // getResourceName runs only here, on failure, producing a name such as one ending in
      // option_nav_list_delete for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // ClassCastException results if the bound root is not a ScrollView.
    return new IncludeOptionNavListBinding((ScrollView) rootView, optionNavListDelete);
  }
}
