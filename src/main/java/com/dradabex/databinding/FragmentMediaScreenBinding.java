/*
 * Binds the fragment_media_screen layout, which bind requires to have a ConstraintLayout root
 * holding one FrameLayout found by id. inflate creates the tree and passes its root to bind. bind
 * returns a binding only if that frame is present, and otherwise throws with the frame's resource
 * name.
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

/**
 * View binding for the fragment_media_screen layout.
 */
public final class FragmentMediaScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast in bind, so this field and getRoot refer to one object.
   */
  @NonNull
  public final ConstraintLayout constraintMediaScreen;

  @NonNull
  public final FrameLayout frameVideoScreenHolder;

  private FragmentMediaScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMediaScreen,
      @NonNull FrameLayout frameVideoScreenHolder) {
    this.rootView = rootView;
    this.constraintMediaScreen = constraintMediaScreen;
    this.frameVideoScreenHolder = frameVideoScreenHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by hand so that
    // the inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.fragment_media_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaScreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // This is the single lookup, so a break here always means frame_video_screen_holder is
    // missing.
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before the
      // frame is searched for.
      ConstraintLayout constraintMediaScreen = (ConstraintLayout) rootView;

      id = R.id.frame_video_screen_holder;
      FrameLayout frameVideoScreenHolder = ViewBindings.findChildViewById(rootView, id);
      if (frameVideoScreenHolder == null) {
        break missingId;
      }

      return new FragmentMediaScreenBinding((ConstraintLayout) rootView, constraintMediaScreen,
          frameVideoScreenHolder);
    }
    // Converts the failed id into its package:type/entry name, so the message ends in
    // id/frame_video_screen_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
