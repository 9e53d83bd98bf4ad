/*
 * Binds the views of the fragment_service_bubble layout to typed, final fields, including four
 * parallel sets of image, container and label views named history, jokes, quotes and science,
 * several status text views and a ChanceView. Callers get an instance from either inflate
 * overload, which inflates the layout and passes its root to bind, or by calling bind on a view
 * tree that already contains this layout. bind first treats the root itself as constraintBubble,
 * then looks up each required child by id in a fixed order. The first child it cannot find ends
 * the lookups and is reported by resource name; otherwise every view goes to the private
 * constructor.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.dradabex.ui.custom.bubble.ChanceView;

@SuppressWarnings("ALL")
public final class FragmentServiceBubbleBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind obtains it by casting the view it is given, so the
   * layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns it from the root rather than finding a child.
   */
  @NonNull
  public final ConstraintLayout constraintBubble;

  @NonNull
  public final ImageView imageViewBubbleHistory;

  @NonNull
  public final ImageView imageViewBubbleJokes;

  @NonNull
  public final ImageView imageViewBubbleQuotes;

  @NonNull
  public final ImageView imageViewBubbleScience;

  @NonNull
  public final LinearLayout linearBubbleHistory;

  @NonNull
  public final LinearLayout linearBubbleJokes;

  @NonNull
  public final LinearLayout linearBubbleQuotes;

  @NonNull
  public final LinearLayout linearBubbleScience;

  @NonNull
  public final TextView textBubbleContent;

  @NonNull
  public final TextView textBubbleHistory;

  @NonNull
  public final TextView textBubbleHow;

  @NonNull
  public final TextView textBubbleJokes;

  @NonNull
  public final TextView textBubbleOnStart;

  @NonNull
  public final TextView textBubbleQuotes;

  @NonNull
  public final TextView textBubbleSchedule;

  @NonNull
  public final TextView textBubbleScience;

  @NonNull
  public final TextView textBubbleStatus;

  @NonNull
  public final ChanceView viewBubbleChances;

  private FragmentServiceBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBubble, @NonNull ImageView imageViewBubbleHistory,
      @NonNull ImageView imageViewBubbleJokes, @NonNull ImageView imageViewBubbleQuotes,
      @NonNull ImageView imageViewBubbleScience, @NonNull LinearLayout linearBubbleHistory,
      @NonNull LinearLayout linearBubbleJokes, @NonNull LinearLayout linearBubbleQuotes,
      @NonNull LinearLayout linearBubbleScience, @NonNull TextView textBubbleContent,
      @NonNull TextView textBubbleHistory, @NonNull TextView textBubbleHow,
      @NonNull TextView textBubbleJokes, @NonNull TextView textBubbleOnStart,
      @NonNull TextView textBubbleQuotes, @NonNull TextView textBubbleSchedule,
      @NonNull TextView textBubbleScience, @NonNull TextView textBubbleStatus,
      @NonNull ChanceView viewBubbleChances) {
    this.rootView = rootView;
    this.constraintBubble = constraintBubble;
    this.imageViewBubbleHistory = imageViewBubbleHistory;
    this.imageViewBubbleJokes = imageViewBubbleJokes;
    this.imageViewBubbleQuotes = imageViewBubbleQuotes;
    this.imageViewBubbleScience = imageViewBubbleScience;
    this.linearBubbleHistory = linearBubbleHistory;
    this.linearBubbleJokes = linearBubbleJokes;
    this.linearBubbleQuotes = linearBubbleQuotes;
    this.linearBubbleScience = linearBubbleScience;
    this.textBubbleContent = textBubbleContent;
    this.textBubbleHistory = textBubbleHistory;
    this.textBubbleHow = textBubbleHow;
    this.textBubbleJokes = textBubbleJokes;
    this.textBubbleOnStart = textBubbleOnStart;
    this.textBubbleQuotes = textBubbleQuotes;
    this.textBubbleSchedule = textBubbleSchedule;
    this.textBubbleScience = textBubbleScience;
    this.textBubbleStatus = textBubbleStatus;
    this.viewBubbleChances = viewBubbleChances;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must place getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the returned view is the layout root even when
    // parent is given; parent is used only to build layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_service_bubble, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws, so the two
    // arguments have to be supplied together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBubbleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be named below.
    int id;
    // A null lookup breaks out of this labelled block, skipping the constructor call and reaching
    // the throw below with id still holding the failed lookup's id; for example, if all four image
    // views are found but linear_bubble_history is absent, the message names linear_bubble_history
    // and no text views are looked up.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any missing child could be reported.
      ConstraintLayout constraintBubble = (ConstraintLayout) rootView;

      id = R.id.image_view_bubble_history;
      // Each lookup's generic return is cast to the declared type on assignment, so a view with
      // the right id but a different class throws ClassCastException instead of breaking to the
      // error below.
      ImageView imageViewBubbleHistory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBubbleHistory == null) {
        break missingId;
      }

      id = R.id.image_view_bubble_jokes;
      ImageView imageViewBubbleJokes = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBubbleJokes == null) {
        break missingId;
      }

      id = R.id.image_view_bubble_quotes;
      ImageView imageViewBubbleQuotes = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBubbleQuotes == null) {
        break missingId;
      }

      id = R.id.image_view_bubble_science;
      ImageView imageViewBubbleScience = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBubbleScience == null) {
        break missingId;
      }

      id = R.id.linear_bubble_history;
      LinearLayout linearBubbleHistory = ViewBindings.findChildViewById(rootView, id);
      if (linearBubbleHistory == null) {
        break missingId;
      }

      id = R.id.linear_bubble_jokes;
      LinearLayout linearBubbleJokes = ViewBindings.findChildViewById(rootView, id);
      if (linearBubbleJokes == null) {
        break missingId;
      }

      id = R.id.linear_bubble_quotes;
      LinearLayout linearBubbleQuotes = ViewBindings.findChildViewById(rootView, id);
      if (linearBubbleQuotes == null) {
        break missingId;
      }

      id = R.id.linear_bubble_science;
      LinearLayout linearBubbleScience = ViewBindings.findChildViewById(rootView, id);
      if (linearBubbleScience == null) {
        break missingId;
      }

      id = R.id.text_bubble_content;
      TextView textBubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (textBubbleContent == null) {
        break missingId;
      }

      id = R.id.text_bubble_history;
      TextView textBubbleHistory = ViewBindings.findChildViewById(rootView, id);
      if (textBubbleHistory == null) {
        break missingId;
      }

      id = R.id.text_bubble_how;
      TextView textBubbleHow = ViewBindings.findChildViewById(rootView, id);
      if (textBubbleHow == null) {
        break missingId;
      }

      id = R.id.text_bubble_jokes;
      TextView textBubbleJokes = ViewBindings.findChildViewById(rootView, id);
      if (textBubbleJokes == null) {
        break missingId;
      }

      id = R.id.text_bubble_on_start;
      TextView textBubbleOnStart = ViewBindings.findChildViewById(rootView, id);
      if (textBubbleOnStart == null) {
        break missingId;
      }

      id = R.id.text_bubble_quotes;
      TextView textBubbleQuotes = ViewBindings.findChildViewById(rootView, id);
      if (textBubbleQuotes == null) {
        break missingId;
      }

      id = R.id.text_bubble_schedule;
      TextView textBubbleSchedule = ViewBindings.findChildViewById(rootView, id);
      if (textBubbleSchedule == null) {
        break missingId;
      }

      id = R.id.text_bubble_science;
      TextView textBubbleScience = ViewBindings.findChildViewById(rootView, id);
      if (textBubbleScience == null) {
        break missingId;
      }

      id = R.id.text_bubble_status;
      TextView textBubbleStatus = ViewBindings.findChildViewById(rootView, id);
      if (textBubbleStatus == null) {
        break missingId;
      }

      id = R.id.view_bubble_chances;
      // The custom ChanceView is found the same way; the view carrying this id must be a
      // ChanceView or a subclass for the implicit cast to succeed.
      ChanceView viewBubbleChances = ViewBindings.findChildViewById(rootView, id);
      if (viewBubbleChances == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views; the root is cast once more for the
      // constructor's first argument.
      return new FragmentServiceBubbleBinding((ConstraintLayout) rootView, constraintBubble,
          imageViewBubbleHistory, imageViewBubbleJokes, imageViewBubbleQuotes,
          imageViewBubbleScience, linearBubbleHistory, linearBubbleJokes, linearBubbleQuotes,
          linearBubbleScience, textBubbleContent, textBubbleHistory, textBubbleHow, textBubbleJokes,
          textBubbleOnStart, textBubbleQuotes, textBubbleSchedule, textBubbleScience,
          textBubbleStatus, viewBubbleChances);
    }
    // Converts the integer id into its package:type/entry resource name for the message;
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces from bind and from both inflate overloads as an unchecked exception, so a layout
    // missing any listed view yields no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
