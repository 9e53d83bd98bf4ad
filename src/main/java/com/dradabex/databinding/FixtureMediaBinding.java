/*
 * Wraps a view tree inflated from R.layout.fixture_media, giving typed access to its root
 * ConstraintLayout and one FrameLayout. Callers either inflate the layout through an inflate
 * method or hand an already inflated root to bind. Both routes end in bind, which does the lookup
 * and is the only path to the private constructor.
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

public final class FixtureMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view: bind casts rootView once and passes it both as the root and as
   * this field.
   */
  @NonNull
  public final ConstraintLayout constraintFixtureMedia;

  @NonNull
  public final FrameLayout frameMediaFixture;

  private FixtureMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintFixtureMedia, @NonNull FrameLayout frameMediaFixture) {
    this.rootView = rootView;
    this.constraintFixtureMedia = constraintFixtureMedia;
    this.frameMediaFixture = frameMediaFixture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixtureMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixtureMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is left to the check below so
    // attachToParent alone decides it; true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fixture_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixtureMediaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    ConstraintLayout constraintFixtureMedia = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.frame_media_fixture;
      FrameLayout frameMediaFixture = ViewBindings.findChildViewById(rootView, id);
      if (frameMediaFixture == null) {
        break missingId;
      }

      return new FixtureMediaBinding((ConstraintLayout) rootView, constraintFixtureMedia,
          frameMediaFixture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
