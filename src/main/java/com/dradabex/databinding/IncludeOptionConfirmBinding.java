/*
 * Wraps the layout R.layout.include_option_confirm as a ViewBinding. The inflate methods build the
 * view tree and pass its root to bind. bind looks up the two required children by ID and hands
 * them, with the root, to the private constructor. Callers then reach optionConfirmAction and
 * textOptionConfirm as final fields, and getRoot returns the same root that bind received.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeOptionConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionConfirmAction;

  @NonNull
  public final TextView textOptionConfirm;

  private IncludeOptionConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionConfirmAction, @NonNull TextView textOptionConfirm) {
    this.rootView = rootView;
    this.optionConfirmAction = optionConfirmAction;
    this.textOptionConfirm = textOptionConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is given to the inflater so the root gets layout params from it, but the inflater
    // never attaches it here. Attaching happens below, at most once, and a null parent with
    // attachToRoot true fails with NullPointerException.
    View root = inflater.inflate(R.layout.include_option_confirm, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so when a lookup returns null and the block is left,
    // the message below names that view. For example, if option_confirm_action is found but
    // text_option_confirm is not, the exception names text_option_confirm.
    missingId: {
      id = R.id.option_confirm_action;
      LinearLayout optionConfirmAction = ViewBindings.findChildViewById(rootView, id);
      if (optionConfirmAction == null) {
        break missingId;
      }

      id = R.id.text_option_confirm;
      TextView textOptionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textOptionConfirm == null) {
        break missingId;
      }

      return new IncludeOptionConfirmBinding((LinearLayout) rootView, optionConfirmAction,
          textOptionConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
