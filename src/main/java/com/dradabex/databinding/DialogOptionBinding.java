/*
 * Binds the views of the dialog_option layout to final fields. The two-argument inflate inflates
 * the layout, optionally adds it to a parent, then delegates to bind. bind checks three children
 * in turn and builds the binding only when all are present. getRoot returns the same
 * ConstraintLayout that constraintDialogOption holds.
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

public final class DialogOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintDialogOption;

  @NonNull
  public final FrameLayout frameOptionContent;

  @NonNull
  public final FrameLayout frameOptionDialog;

  @NonNull
  public final LinearLayout linearOptionDialog;

  private DialogOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintDialogOption, @NonNull FrameLayout frameOptionContent,
      @NonNull FrameLayout frameOptionDialog, @NonNull LinearLayout linearOptionDialog) {
    this.rootView = rootView;
    this.constraintDialogOption = constraintDialogOption;
    this.frameOptionContent = frameOptionContent;
    this.frameOptionDialog = frameOptionDialog;
    this.linearOptionDialog = linearOptionDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is a shortcut for inflating with no parent and no attachment, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static DialogOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. It is added to parent only
    // when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If the view passed to bind is not a ConstraintLayout, this cast throws ClassCastException
      // before any child lookup runs.
      ConstraintLayout constraintDialogOption = (ConstraintLayout) rootView;

      id = R.id.frame_option_content;
      FrameLayout frameOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionContent == null) {
        break missingId;
      }

      id = R.id.frame_option_dialog;
      FrameLayout frameOptionDialog = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionDialog == null) {
        break missingId;
      }

      id = R.id.linear_option_dialog;
      LinearLayout linearOptionDialog = ViewBindings.findChildViewById(rootView, id);
      if (linearOptionDialog == null) {
        break missingId;
      }

      return new DialogOptionBinding((ConstraintLayout) rootView, constraintDialogOption,
          frameOptionContent, frameOptionDialog, linearOptionDialog);
    }
    // This is reached only through a break, with id holding the ID whose lookup failed.
    // getResourceName turns it into the readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
