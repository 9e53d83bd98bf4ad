/*
 * Gives typed access to the views of the dialog_calendar layout. inflate produces the layout root
 * and always delegates to bind. bind casts that root and finds three required children in the
 * order frame, include, linear, then builds the binding from them. When a child is absent, bind
 * stops at once and throws a NullPointerException carrying that child's resource name.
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

public final class DialogCalendarBinding implements ViewBinding {
  /**
   * Also stored as constraintDialogCalendar; both fields refer to the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintDialogCalendar;

  @NonNull
  public final FrameLayout frameCalendarDialog;

  @NonNull
  public final FrameLayout includeCalendarView;

  @NonNull
  public final LinearLayout linearCalendarDialog;

  private DialogCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintDialogCalendar,
      @NonNull FrameLayout frameCalendarDialog, @NonNull FrameLayout includeCalendarView,
      @NonNull LinearLayout linearCalendarDialog) {
    this.rootView = rootView;
    this.constraintDialogCalendar = constraintDialogCalendar;
    this.frameCalendarDialog = frameCalendarDialog;
    this.includeCalendarView = includeCalendarView;
    this.linearCalendarDialog = linearCalendarDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is not attached and its root layout parameters
    // from XML go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so bind always receives the inflated root; a
    // null parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Each lookup first stores its id, so the throw after the block names exactly the lookup that
    // failed.
    missingId: {
      ConstraintLayout constraintDialogCalendar = (ConstraintLayout) rootView;

      id = R.id.frame_calendar_dialog;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when no view has the id.
      FrameLayout frameCalendarDialog = ViewBindings.findChildViewById(rootView, id);
      if (frameCalendarDialog == null) {
        break missingId;
      }

      id = R.id.include_calendar_view;
      FrameLayout includeCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (includeCalendarView == null) {
        break missingId;
      }

      id = R.id.linear_calendar_dialog;
      LinearLayout linearCalendarDialog = ViewBindings.findChildViewById(rootView, id);
      if (linearCalendarDialog == null) {
        break missingId;
      }

      return new DialogCalendarBinding((ConstraintLayout) rootView, constraintDialogCalendar,
          frameCalendarDialog, includeCalendarView, linearCalendarDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
