/*
 * Binds the item_language_selector layout, a LinearLayout root with an ImageView and a TextView,
 * to two final fields. inflate builds the layout and calls bind, which looks up both children by
 * id and throws naming the first one that is absent.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class ItemLanguageSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView languageFlagIcon;

  @NonNull
  public final TextView languageName;

  private ItemLanguageSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView languageFlagIcon, @NonNull TextView languageName) {
    this.rootView = rootView;
    this.languageFlagIcon = languageFlagIcon;
    this.languageName = languageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the LinearLayout root because attachToRoot is false; attaching is done
    // separately by addView, and only when asked.
    View root = inflater.inflate(R.layout.item_language_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageSelectorBinding bind(@NonNull View rootView) {
    int id;
    // If language_flag_icon is absent, the block exits before language_name is checked, so only
    // the icon's id is reported even when both are missing.
    missingId: {
      id = R.id.language_flag_icon;
      ImageView languageFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageFlagIcon == null) {
        break missingId;
      }

      id = R.id.language_name;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      // Both children are known non-null at this point; only the LinearLayout cast of the root can
      // still fail.
      return new ItemLanguageSelectorBinding((LinearLayout) rootView, languageFlagIcon,
          languageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
