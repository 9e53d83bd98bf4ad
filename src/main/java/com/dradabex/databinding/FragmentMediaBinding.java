/*
 * Binds the fragment_media layout, whose ConstraintLayout root holds one required child,
 * frame_media_container. The inflate overloads inflate without attaching, optionally add the root
 * to the parent, then call bind, which either returns a binding or throws NullPointerException
 * naming the absent id.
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

public final class FragmentMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMedia;

  @NonNull
  public final FrameLayout frameMediaContainer;

  private FragmentMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMedia, @NonNull FrameLayout frameMediaContainer) {
    this.rootView = rootView;
    this.constraintMedia = constraintMedia;
    this.frameMediaContainer = frameMediaContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attachToParent true with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.fragment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The root itself is exposed as constraintMedia, so this cast fails with ClassCastException
      // on a root of another class before any lookup runs.
      ConstraintLayout constraintMedia = (ConstraintLayout) rootView;

      id = R.id.frame_media_container;
      FrameLayout frameMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaContainer == null) {
        break missingId;
      }

      return new FragmentMediaBinding((ConstraintLayout) rootView, constraintMedia,
          frameMediaContainer);
    }
    // frame_media_container is the one lookup that can break out, so its name is the only one
    // reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
