/*
 * Gives typed access to the views of the fragment_media_mic layout so callers need not look them
 * up by id again. An instance comes from one of the inflate methods, which inflate the layout and
 * pass its root to bind, or from calling bind directly on a root the caller already holds. bind
 * looks up each required child by id in a fixed order, stops at the first one that is absent, and
 * throws with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor. The fields are final after that, so the binding stays tied to the one view tree it
 * was built from.
 */
package com.dradabex.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * View binding for the fragment_media_mic layout.
 */
public final class FragmentMediaMicBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object that is exposed as
   * constraintMediaRecord.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardOptionMediaRecordSort;

  @NonNull
  public final CardView cardOptionMediaRecordView;

  /**
   * Not looked up by id: bind sets it to the root view itself, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout constraintMediaRecord;

  @NonNull
  public final FrameLayout frameOptionMediaRecordSort;

  @NonNull
  public final FrameLayout frameOptionMediaRecordView;

  @NonNull
  public final FrameLayout frameProgressRecord;

  @NonNull
  public final ImageView imageViewMsgNoRecord;

  /**
   * Declared as a HorizontalScrollView, so code that reads it must use that type whatever its name
   * suggests.
   */
  @NonNull
  public final HorizontalScrollView linearMediaRecordOption;

  @NonNull
  public final LinearLayout linearMsgNoRecord;

  @NonNull
  public final ListView listRecordToc;

  @NonNull
  public final ProgressBar progressBarMediaRecord;

  @NonNull
  public final RecyclerView recyclerMediaRecord;

  @NonNull
  public final TextView textMsgNoRecord;

  @NonNull
  public final TextView textMsgNoRecordDesc;

  @NonNull
  public final ImageView viewMediaRecordScrollSort;

  @NonNull
  public final ImageView viewMediaRecordSwitchView;

  @NonNull
  public final ImageView viewRecordScrollDown;

  @NonNull
  public final ImageView viewRecordScrollUp;

  /**
   * Private so that instances come only from bind, which passes a value here only after each
   * lookup has returned a non-null view.
   */
  private FragmentMediaMicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardOptionMediaRecordSort, @NonNull CardView cardOptionMediaRecordView,
      @NonNull ConstraintLayout constraintMediaRecord,
      @NonNull FrameLayout frameOptionMediaRecordSort,
      @NonNull FrameLayout frameOptionMediaRecordView, @NonNull FrameLayout frameProgressRecord,
      @NonNull ImageView imageViewMsgNoRecord, @NonNull HorizontalScrollView linearMediaRecordOption,
      @NonNull LinearLayout linearMsgNoRecord, @NonNull ListView listRecordToc,
      @NonNull ProgressBar progressBarMediaRecord, @NonNull RecyclerView recyclerMediaRecord,
      @NonNull TextView textMsgNoRecord, @NonNull TextView textMsgNoRecordDesc,
      @NonNull ImageView viewMediaRecordScrollSort,
      @NonNull ImageView viewMediaRecordSwitchView, @NonNull ImageView viewRecordScrollDown,
      @NonNull ImageView viewRecordScrollUp) {
    this.rootView = rootView;
    this.cardOptionMediaRecordSort = cardOptionMediaRecordSort;
    this.cardOptionMediaRecordView = cardOptionMediaRecordView;
    this.constraintMediaRecord = constraintMediaRecord;
    this.frameOptionMediaRecordSort = frameOptionMediaRecordSort;
    this.frameOptionMediaRecordView = frameOptionMediaRecordView;
    this.frameProgressRecord = frameProgressRecord;
    this.imageViewMsgNoRecord = imageViewMsgNoRecord;
    this.linearMediaRecordOption = linearMediaRecordOption;
    this.linearMsgNoRecord = linearMsgNoRecord;
    this.listRecordToc = listRecordToc;
    this.progressBarMediaRecord = progressBarMediaRecord;
    this.recyclerMediaRecord = recyclerMediaRecord;
    this.textMsgNoRecord = textMsgNoRecord;
    this.textMsgNoRecordDesc = textMsgNoRecordDesc;
    this.viewMediaRecordScrollSort = viewMediaRecordScrollSort;
    this.viewMediaRecordSwitchView = viewMediaRecordSwitchView;
    this.viewRecordScrollDown = viewRecordScrollDown;
    this.viewRecordScrollUp = viewRecordScrollUp;
  }

  /**
   * Returns the view that was passed to bind, typed as ConstraintLayout because bind casts it to
   * that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflater gets no parent to build the root's layout params from, and
   * the root is attached nowhere.
   */
  @NonNull
  public static FragmentMediaMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches below if asked. A non-null parent
    // still lets the inflater build layout params for the root from the layout's layout_
    // attributes.
    View root = inflater.inflate(R.layout.fragment_media_mic, parent, false);
    // Attaching here rather than inside inflate keeps the inflated layout as the view handed to
    // bind, because with attach true the inflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the casts below throw ClassCastException. Its children
   * must carry every id listed here, or bind throws instead of returning.
   */
  @NonNull
  public static FragmentMediaMicBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    @SuppressLint("MissingId")
    int id;
    // Each step sets id before it searches, so after a break id names the view that was missing.
    // Only the first missing view in this order is reported: if both cards are absent, the message
    // names card_option_media_record_sort alone.
    missingId: {
      id = R.id.card_option_media_record_sort;
      // findChildViewById searches below the root and returns null when no view there has the id.
      // The result is cast to the declared type on assignment, so a view of another class with
      // this id fails with ClassCastException.
      CardView cardOptionMediaRecordSort = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionMediaRecordSort == null) {
        break missingId;
      }

      id = R.id.card_option_media_record_view;
      CardView cardOptionMediaRecordView = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionMediaRecordView == null) {
        break missingId;
      }

      // The root doubles as this field. This cast throws ClassCastException for a root of another
      // type, but only after the two card lookups above have passed.
      ConstraintLayout constraintMediaRecord = (ConstraintLayout) rootView;

      id = R.id.frame_option_media_record_sort;
      FrameLayout frameOptionMediaRecordSort = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionMediaRecordSort == null) {
        break missingId;
      }

      id = R.id.frame_option_media_record_view;
      FrameLayout frameOptionMediaRecordView = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionMediaRecordView == null) {
        break missingId;
      }

      id = R.id.frame_progress_record;
      FrameLayout frameProgressRecord = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressRecord == null) {
        break missingId;
      }

      id = R.id.image_view_msg_no_record;
      ImageView imageViewMsgNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgNoRecord == null) {
        break missingId;
      }

      id = R.id.linear_media_record_option;
      HorizontalScrollView linearMediaRecordOption = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaRecordOption == null) {
        break missingId;
      }

      id = R.id.linear_msg_no_record;
      LinearLayout linearMsgNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgNoRecord == null) {
        break missingId;
      }

      id = R.id.list_record_toc;
      ListView listRecordToc = ViewBindings.findChildViewById(rootView, id);
      if (listRecordToc == null) {
        break missingId;
      }

      id = R.id.progress_bar_media_record;
      ProgressBar progressBarMediaRecord = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMediaRecord == null) {
        break missingId;
      }

      id = R.id.recycler_media_record;
      RecyclerView recyclerMediaRecord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMediaRecord == null) {
        break missingId;
      }

      id = R.id.text_msg_no_record;
      TextView textMsgNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoRecord == null) {
        break missingId;
      }

      id = R.id.text_msg_no_record_desc;
      TextView textMsgNoRecordDesc = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoRecordDesc == null) {
        break missingId;
      }

      id = R.id.view_media_record_scroll_sort;
      ImageView viewMediaRecordScrollSort = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaRecordScrollSort == null) {
        break missingId;
      }

      id = R.id.view_media_record_switch_view;
      ImageView viewMediaRecordSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaRecordSwitchView == null) {
        break missingId;
      }

      id = R.id.view_record_scroll_down;
      ImageView viewRecordScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordScrollDown == null) {
        break missingId;
      }

      id = R.id.view_record_scroll_up;
      ImageView viewRecordScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordScrollUp == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again and passed both as
      // rootView and, through constraintMediaRecord, as that same object.
      return new FragmentMediaMicBinding((ConstraintLayout) rootView, cardOptionMediaRecordSort,
          cardOptionMediaRecordView, constraintMediaRecord, frameOptionMediaRecordSort,
          frameOptionMediaRecordView, frameProgressRecord, imageViewMsgNoRecord,
          linearMediaRecordOption, linearMsgNoRecord, listRecordToc, progressBarMediaRecord,
          recyclerMediaRecord, textMsgNoRecord, textMsgNoRecordDesc, viewMediaRecordScrollSort,
          viewMediaRecordSwitchView, viewRecordScrollDown, viewRecordScrollUp);
    }
    // Runs only after a break. getResourceName turns the integer id into its package:type/entry
    // name for the message, for example a name ending in id/list_record_toc when that list is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this NullPointerException, so it reaches whoever called bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
