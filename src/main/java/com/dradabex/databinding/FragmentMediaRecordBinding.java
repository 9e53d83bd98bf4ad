/*
 * Resolves the views of the fragment_media_record layout into a holder of typed, final fields.
 * These cover sort and view option cards with their frames, progress, error and empty-state views,
 * a RecyclerView, a ListView and four ImageView controls. Both inflate overloads build the view
 * tree and pass its root to bind, which performs eighteen ID lookups and throws naming the first
 * ID it cannot find. The root cast to ConstraintLayout sits between the two card lookups and the
 * frame lookups. The root is kept both as rootView and as constraintMediaRecord.
 */
package com.dradabex.databinding;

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

public final class FragmentMediaRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two CardView fields are the first lookups in bind, so a missing card is reported even when
   * the root has the wrong type.
   */
  @NonNull
  public final CardView cardOptionMediaRecordSort;

  @NonNull
  public final CardView cardOptionMediaRecordView;

  @NonNull
  public final ConstraintLayout constraintMediaRecord;

  @NonNull
  public final FrameLayout frameErrorRecord;

  @NonNull
  public final FrameLayout frameGuidelineMediaRecord;

  @NonNull
  public final FrameLayout frameOptionMediaRecordSort;

  @NonNull
  public final FrameLayout frameOptionMediaRecordView;

  @NonNull
  public final FrameLayout frameProgressRecord;

  @NonNull
  public final ImageView imageViewMsgNoRecord;

  /**
   * Holds a HorizontalScrollView despite the linear prefix; bind requires exactly that class under
   * linear_media_record_option.
   */
  @NonNull
  public final HorizontalScrollView linearMediaRecordOption;

  @NonNull
  public final LinearLayout linearMsgNoRecord;

  /**
   * A ListView held apart from recyclerMediaRecord; both must exist for binding to succeed.
   */
  @NonNull
  public final ListView listRecordToc;

  @NonNull
  public final ProgressBar progressBarMediaRecord;

  @NonNull
  public final RecyclerView recyclerMediaRecord;

  @NonNull
  public final TextView textMsgNoRecord;

  /**
   * These four ImageView fields are the last four lookups in bind.
   */
  @NonNull
  public final ImageView viewMediaRecordScrollSort;

  @NonNull
  public final ImageView viewMediaRecordSwitchView;

  @NonNull
  public final ImageView viewRecordScrollDown;

  @NonNull
  public final ImageView viewRecordScrollUp;

  /**
   * Private, so instances come only from bind after all eighteen lookups succeed. Five ImageViews,
   * five FrameLayouts and two CardViews share types, so swapping two of them in the call still
   * compiles and binds the wrong views.
   */
  private FragmentMediaRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardOptionMediaRecordSort, @NonNull CardView cardOptionMediaRecordView,
      @NonNull ConstraintLayout constraintMediaRecord, @NonNull FrameLayout frameErrorRecord,
      @NonNull FrameLayout frameGuidelineMediaRecord,
      @NonNull FrameLayout frameOptionMediaRecordSort,
      @NonNull FrameLayout frameOptionMediaRecordView, @NonNull FrameLayout frameProgressRecord,
      @NonNull ImageView imageViewMsgNoRecord,
      @NonNull HorizontalScrollView linearMediaRecordOption,
      @NonNull LinearLayout linearMsgNoRecord, @NonNull ListView listRecordToc,
      @NonNull ProgressBar progressBarMediaRecord, @NonNull RecyclerView recyclerMediaRecord,
      @NonNull TextView textMsgNoRecord, @NonNull ImageView viewMediaRecordScrollSort,
      @NonNull ImageView viewMediaRecordSwitchView, @NonNull ImageView viewRecordScrollDown,
      @NonNull ImageView viewRecordScrollUp) {
    this.rootView = rootView;
    this.cardOptionMediaRecordSort = cardOptionMediaRecordSort;
    this.cardOptionMediaRecordView = cardOptionMediaRecordView;
    this.constraintMediaRecord = constraintMediaRecord;
    this.frameErrorRecord = frameErrorRecord;
    this.frameGuidelineMediaRecord = frameGuidelineMediaRecord;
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
    this.viewMediaRecordScrollSort = viewMediaRecordScrollSort;
    this.viewMediaRecordSwitchView = viewMediaRecordSwitchView;
    this.viewRecordScrollDown = viewRecordScrollDown;
    this.viewRecordScrollUp = viewRecordScrollUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the cast root, the same object as constraintMediaRecord.
    return rootView;
  }

  @NonNull
  public static FragmentMediaRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout parameters apply and the root is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters from parent but returns
    // the root itself; attaching happens separately.
    View root = inflater.inflate(R.layout.fragment_media_record, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // id is set before the lookup so a break here names this card's ID in the message.
      id = R.id.card_option_media_record_sort;
      CardView cardOptionMediaRecordSort = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionMediaRecordSort == null) {
        break missingId;
      }

      id = R.id.card_option_media_record_view;
      CardView cardOptionMediaRecordView = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionMediaRecordView == null) {
        break missingId;
      }

      // With a non-ConstraintLayout root and both cards present, this cast throws
      // ClassCastException; if a card is missing, the missing-view error is thrown first.
      ConstraintLayout constraintMediaRecord = (ConstraintLayout) rootView;

      // Frame lookups follow the cast; with frame_error_record present but
      // frame_guideline_media_record missing, the second one breaks and the message names
      // frame_guideline_media_record.
      id = R.id.frame_error_record;
      FrameLayout frameErrorRecord = ViewBindings.findChildViewById(rootView, id);
      if (frameErrorRecord == null) {
        break missingId;
      }

      id = R.id.frame_guideline_media_record;
      FrameLayout frameGuidelineMediaRecord = ViewBindings.findChildViewById(rootView, id);
      if (frameGuidelineMediaRecord == null) {
        break missingId;
      }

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
      // The generic result is cast to HorizontalScrollView on assignment, so a different view
      // class under this ID throws ClassCastException instead of the missing-view error.
      HorizontalScrollView linearMediaRecordOption = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaRecordOption == null) {
        break missingId;
      }

      id = R.id.linear_msg_no_record;
      LinearLayout linearMsgNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgNoRecord == null) {
        break missingId;
      }

      // Both the ListView and, below, the RecyclerView are required; neither lookup is optional.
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

      // The final four lookups; a miss at view_record_scroll_up still discards the seventeen views
      // already found, since nothing is stored before the constructor.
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

      // Reached only when every lookup succeeded; the root is cast again for the private field and
      // also passed as constraintMediaRecord.
      return new FragmentMediaRecordBinding((ConstraintLayout) rootView,
          cardOptionMediaRecordSort, cardOptionMediaRecordView, constraintMediaRecord,
          frameErrorRecord, frameGuidelineMediaRecord, frameOptionMediaRecordSort,
          frameOptionMediaRecordView, frameProgressRecord, imageViewMsgNoRecord,
          linearMediaRecordOption, linearMsgNoRecord, listRecordToc, progressBarMediaRecord,
          recyclerMediaRecord, textMsgNoRecord, viewMediaRecordScrollSort,
          viewMediaRecordSwitchView, viewRecordScrollDown, viewRecordScrollUp);
    }
    // Reached only through a break, so id is always assigned; getResourceName expands it into the
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view reaches callers as a NullPointerException whose message carries that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
