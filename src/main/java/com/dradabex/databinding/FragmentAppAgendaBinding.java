/*
 * Binds the fragment_app_agenda layout to typed fields. The inflate overloads build the view tree
 * and call bind. bind casts the root to ConstraintLayout, then looks up 31 views beneath it one
 * after another: a RecyclerView, a Spinner, a ProgressBar, and sets of FrameLayout, LinearLayout,
 * TextView and ImageView children. The first lookup that returns null ends the search with a
 * NullPointerException naming that ID. Otherwise all 33 references, root included, go to the
 * private constructor and stay fixed in public final fields.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * Instances hold only view references set once in the constructor, so binding a different tree
 * needs a new bind call.
 */
public final class FragmentAppAgendaBinding implements ViewBinding {
  /**
   * This is the same object as constraintEvents; it is held separately so getRoot can return it
   * for ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintEvents;

  @NonNull
  public final RecyclerView eventsRecyclerView;

  /**
   * Each field below is found by its own ID in bind. Renaming or removing that ID in the layout
   * makes bind throw rather than leave a field null.
   */
  @NonNull
  public final FrameLayout filterButton;

  @NonNull
  public final FrameLayout frameEventsActive;

  @NonNull
  public final FrameLayout frameEventsDuration;

  @NonNull
  public final FrameLayout frameEventsTotal;

  @NonNull
  public final FrameLayout frameEventsUpcoming;

  @NonNull
  public final FrameLayout frameProgressEvents;

  @NonNull
  public final ImageView imageViewMsgNoEvents;

  @NonNull
  public final LinearLayout linearEventsActive;

  @NonNull
  public final LinearLayout linearEventsContent;

  @NonNull
  public final LinearLayout linearEventsDuration;

  @NonNull
  public final LinearLayout linearEventsTotal;

  @NonNull
  public final LinearLayout linearEventsUpcoming;

  @NonNull
  public final LinearLayout linearMsgNoEvents;

