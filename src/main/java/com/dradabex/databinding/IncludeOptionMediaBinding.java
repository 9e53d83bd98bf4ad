/*
 * Binds R.layout.include_option_media, exposing optionPlaylistAdd and optionPlaylistPlay as final
 * LinearLayout fields next to the root. inflate creates the views, then bind resolves both
 * children in order and constructs the binding. A missing child ends in a NullPointerException
 * naming it.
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

public final class IncludeOptionMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionPlaylistAdd;

  @NonNull
  public final LinearLayout optionPlaylistPlay;

  private IncludeOptionMediaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionPlaylistAdd, @NonNull LinearLayout optionPlaylistPlay) {
    this.rootView = rootView;
    this.optionPlaylistAdd = optionPlaylistAdd;
    this.optionPlaylistPlay = optionPlaylistPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Giving the inflater the parent lets the root take layout params suited to it, while the
    // explicit addView below decides whether it is attached.
    View root = inflater.inflate(R.layout.include_option_media, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionMediaBinding bind(@NonNull View rootView) {
    int id;
    // If option_playlist_add resolves and option_playlist_play does not, id is
    // R.id.option_playlist_play at the break, and that name appears in the message.
    missingId: {
      id = R.id.option_playlist_add;
      LinearLayout optionPlaylistAdd = ViewBindings.findChildViewById(rootView, id);
      if (optionPlaylistAdd == null) {
        break missingId;
      }

      id = R.id.option_playlist_play;
      LinearLayout optionPlaylistPlay = ViewBindings.findChildViewById(rootView, id);
      if (optionPlaylistPlay == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new IncludeOptionMediaBinding((LinearLayout) rootView, optionPlaylistAdd,
          optionPlaylistPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
