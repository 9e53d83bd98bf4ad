/*
 * Binds the views of the fragment_home_recap layout to typed final fields: two FrameLayouts, a
 * ProgressBar and two RecyclerViews. Both inflate overloads end in bind. bind casts the root to
 * ConstraintLayout, looks up five children by id in a fixed order, and calls the private
 * constructor only when all five are found. The first id that finds nothing is reported by
 * resource name in a NullPointerException.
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

public final class FragmentHomeRecapBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same object as constraintHomeInsight, because bind
   * passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintHomeInsight;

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

  private FragmentHomeRecapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintHomeInsight, @NonNull FrameLayout frameInsightTags,
      @NonNull FrameLayout frameProgressInsight, @NonNull ProgressBar progressBarInsight,
      @NonNull RecyclerView recyclerSubjects, @NonNull RecyclerView recyclerTags) {
    this.rootView = rootView;
    this.constraintHomeInsight = constraintHomeInsight;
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
  public static FragmentHomeRecapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The addView below does any attaching, so attachToParent
    // set to true needs a non-null parent. If bind then throws, the root stays attached.
    View root = inflater.inflate(R.layout.fragment_home_recap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the last id tried.
    missingId: {
      // The cast throws ClassCastException if the root is not a ConstraintLayout. No lookup is
      // needed because the root itself is constraintHomeInsight.
      ConstraintLayout constraintHomeInsight = (ConstraintLayout) rootView;

      // Lookups stop at the first miss. Example: if only recycler_tags is absent, the four checks
      // before it pass, id is R.id.recycler_tags at the break, and the message names that id.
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

      // This return is reached only when all five lookups found a view.
      return new FragmentHomeRecapBinding((ConstraintLayout) rootView, constraintHomeInsight,
          frameInsightTags, frameProgressInsight, progressBarInsight, recyclerSubjects,
          recyclerTags);
    }
    // getResourceName gives the full package:type/entry name, so the message names the id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
