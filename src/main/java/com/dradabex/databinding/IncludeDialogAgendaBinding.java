/*
 * Binds the include_dialog_agenda layout, a ConstraintLayout root holding a DatePicker and a
 * LinearLayout. inflate builds the tree and passes it to bind. bind finds both children by id and
 * returns an immutable holder, or throws a NullPointerException naming the first child it could
 * not find.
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

public final class IncludeDialogAgendaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a DatePicker found under the calendar_view id.
   */
  @NonNull
  public final DatePicker calendarView;

  @NonNull
  public final LinearLayout linearCalendarView;

  private IncludeDialogAgendaBinding(@NonNull ConstraintLayout rootView,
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
  public static IncludeDialogAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but is not attached by the inflater.
    // Attaching with true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_dialog_agenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogAgendaBinding bind(@NonNull View rootView) {
    int id;
    // calendar_view is checked before linear_calendar_view. When both are missing, the error names
    // calendar_view.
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

      // The root has no field of its own. It is reachable only through getRoot, and the cast
      // throws ClassCastException if it is not a ConstraintLayout.
      return new IncludeDialogAgendaBinding((ConstraintLayout) rootView, calendarView,
          linearCalendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