  /**
   * Declared as TextView, so any TextView subclass with ID period_selector is accepted, while a
   * view of another class makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView periodSelector;

  @NonNull
  public final ProgressBar progressBarEvents;

  @NonNull
  public final Spinner spinnerEventFilter;

  @NonNull
  public final TextView textActiveCaption;

  @NonNull
  public final TextView textActiveEventsCount;

  @NonNull
  public final TextView textDurationCaption;

  @NonNull
  public final TextView textDurationEventsCount;

  @NonNull
  public final TextView textMsgNoLog;

  @NonNull
  public final TextView textMsgNoLogDesc;

  @NonNull
  public final TextView textTotalCaption;

  @NonNull
  public final TextView textTotalEventsCount;

  @NonNull
  public final TextView textUpcomingCaption;

  @NonNull
  public final TextView textUpcomingEventsCount;

  @NonNull
  public final ImageView viewEventsActiveAccent;

  @NonNull
  public final ImageView viewEventsDurationAccent;

  @NonNull
  public final ImageView viewEventsTotalAccent;

  @NonNull
  public final ImageView viewEventsUpcomingAccent;

  /**
   * Private, so every instance comes from bind with all 33 references already checked. The
   * argument order must match the call in bind exactly, because many neighbouring parameters share
   * a type and a swap would still compile.
   */
  private FragmentAppAgendaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintEvents, @NonNull RecyclerView eventsRecyclerView,
      @NonNull FrameLayout filterButton, @NonNull FrameLayout frameEventsActive,
      @NonNull FrameLayout frameEventsDuration, @NonNull FrameLayout frameEventsTotal,
      @NonNull FrameLayout frameEventsUpcoming, @NonNull FrameLayout frameProgressEvents,
      @NonNull ImageView imageViewMsgNoEvents, @NonNull LinearLayout linearEventsActive,
      @NonNull LinearLayout linearEventsContent, @NonNull LinearLayout linearEventsDuration,
      @NonNull LinearLayout linearEventsTotal, @NonNull LinearLayout linearEventsUpcoming,
      @NonNull LinearLayout linearMsgNoEvents, @NonNull TextView periodSelector,
      @NonNull ProgressBar progressBarEvents, @NonNull Spinner spinnerEventFilter,
      @NonNull TextView textActiveCaption, @NonNull TextView textActiveEventsCount,
      @NonNull TextView textDurationCaption, @NonNull TextView textDurationEventsCount,
      @NonNull TextView textMsgNoLog, @NonNull TextView textMsgNoLogDesc,
      @NonNull TextView textTotalCaption, @NonNull TextView textTotalEventsCount,
      @NonNull TextView textUpcomingCaption, @NonNull TextView textUpcomingEventsCount,
      @NonNull ImageView viewEventsActiveAccent, @NonNull ImageView viewEventsDurationAccent,
      @NonNull ImageView viewEventsTotalAccent, @NonNull ImageView viewEventsUpcomingAccent) {
    this.rootView = rootView;
    this.constraintEvents = constraintEvents;
    this.eventsRecyclerView = eventsRecyclerView;
    this.filterButton = filterButton;
    this.frameEventsActive = frameEventsActive;
    this.frameEventsDuration = frameEventsDuration;
    this.frameEventsTotal = frameEventsTotal;
    this.frameEventsUpcoming = frameEventsUpcoming;
    this.frameProgressEvents = frameProgressEvents;
    this.imageViewMsgNoEvents = imageViewMsgNoEvents;
    this.linearEventsActive = linearEventsActive;
    this.linearEventsContent = linearEventsContent;
    this.linearEventsDuration = linearEventsDuration;
    this.linearEventsTotal = linearEventsTotal;
    this.linearEventsUpcoming = linearEventsUpcoming;
    this.linearMsgNoEvents = linearMsgNoEvents;
    this.periodSelector = periodSelector;
    this.progressBarEvents = progressBarEvents;
    this.spinnerEventFilter = spinnerEventFilter;
    this.textActiveCaption = textActiveCaption;
    this.textActiveEventsCount = textActiveEventsCount;
    this.textDurationCaption = textDurationCaption;
    this.textDurationEventsCount = textDurationEventsCount;
    this.textMsgNoLog = textMsgNoLog;
    this.textMsgNoLogDesc = textMsgNoLogDesc;
    this.textTotalCaption = textTotalCaption;
    this.textTotalEventsCount = textTotalEventsCount;
    this.textUpcomingCaption = textUpcomingCaption;
    this.textUpcomingEventsCount = textUpcomingEventsCount;
    this.viewEventsActiveAccent = viewEventsActiveAccent;
    this.viewEventsDurationAccent = viewEventsDurationAccent;
    this.viewEventsTotalAccent = viewEventsTotalAccent;
    this.viewEventsUpcomingAccent = viewEventsUpcomingAccent;
  }

  /**
   * Typed as ConstraintLayout rather than View, which a covariant return over ViewBinding.getRoot
   * allows, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is a shortcut with no parent: the root's layout_ attributes get no parent LayoutParams,
   * and the tree stays detached.
   */
  @NonNull
  public static FragmentAppAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attachToRoot is false. Attaching is left
    // to the branch below, so the tree is fully inflated before it is added, but attachToParent
    // true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_app_agenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree, not only one made by inflate, as long as its root is a ConstraintLayout
   * holding all 31 IDs.
   */
  @NonNull
  public static FragmentAppAgendaBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another type throws ClassCastException even
    // if every ID is present.
    ConstraintLayout constraintEvents = (ConstraintLayout) rootView;

    // id is written before each lookup, so on break it names the view that was not found.
    int id;
    // Leaving the block by break skips the constructor and falls through to the throw; the only
    // normal exit is the return at the end of the block.
    missingId: {
      id = R.id.events_recycler_view;
      // findChildViewById searches the views under rootView. Its generic result is cast on
      // assignment, so a view with this ID but another class throws ClassCastException rather than
      // breaking out.
      RecyclerView eventsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecyclerView == null) {
        break missingId;
      }

      // Lookups run in the order written and stop at the first null, so when several IDs are
      // absent only the earliest one appears in the message.
      id = R.id.filter_button;
      FrameLayout filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.frame_events_active;
      FrameLayout frameEventsActive = ViewBindings.findChildViewById(rootView, id);
      if (frameEventsActive == null) {
        break missingId;
      }

      id = R.id.frame_events_duration;
      FrameLayout frameEventsDuration = ViewBindings.findChildViewById(rootView, id);
      if (frameEventsDuration == null) {
        break missingId;
      }

      id = R.id.frame_events_total;
      FrameLayout frameEventsTotal = ViewBindings.findChildViewById(rootView, id);
      if (frameEventsTotal == null) {
        break missingId;
      }

      id = R.id.frame_events_upcoming;
      FrameLayout frameEventsUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (frameEventsUpcoming == null) {
        break missingId;
      }

      id = R.id.frame_progress_events;
      FrameLayout frameProgressEvents = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressEvents == null) {
        break missingId;
      }

      id = R.id.image_view_msg_no_events;
      ImageView imageViewMsgNoEvents = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgNoEvents == null) {
        break missingId;
      }

      // The six LinearLayout lookups follow the same pattern, and a view of another layout class
      // under one of these IDs fails the cast.
      id = R.id.linear_events_active;
      LinearLayout linearEventsActive = ViewBindings.findChildViewById(rootView, id);
      if (linearEventsActive == null) {
        break missingId;
      }

      id = R.id.linear_events_content;
      LinearLayout linearEventsContent = ViewBindings.findChildViewById(rootView, id);
      if (linearEventsContent == null) {
        break missingId;
      }

      id = R.id.linear_events_duration;
      LinearLayout linearEventsDuration = ViewBindings.findChildViewById(rootView, id);
      if (linearEventsDuration == null) {
        break missingId;
      }

      id = R.id.linear_events_total;
      LinearLayout linearEventsTotal = ViewBindings.findChildViewById(rootView, id);
      if (linearEventsTotal == null) {
        break missingId;
      }

      id = R.id.linear_events_upcoming;
      LinearLayout linearEventsUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (linearEventsUpcoming == null) {
        break missingId;
      }

      id = R.id.linear_msg_no_events;
      LinearLayout linearMsgNoEvents = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgNoEvents == null) {
        break missingId;
      }

      id = R.id.period_selector;
      TextView periodSelector = ViewBindings.findChildViewById(rootView, id);
      if (periodSelector == null) {
        break missingId;
      }

      // Adding a view means adding a field, a constructor parameter, a lookup here and an argument
      // in the return, all kept in step.
      id = R.id.progress_bar_events;
      ProgressBar progressBarEvents = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEvents == null) {
        break missingId;
      }

      id = R.id.spinner_event_filter;
      Spinner spinnerEventFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEventFilter == null) {
        break missingId;
      }

      // From here to the end, the TextView and ImageView lookups differ only in ID and target
      // field.
      id = R.id.text_active_caption;
      TextView textActiveCaption = ViewBindings.findChildViewById(rootView, id);
      if (textActiveCaption == null) {
        break missingId;
      }

      id = R.id.text_active_events_count;
      TextView textActiveEventsCount = ViewBindings.findChildViewById(rootView, id);
      if (textActiveEventsCount == null) {
        break missingId;
      }

      id = R.id.text_duration_caption;
      TextView textDurationCaption = ViewBindings.findChildViewById(rootView, id);
      if (textDurationCaption == null) {
        break missingId;
      }

      id = R.id.text_duration_events_count;
      TextView textDurationEventsCount = ViewBindings.findChildViewById(rootView, id);
      if (textDurationEventsCount == null) {
        break missingId;
      }

      id = R.id.text_msg_no_log;
      TextView textMsgNoLog = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoLog == null) {
        break missingId;
      }

      id = R.id.text_msg_no_log_desc;
      TextView textMsgNoLogDesc = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoLogDesc == null) {
        break missingId;
      }

      id = R.id.text_total_caption;
      TextView textTotalCaption = ViewBindings.findChildViewById(rootView, id);
      if (textTotalCaption == null) {
        break missingId;
      }

      id = R.id.text_total_events_count;
      TextView textTotalEventsCount = ViewBindings.findChildViewById(rootView, id);
      if (textTotalEventsCount == null) {
        break missingId;
      }

      id = R.id.text_upcoming_caption;
      TextView textUpcomingCaption = ViewBindings.findChildViewById(rootView, id);
      if (textUpcomingCaption == null) {
        break missingId;
      }

      id = R.id.text_upcoming_events_count;
      TextView textUpcomingEventsCount = ViewBindings.findChildViewById(rootView, id);
      if (textUpcomingEventsCount == null) {
        break missingId;
      }

      id = R.id.view_events_active_accent;
      ImageView viewEventsActiveAccent = ViewBindings.findChildViewById(rootView, id);
      if (viewEventsActiveAccent == null) {
        break missingId;
      }

      id = R.id.view_events_duration_accent;
      ImageView viewEventsDurationAccent = ViewBindings.findChildViewById(rootView, id);
      if (viewEventsDurationAccent == null) {
        break missingId;
      }

      id = R.id.view_events_total_accent;
      ImageView viewEventsTotalAccent = ViewBindings.findChildViewById(rootView, id);
      if (viewEventsTotalAccent == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, all 31 views have been found.
      id = R.id.view_events_upcoming_accent;
      ImageView viewEventsUpcomingAccent = ViewBindings.findChildViewById(rootView, id);
      if (viewEventsUpcomingAccent == null) {
        break missingId;
      }

      // All locals are non-null here, which is what makes the @NonNull annotations on the fields
      // hold. The argument order mirrors the constructor's parameter list.
      return new FragmentAppAgendaBinding((ConstraintLayout) rootView, constraintEvents,
          eventsRecyclerView, filterButton, frameEventsActive, frameEventsDuration, frameEventsTotal,
          frameEventsUpcoming, frameProgressEvents, imageViewMsgNoEvents, linearEventsActive,
          linearEventsContent, linearEventsDuration, linearEventsTotal, linearEventsUpcoming,
          linearMsgNoEvents, periodSelector, progressBarEvents, spinnerEventFilter,
          textActiveCaption, textActiveEventsCount, textDurationCaption, textDurationEventsCount,
          textMsgNoLog, textMsgNoLogDesc, textTotalCaption, textTotalEventsCount,
          textUpcomingCaption, textUpcomingEventsCount, viewEventsActiveAccent,
          viewEventsDurationAccent, viewEventsTotalAccent, viewEventsUpcomingAccent);
    }
    // Example: a layout without text_msg_no_log passes the first 21 lookups, sets id to
    // R.id.text_msg_no_log, gets null and breaks. getResourceName then turns the integer into a
    // name of the form package:id/text_msg_no_log.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries that name after the fixed prefix, so a log shows which ID
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
