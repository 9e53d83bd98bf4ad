/*
 * Gives typed access to the views of the dialog_fixture layout. inflate inflates the layout and
 * passes the root to bind. bind treats the root as a ConstraintLayout, then finds
 * frame_fixture_content, frame_fixture_dialog and linear_fixture_dialog in that order and builds
 * the binding from them. The first one not found stops the search and is named in a
 * NullPointerException.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class DialogFixtureBinding implements ViewBinding {
  /**
   * Refers to the same root as constraintDialogFixture.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintDialogFixture;

  @NonNull
  public final FrameLayout frameFixtureContent;

  @NonNull
  public final FrameLayout frameFixtureDialog;

  @NonNull
  public final LinearLayout linearFixtureDialog;

  private DialogFixtureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintDialogFixture,
      @NonNull FrameLayout frameFixtureContent, @NonNull FrameLayout frameFixtureDialog,
      @NonNull LinearLayout linearFixtureDialog) {
    this.rootView = rootView;
    this.constraintDialogFixture = constraintDialogFixture;
    this.frameFixtureContent = frameFixtureContent;
    this.frameFixtureDialog = frameFixtureDialog;
    this.linearFixtureDialog = linearFixtureDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent's layout parameters; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the layout root; the optional addView attaches it
    // instead, and fails with a NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.dialog_fixture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFixtureBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id is updated before each lookup, so on a break it holds the view that came back null.
    missingId: {
      // Throws ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout constraintDialogFixture = (ConstraintLayout) rootView;

      id = R.id.frame_fixture_content;
      FrameLayout frameFixtureContent = ViewBindings.findChildViewById(rootView, id);
      if (frameFixtureContent == null) {
        break missingId;
      }

      id = R.id.frame_fixture_dialog;
      FrameLayout frameFixtureDialog = ViewBindings.findChildViewById(rootView, id);
      if (frameFixtureDialog == null) {
        break missingId;
      }

      id = R.id.linear_fixture_dialog;
      LinearLayout linearFixtureDialog = ViewBindings.findChildViewById(rootView, id);
      if (linearFixtureDialog == null) {
        break missingId;
      }

      return new DialogFixtureBinding((ConstraintLayout) rootView, constraintDialogFixture,
          frameFixtureContent, frameFixtureDialog, linearFixtureDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
