/*
 * Binds the include_option_account layout, whose root is a ScrollView, to final fields for three
 * LinearLayouts and one ImageView. inflate builds the tree and passes it to bind. bind searches
 * the four children in field order and throws a NullPointerException naming the first id it cannot
 * find. The fields are set once in the private constructor, so a binding always refers to the tree
 * it was built from.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeOptionAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout optionAccountClearSecurity;

  @NonNull
  public final LinearLayout optionAccountRemove;

  @NonNull
  public final LinearLayout optionAccountReset;

  /**
   * The only ImageView here. Its lookup runs last, after all three LinearLayouts were found.
   */
  @NonNull
  public final ImageView optionAccountSplit;

  private IncludeOptionAccountBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout optionAccountClearSecurity,
      @NonNull LinearLayout optionAccountRemove, @NonNull LinearLayout optionAccountReset,
      @NonNull ImageView optionAccountSplit) {
    this.rootView = rootView;
    this.optionAccountClearSecurity = optionAccountClearSecurity;
    this.optionAccountRemove = optionAccountRemove;
    this.optionAccountReset = optionAccountReset;
    this.optionAccountSplit = optionAccountSplit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the view itself. With attachToParent true, addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.include_option_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionAccountBinding bind(@NonNull View rootView) {
    // Survives a break out of the block, so the exception can name the one lookup that failed. For
    // example, if option_account_remove is missing, option_account_reset and option_account_split
    // are never searched.
    int id;
    missingId: {
      id = R.id.option_account_clear_security;
      LinearLayout optionAccountClearSecurity = ViewBindings.findChildViewById(rootView, id);
      if (optionAccountClearSecurity == null) {
        break missingId;
      }

      id = R.id.option_account_remove;
      LinearLayout optionAccountRemove = ViewBindings.findChildViewById(rootView, id);
      if (optionAccountRemove == null) {
        break missingId;
      }

      id = R.id.option_account_reset;
      LinearLayout optionAccountReset = ViewBindings.findChildViewById(rootView, id);
      if (optionAccountReset == null) {
        break missingId;
      }

      id = R.id.option_account_split;
      ImageView optionAccountSplit = ViewBindings.findChildViewById(rootView, id);
      if (optionAccountSplit == null) {
        break missingId;
      }

      // The three LinearLayout arguments share a type, so their order must match the constructor.
      // The cast throws ClassCastException if the root is not a ScrollView.
      return new IncludeOptionAccountBinding((ScrollView) rootView, optionAccountClearSecurity,
          optionAccountRemove, optionAccountReset, optionAccountSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
