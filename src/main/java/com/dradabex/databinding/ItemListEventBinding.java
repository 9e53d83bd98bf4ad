/*
 * Binds an event list row with a LinearLayout root to four text views for the date, location, time
 * and title. inflate builds the row from the item_list_event layout and passes it to bind. bind
 * finds each text view by id and throws if any is missing, so a returned instance always has all
 * four. getRoot gives back the same view that bind received.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class ItemListEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textEventDate;

  @NonNull
  public final TextView textEventLocation;

  @NonNull
  public final TextView textEventTime;

  @NonNull
  public final TextView textEventTitle;

  /**
   * Private; instances come only from bind once all four text views are found.
   */
  private ItemListEventBinding(@NonNull LinearLayout rootView, @NonNull TextView textEventDate,
      @NonNull TextView textEventLocation, @NonNull TextView textEventTime,
      @NonNull TextView textEventTitle) {
    this.rootView = rootView;
    this.textEventDate = textEventDate;
    this.textEventLocation = textEventLocation;
    this.textEventTime = textEventTime;
    this.textEventTitle = textEventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; it happens below only when requested, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_list_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the id of the lookup in progress, so a break exits with the id of the view that was
    // not found.
    missingId: {
      id = R.id.text_event_date;
      TextView textEventDate = ViewBindings.findChildViewById(rootView, id);
      if (textEventDate == null) {
        break missingId;
      }

      id = R.id.text_event_location;
      TextView textEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (textEventLocation == null) {
        break missingId;
      }

      id = R.id.text_event_time;
      TextView textEventTime = ViewBindings.findChildViewById(rootView, id);
      if (textEventTime == null) {
        break missingId;
      }

      id = R.id.text_event_title;
      TextView textEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEventTitle == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemListEventBinding((LinearLayout) rootView, textEventDate, textEventLocation,
          textEventTime, textEventTitle);
    }
    // Example: with text_event_time absent, the date and location lookups succeed. The exception
    // then names the text_event_time resource, and text_event_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
