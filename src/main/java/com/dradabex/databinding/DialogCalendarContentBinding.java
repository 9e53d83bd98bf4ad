/*
 * Binds dialog_calendar_content, whose FrameLayout root wraps one included layout. The included
 * view is handed to IncludeDialogAgendaBinding, so callers reach its children through a nested
 * binding. bind fails only if the include is absent or the root is not a FrameLayout.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class DialogCalendarContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameDialogCalendar;

  @NonNull
  public final IncludeDialogAgendaBinding includeDialogCalendar;

  private DialogCalendarContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameDialogCalendar,
      @NonNull IncludeDialogAgendaBinding includeDialogCalendar) {
    this.rootView = rootView;
    this.frameDialogCalendar = frameDialogCalendar;
    this.includeDialogCalendar = includeDialogCalendar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_calendar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // frameDialogCalendar is the root itself, not a child. findChildViewById skips the view it
      // starts from, so the root is cast instead of looked up; a root of another type throws
      // ClassCastException.
      FrameLayout frameDialogCalendar = (FrameLayout) rootView;

      // The include is the only required child at this level. If it is absent, control falls to
      // the throw with include_dialog_calendar in the message.
      id = R.id.include_dialog_calendar;
      View includeDialogCalendar = ViewBindings.findChildViewById(rootView, id);
      if (includeDialogCalendar == null) {
        break missingId;
      }
      // Any exception from binding the included view propagates from this call before a holder
      // exists.
      IncludeDialogAgendaBinding binding_includeDialogCalendar = IncludeDialogAgendaBinding.bind(includeDialogCalendar);

      return new DialogCalendarContentBinding((FrameLayout) rootView, frameDialogCalendar,
          binding_includeDialogCalendar);
    }
    // id still names the include here, the single lookup in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
