/*
 * Gives typed access to four views of the include_option_user layout plus its root LinearLayout.
 * Both inflate overloads build the view tree and hand it to bind, which looks up each required id
 * and constructs the binding only when all four are found. A binding therefore never holds a null
 * field, and a missing view ends in a NullPointerException that names the absent id.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeOptionUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionAccountClearSecurity;

  @NonNull
  public final LinearLayout optionAccountRemove;

  @NonNull
  public final LinearLayout optionAccountReset;

  /**
   * The only ImageView here, while the other three option views are LinearLayouts; the field type
   * must match the layout or the lookup's implicit cast fails.
   */
  @NonNull
  public final ImageView optionAccountSplit;

  private IncludeOptionUserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionAccountClearSecurity, @NonNull LinearLayout optionAccountRemove,
      @NonNull LinearLayout optionAccountReset, @NonNull ImageView optionAccountSplit) {
    this.rootView = rootView;
    this.optionAccountClearSecurity = optionAccountClearSecurity;
    this.optionAccountRemove = optionAccountRemove;
    this.optionAccountReset = optionAccountReset;
    this.optionAccountSplit = optionAccountSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_option_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionUserBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order, and the first null one decides the message: if both
    // option_account_remove and option_account_split are absent, the break happens at remove and
    // only that name is reported.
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

      return new IncludeOptionUserBinding((LinearLayout) rootView, optionAccountClearSecurity,
          optionAccountRemove, optionAccountReset, optionAccountSplit);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
