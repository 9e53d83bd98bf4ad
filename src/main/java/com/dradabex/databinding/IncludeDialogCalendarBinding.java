/*
 * Gives typed access to the two views of the include_dialog_calendar layout, whose root must be a
 * ConstraintLayout. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up the DatePicker and then the LinearLayout, and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeDialogCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed DatePicker even though its id is calendar_view.
   */
  @NonNull
  public final DatePicker calendarView;

  @NonNull
  public final LinearLayout linearCalendarView;

  private IncludeDialogCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker calendarView, @NonNull LinearLayout linearCalendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.linearCalendarView = linearCalendarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment turned off, so the layout's root is returned. The root is added to
    // the parent below when the caller asks for it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.include_dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Only two lookups run. A failure in the first lookup reports calendar_view, and a failure in
    // the second reports linear_calendar_view.
    missingId: {
      id = R.id.calendar_view;
      DatePicker calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.linear_calendar_view;
      LinearLayout linearCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (linearCalendarView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new IncludeDialogCalendarBinding((ConstraintLayout) rootView, calendarView,
          linearCalendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
