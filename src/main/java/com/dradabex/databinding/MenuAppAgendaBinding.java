/*
 * Ties the menu_app_agenda layout to typed view fields: inflate builds the view tree and passes
 * its root to bind, which finds each required child by id and returns a holder of final
 * references, or throws if any is absent. The root must be a ScrollView. It is stored twice, as
 * rootView for getRoot and as scrollSettingEvents, so both name the same object.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuAppAgendaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linearEvents;

  @NonNull
  public final LinearLayout linearEventsDuration;

  @NonNull
  public final ScrollView scrollSettingEvents;

  @NonNull
  public final Spinner spinnerCalendarDuration;

  private MenuAppAgendaBinding(@NonNull ScrollView rootView, @NonNull LinearLayout linearEvents,
      @NonNull LinearLayout linearEventsDuration, @NonNull ScrollView scrollSettingEvents,
      @NonNull Spinner spinnerCalendarDuration) {
    this.rootView = rootView;
    this.linearEvents = linearEvents;
    this.linearEventsDuration = linearEventsDuration;
    this.scrollSettingEvents = scrollSettingEvents;
    this.spinnerCalendarDuration = spinnerCalendarDuration;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuAppAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAppAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout's own root rather than parent.
    // Parent still supplies layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.menu_app_agenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAppAgendaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block is left at the first null. If linear_events is found but
    // linear_events_duration is not, id still holds the second id, and that name is reported.
    missingId: {
      id = R.id.linear_events;
      LinearLayout linearEvents = ViewBindings.findChildViewById(rootView, id);
      if (linearEvents == null) {
        break missingId;
      }

      id = R.id.linear_events_duration;
      LinearLayout linearEventsDuration = ViewBindings.findChildViewById(rootView, id);
      if (linearEventsDuration == null) {
        break missingId;
      }

      // No lookup is needed for the root; a root that is not a ScrollView fails this cast with
      // ClassCastException.
      ScrollView scrollSettingEvents = (ScrollView) rootView;

      id = R.id.spinner_calendar_duration;
      Spinner spinnerCalendarDuration = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCalendarDuration == null) {
        break missingId;
      }

      return new MenuAppAgendaBinding((ScrollView) rootView, linearEvents, linearEventsDuration,
          scrollSettingEvents, spinnerCalendarDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
