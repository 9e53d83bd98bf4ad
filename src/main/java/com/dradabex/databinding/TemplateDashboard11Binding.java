/*
 * Binds the ConstraintLayout from template_dashboard_11 and six FrameLayout children, three in the
 * 1xN IDs and three in the 2xN IDs, to final fields. The inflate overloads produce the view tree
 * and hand it to bind. bind checks each child ID in order and constructs the binding only when
 * every one is found. bind accepts any tree built elsewhere as well.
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

public final class TemplateDashboard11Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTemplateDashboard11;

  @NonNull
  public final FrameLayout frameDashboard111x1;

  @NonNull
  public final FrameLayout frameDashboard111x2;

  @NonNull
  public final FrameLayout frameDashboard111x3;

  @NonNull
  public final FrameLayout frameDashboard112x1;

  @NonNull
  public final FrameLayout frameDashboard112x2;

  @NonNull
  public final FrameLayout frameDashboard112x3;

  private TemplateDashboard11Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTemplateDashboard11,
      @NonNull FrameLayout frameDashboard111x1, @NonNull FrameLayout frameDashboard111x2,
      @NonNull FrameLayout frameDashboard111x3, @NonNull FrameLayout frameDashboard112x1,
      @NonNull FrameLayout frameDashboard112x2, @NonNull FrameLayout frameDashboard112x3) {
    this.rootView = rootView;
    // Refers to the same object as rootView, since bind passes the cast root for both.
    this.constraintTemplateDashboard11 = constraintTemplateDashboard11;
    this.frameDashboard111x1 = frameDashboard111x1;
    this.frameDashboard111x2 = frameDashboard111x2;
    this.frameDashboard111x3 = frameDashboard111x3;
    this.frameDashboard112x1 = frameDashboard112x1;
    this.frameDashboard112x2 = frameDashboard112x2;
    this.frameDashboard112x3 = frameDashboard112x3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDashboard11Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is detached and lacks container layout params; the caller
    // must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDashboard11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent, when non-null, only determines the
    // root's layout params. Because addView below does the attaching, attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.template_dashboard_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDashboard11Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The cast precedes every lookup, so a root that is not a ConstraintLayout raises
      // ClassCastException, not the missing-view exception.
      ConstraintLayout constraintTemplateDashboard11 = (ConstraintLayout) rootView;

      // Setting id before each check leaves it on the first missing view when the block breaks.
      // For example, if all three 1xN frames exist but 2x1 does not, id is
      // R.id.frame_dashboard_11_2x1.
      id = R.id.frame_dashboard_11_1x1;
      FrameLayout frameDashboard111x1 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard111x1 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_11_1x2;
      FrameLayout frameDashboard111x2 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard111x2 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_11_1x3;
      FrameLayout frameDashboard111x3 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard111x3 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_11_2x1;
      FrameLayout frameDashboard112x1 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard112x1 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_11_2x2;
      FrameLayout frameDashboard112x2 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard112x2 == null) {
        break missingId;
      }

      id = R.id.frame_dashboard_11_2x3;
      FrameLayout frameDashboard112x3 = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard112x3 == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view, so every public field is non-null.
      return new TemplateDashboard11Binding((ConstraintLayout) rootView,
          constraintTemplateDashboard11, frameDashboard111x1, frameDashboard111x2,
          frameDashboard111x3, frameDashboard112x1, frameDashboard112x2, frameDashboard112x3);
    }
    // getResourceName renders id as a package:type/entry string for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
