/*
 * Connects R.layout.include_option_media_app to code through one required child,
 * optionMediaAppDelete. Both inflate overloads end in bind, which finds that child, casts the root
 * to LinearLayout and passes both to the private constructor. If the child is absent, bind fails
 * with NullPointerException.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeOptionMediaAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionMediaAppDelete;

  private IncludeOptionMediaAppBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionMediaAppDelete) {
    this.rootView = rootView;
    this.optionMediaAppDelete = optionMediaAppDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionMediaAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the root comes back detached and
    // without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionMediaAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.include_option_media_app, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionMediaAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.option_media_app_delete;
      LinearLayout optionMediaAppDelete = ViewBindings.findChildViewById(rootView, id);
      if (optionMediaAppDelete == null) {
        break missingId;
      }

      return new IncludeOptionMediaAppBinding((LinearLayout) rootView, optionMediaAppDelete);
    }
    // Reached only after the break, with id still holding R.id.option_media_app_delete, which
    // becomes a readable resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
