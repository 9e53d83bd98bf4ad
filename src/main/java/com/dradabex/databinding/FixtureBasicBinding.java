/*
 * Wraps the fixture_basic layout, a CardView root that holds two frames, two images, a text view,
 * a linear layout and a ConstraintLayout Group. bind looks up the seven children in a fixed order
 * and leaves the labelled block at the first one that is null. Only when all are found does it
 * cast the root and build the binding. Callers get every child as a final public field set once,
 * and the root only through getRoot.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FixtureBasicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frameBasicCaption;

  @NonNull
  public final FrameLayout frameBasicIconFull;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references rather than containing
   * them.
   */
  @NonNull
  public final Group groupBasicFull;

  @NonNull
  public final ImageView imageViewAppBasic;

  @NonNull
  public final ImageView imageViewAppBasicCompact;

  @NonNull
  public final LinearLayout linearFixtureBasic;

  @NonNull
  public final TextView textAppBasic;

  private FixtureBasicBinding(@NonNull CardView rootView, @NonNull FrameLayout frameBasicCaption,
      @NonNull FrameLayout frameBasicIconFull, @NonNull Group groupBasicFull,
      @NonNull ImageView imageViewAppBasic, @NonNull ImageView imageViewAppBasicCompact,
      @NonNull LinearLayout linearFixtureBasic, @NonNull TextView textAppBasic) {
    this.rootView = rootView;
    this.frameBasicCaption = frameBasicCaption;
    this.frameBasicIconFull = frameBasicIconFull;
    this.groupBasicFull = groupBasicFull;
    this.imageViewAppBasic = imageViewAppBasic;
    this.imageViewAppBasicCompact = imageViewAppBasicCompact;
    this.linearFixtureBasic = linearFixtureBasic;
    this.textAppBasic = textAppBasic;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FixtureBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixtureBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fixture_basic, parent, false);
    if (attachToParent) {
      // The inflater never attaches, so a true flag with a null parent fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixtureBasicBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The block has two exits: the return inside builds a complete binding, and any break falls
    // through to the throw below.
    missingId: {
      id = R.id.frame_basic_caption;
      FrameLayout frameBasicCaption = ViewBindings.findChildViewById(rootView, id);
      if (frameBasicCaption == null) {
        break missingId;
      }

      id = R.id.frame_basic_icon_full;
      FrameLayout frameBasicIconFull = ViewBindings.findChildViewById(rootView, id);
      if (frameBasicIconFull == null) {
        break missingId;
      }

      id = R.id.group_basic_full;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. An id placed on a view of another class throws ClassCastException here.
      Group groupBasicFull = ViewBindings.findChildViewById(rootView, id);
      if (groupBasicFull == null) {
        break missingId;
      }

      id = R.id.image_view_app_basic;
      ImageView imageViewAppBasic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAppBasic == null) {
        break missingId;
      }

      id = R.id.image_view_app_basic_compact;
      ImageView imageViewAppBasicCompact = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAppBasicCompact == null) {
        break missingId;
      }

      id = R.id.linear_fixture_basic;
      LinearLayout linearFixtureBasic = ViewBindings.findChildViewById(rootView, id);
      if (linearFixtureBasic == null) {
        break missingId;
      }

      id = R.id.text_app_basic;
      TextView textAppBasic = ViewBindings.findChildViewById(rootView, id);
      if (textAppBasic == null) {
        break missingId;
      }

      // The CardView cast comes only after all lookups, so a missing child is reported before a
      // wrong root type.
      return new FixtureBasicBinding((CardView) rootView, frameBasicCaption, frameBasicIconFull,
          groupBasicFull, imageViewAppBasic, imageViewAppBasicCompact, linearFixtureBasic,
          textAppBasic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if frame_basic_caption and text_app_basic are both absent, the message names
    // only frame_basic_caption, the first one checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
