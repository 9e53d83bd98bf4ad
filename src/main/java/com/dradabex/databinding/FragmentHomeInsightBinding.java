/*
 * Collects typed references to the seven views of the fragment_home_insight layout, among them two
 * RecyclerViews and a ProgressBar. inflate inflates the layout without attaching it, optionally
 * adds it to a parent, and passes the root to bind. bind casts the root to ConstraintLayout and
 * then looks up six children by ID in turn. It either builds the instance through the private
 * constructor or throws, naming the first missing ID.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentHomeInsightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView and getRoot(); it is not found by ID.
   */
  @NonNull
  public final ConstraintLayout constraintHomeInsight;

  @NonNull
  public final FrameLayout frameGuidelineInsight;

  @NonNull
  public final FrameLayout frameInsightTags;

  @NonNull
  public final FrameLayout frameProgressInsight;

  @NonNull
  public final ProgressBar progressBarInsight;

  @NonNull
  public final RecyclerView recyclerSubjects;

  @NonNull
  public final RecyclerView recyclerTags;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private FragmentHomeInsightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintHomeInsight,
      @NonNull FrameLayout frameGuidelineInsight, @NonNull FrameLayout frameInsightTags,
      @NonNull FrameLayout frameProgressInsight, @NonNull ProgressBar progressBarInsight,
      @NonNull RecyclerView recyclerSubjects, @NonNull RecyclerView recyclerTags) {
    this.rootView = rootView;
    this.constraintHomeInsight = constraintHomeInsight;
    this.frameGuidelineInsight = frameGuidelineInsight;
    this.frameInsightTags = frameInsightTags;
    this.frameProgressInsight = frameProgressInsight;
    this.progressBarInsight = progressBarInsight;
    this.recyclerSubjects = recyclerSubjects;
    this.recyclerTags = recyclerTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeInsightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML are not applied, and the caller has to
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_insight, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeInsightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting first checks the root's class before any child. A root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view exception.
      ConstraintLayout constraintHomeInsight = (ConstraintLayout) rootView;

      // Each step sets id before searching, so a null result can break out with id naming exactly
      // the view not found. For example, if recycler_subjects is absent, the four lookups before
      // it succeed, id becomes R.id.recycler_subjects, and recycler_tags is never searched.
      id = R.id.frame_guideline_insight;
      FrameLayout frameGuidelineInsight = ViewBindings.findChildViewById(rootView, id);
      if (frameGuidelineInsight == null) {
        break missingId;
      }

      id = R.id.frame_insight_tags;
      FrameLayout frameInsightTags = ViewBindings.findChildViewById(rootView, id);
      if (frameInsightTags == null) {
        break missingId;
      }

      id = R.id.frame_progress_insight;
      FrameLayout frameProgressInsight = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressInsight == null) {
        break missingId;
      }

      id = R.id.progress_bar_insight;
      ProgressBar progressBarInsight = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInsight == null) {
        break missingId;
      }

      id = R.id.recycler_subjects;
      RecyclerView recyclerSubjects = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubjects == null) {
        break missingId;
      }

      id = R.id.recycler_tags;
      RecyclerView recyclerTags = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTags == null) {
        break missingId;
      }

      return new FragmentHomeInsightBinding((ConstraintLayout) rootView, constraintHomeInsight,
          frameGuidelineInsight, frameInsightTags, frameProgressInsight, progressBarInsight,
          recyclerSubjects, recyclerTags);
    }
    // Resolves the ID to its package:type/entry resource name for the message. The exception is
    // unchecked, so it passes through inflate to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
