/*
 * Binds the include_dialog_fixture_calendar layout, whose LinearLayout root contains one required
 * LinearLayout with the option_calendar_event id. inflate creates the tree and hands it to bind.
 * bind returns the holder, or throws a NullPointerException naming that id when the child is
 * absent.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeDialogFixtureCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionCalendarEvent;

  private IncludeDialogFixtureCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionCalendarEvent) {
    this.rootView = rootView;
    this.optionCalendarEvent = optionCalendarEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogFixtureCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogFixtureCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching with true calls addView on parent, so it
    // must not be null.
    View root = inflater.inflate(R.layout.include_dialog_fixture_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogFixtureCalendarBinding bind(@NonNull View rootView) {
    // With a single required view, the check is inline and there is no labeled block. id is set
    // once and reused for the error message.
    int id = R.id.option_calendar_event;
    LinearLayout optionCalendarEvent = ViewBindings.findChildViewById(rootView, id);
    if (optionCalendarEvent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new IncludeDialogFixtureCalendarBinding((LinearLayout) rootView, optionCalendarEvent);
  }
}
