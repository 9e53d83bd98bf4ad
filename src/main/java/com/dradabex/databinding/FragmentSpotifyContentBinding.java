/*
 * Binds a layout whose ConstraintLayout root holds a content frame and an included layout, keeping
 * the include as its own nested binding object. inflate builds the layout and calls bind. bind
 * first takes the root, then finds the frame, then finds the include's view and binds it with
 * IncludeMediaContentBinding.bind. A missing frame or include ends the lookup with a
 * NullPointerException naming that view.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentSpotifyContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMediaContent;

  @NonNull
  public final FrameLayout frameSpotifyContentContainer;

  /**
   * Wraps the included layout's view, reached through the binding object that
   * IncludeMediaContentBinding.bind returns.
   */
  @NonNull
  public final IncludeMediaContentBinding includeMediaContent;

  private FragmentSpotifyContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMediaContent,
      @NonNull FrameLayout frameSpotifyContentContainer,
      @NonNull IncludeMediaContentBinding includeMediaContent) {
    this.rootView = rootView;
    this.constraintMediaContent = constraintMediaContent;
    this.frameSpotifyContentContainer = frameSpotifyContentContainer;
    this.includeMediaContent = includeMediaContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpotifyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotifyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is always false, so the root returned is this layout's own; attaching happens only
    // via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_spotify_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any child is searched, so a root that is not a ConstraintLayout throws
   * ClassCastException at once, with id still unassigned.
   */
  @NonNull
  public static FragmentSpotifyContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      ConstraintLayout constraintMediaContent = (ConstraintLayout) rootView;

      id = R.id.frame_spotify_content_container;
      FrameLayout frameSpotifyContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameSpotifyContentContainer == null) {
        break missingId;
      }

      id = R.id.include_media_content;
      // The included view is found as a plain View; its own children are handled by the nested
      // bind call below.
      View includeMediaContent = ViewBindings.findChildViewById(rootView, id);
      if (includeMediaContent == null) {
        break missingId;
      }
      // Any exception this nested call throws is not caught here and reaches the caller directly,
      // without passing through the missing-ID message below.
      IncludeMediaContentBinding binding_includeMediaContent = IncludeMediaContentBinding.bind(includeMediaContent);

      return new FragmentSpotifyContentBinding((ConstraintLayout) rootView, constraintMediaContent,
          frameSpotifyContentContainer, binding_includeMediaContent);
    }
    // Only the two lookups above can break out, so id is always the frame's or the include's ID
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
