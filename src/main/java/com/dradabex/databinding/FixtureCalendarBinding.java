/*
 * Wraps the fixture_calendar layout, whose root is a CardView, with typed fields for nine
 * descendant views: two frames, a Group, an accent image, two linear layouts and three text views.
 * Both inflate overloads end in bind, which finds each view by id in a fixed order and leaves the
 * labelled block at the first one missing. Only a complete set reaches the private constructor, so
 * every field of a built binding is non-null. The root is cast last, kept private and reached
 * through getRoot.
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

public final class FixtureCalendarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frameCalendarIconFull;

  @NonNull
  public final FrameLayout frameCalendarOngoing;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references rather than
   * holding them as children.
   */
  @NonNull
  public final Group groupCalendarFull;

  @NonNull
  public final ImageView imgViewCalendarAccent;

  @NonNull
  public final LinearLayout linearCalendarCaption;

  /**
   * Found by id below the root, so it is a descendant view and not the CardView itself.
   */
  @NonNull
  public final LinearLayout linearFixtureCalendar;

  @NonNull
  public final TextView textCalendarCompact;

  @NonNull
  public final TextView textCalendarDate;

  @NonNull
  public final TextView textCalendarOngoing;

  private FixtureCalendarBinding(@NonNull CardView rootView,
      @NonNull FrameLayout frameCalendarIconFull, @NonNull FrameLayout frameCalendarOngoing,
      @NonNull Group groupCalendarFull, @NonNull ImageView imgViewCalendarAccent,
      @NonNull LinearLayout linearCalendarCaption, @NonNull LinearLayout linearFixtureCalendar,
      @NonNull TextView textCalendarCompact, @NonNull TextView textCalendarDate,
      @NonNull TextView textCalendarOngoing) {
    this.rootView = rootView;
    this.frameCalendarIconFull = frameCalendarIconFull;
    this.frameCalendarOngoing = frameCalendarOngoing;
    this.groupCalendarFull = groupCalendarFull;
    this.imgViewCalendarAccent = imgViewCalendarAccent;
    this.linearCalendarCaption = linearCalendarCaption;
    this.linearFixtureCalendar = linearFixtureCalendar;
    this.textCalendarCompact = textCalendarCompact;
    this.textCalendarDate = textCalendarDate;
    this.textCalendarOngoing = textCalendarOngoing;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FixtureCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixtureCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. Attaching happens below, where a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fixture_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixtureCalendarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The block ends either in the return with all views found or in a break that falls through to
    // the throw.
    missingId: {
      id = R.id.frame_calendar_icon_full;
      // Each result is cast to its declared type at assignment, so an id on a view of another
      // class throws ClassCastException.
      FrameLayout frameCalendarIconFull = ViewBindings.findChildViewById(rootView, id);
      if (frameCalendarIconFull == null) {
        break missingId;
      }

      id = R.id.frame_calendar_ongoing;
      FrameLayout frameCalendarOngoing = ViewBindings.findChildViewById(rootView, id);
      if (frameCalendarOngoing == null) {
        break missingId;
      }

      id = R.id.group_calendar_full;
      Group groupCalendarFull = ViewBindings.findChildViewById(rootView, id);
      if (groupCalendarFull == null) {
        break missingId;
      }

      id = R.id.img_view_calendar_accent;
      ImageView imgViewCalendarAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCalendarAccent == null) {
        break missingId;
      }

      id = R.id.linear_calendar_caption;
      LinearLayout linearCalendarCaption = ViewBindings.findChildViewById(rootView, id);
      if (linearCalendarCaption == null) {
        break missingId;
      }

      id = R.id.linear_fixture_calendar;
      LinearLayout linearFixtureCalendar = ViewBindings.findChildViewById(rootView, id);
      if (linearFixtureCalendar == null) {
        break missingId;
      }

      id = R.id.text_calendar_compact;
      // The three TextView lookups run compact, then date, then ongoing. That order decides which
      // id is named when several are absent.
      TextView textCalendarCompact = ViewBindings.findChildViewById(rootView, id);
      if (textCalendarCompact == null) {
        break missingId;
      }

      id = R.id.text_calendar_date;
      TextView textCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (textCalendarDate == null) {
        break missingId;
      }

      id = R.id.text_calendar_ongoing;
      TextView textCalendarOngoing = ViewBindings.findChildViewById(rootView, id);
      if (textCalendarOngoing == null) {
        break missingId;
      }

      // Casting to CardView happens only here, so a missing child is reported before a wrong root
      // type would throw ClassCastException.
      return new FixtureCalendarBinding((CardView) rootView, frameCalendarIconFull,
          frameCalendarOngoing, groupCalendarFull, imgViewCalendarAccent, linearCalendarCaption,
          linearFixtureCalendar, textCalendarCompact, textCalendarDate, textCalendarOngoing);
    }
    // getResourceName gives the package:type/entry form of the id, which becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
