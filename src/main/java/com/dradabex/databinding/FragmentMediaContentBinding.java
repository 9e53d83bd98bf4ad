/*
 * Binds the fragment_media_content layout: its ConstraintLayout root, a
 * frame_media_content_container child, and an included layout whose views are reached through a
 * nested IncludeMediaContentBinding. bind checks the frame first, then the include, and builds the
 * nested binding only after both are found, so a missing frame is reported even when the include
 * is also absent.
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

public final class FragmentMediaContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMediaContent;

  @NonNull
  public final FrameLayout frameMediaContentContainer;

  /**
   * Nested binding for the included layout; callers reach those views through this field rather
   * than through fields of this class.
   */
  @NonNull
  public final IncludeMediaContentBinding includeMediaContent;

  private FragmentMediaContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMediaContent,
      @NonNull FrameLayout frameMediaContentContainer,
      @NonNull IncludeMediaContentBinding includeMediaContent) {
    this.rootView = rootView;
    this.constraintMediaContent = constraintMediaContent;
    this.frameMediaContentContainer = frameMediaContentContainer;
    this.includeMediaContent = includeMediaContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attachToParent true with a null parent throws at addView, and
    // bind runs only after attaching.
    View root = inflater.inflate(R.layout.fragment_media_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      ConstraintLayout constraintMediaContent = (ConstraintLayout) rootView;

      id = R.id.frame_media_content_container;
      FrameLayout frameMediaContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaContentContainer == null) {
        break missingId;
      }

      id = R.id.include_media_content;
      // Looked up as a plain View because only its presence is checked here; the whole included
      // root is handed to the nested binding's bind.
      View includeMediaContent = ViewBindings.findChildViewById(rootView, id);
      if (includeMediaContent == null) {
        break missingId;
      }
      // Runs only after both lookups succeed; any exception this call raises is not caught here
      // and leaves bind unchanged, without reaching the throw below.
      IncludeMediaContentBinding binding_includeMediaContent = IncludeMediaContentBinding.bind(includeMediaContent);

      return new FragmentMediaContentBinding((ConstraintLayout) rootView, constraintMediaContent,
          frameMediaContentContainer, binding_includeMediaContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
