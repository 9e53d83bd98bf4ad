/*
 * Binds the item_insight_subject layout: inflate produces the view tree, bind finds a RecyclerView
 * and a TextView beneath the LinearLayout root, and the private constructor stores all three. If
 * either child id is missing, bind throws a NullPointerException naming it instead of returning a
 * binding.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class ItemInsightSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerTopics;

  @NonNull
  public final TextView textSubject;

  private ItemInsightSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerTopics, @NonNull TextView textSubject) {
    this.rootView = rootView;
    this.recyclerTopics = recyclerTopics;
    this.textSubject = textSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsightSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsightSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root stays the layout's own view; parent is still passed for
    // layout params, and addView attaches afterwards when asked.
    View root = inflater.inflate(R.layout.item_insight_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsightSubjectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id in `id`.
    int id;
    missingId: {
      // The RecyclerView is checked first, so it is the id reported when both children are absent.
      id = R.id.recycler_topics;
      RecyclerView recyclerTopics = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTopics == null) {
        break missingId;
      }

      id = R.id.text_subject;
      TextView textSubject = ViewBindings.findChildViewById(rootView, id);
      if (textSubject == null) {
        break missingId;
      }

      // Both locals are non-null here; a root that is not a LinearLayout throws ClassCastException
      // at this cast.
      return new ItemInsightSubjectBinding((LinearLayout) rootView, recyclerTopics, textSubject);
    }
    // getResourceName turns the failing id into its full name, so the message ends in
    // id/recycler_topics or id/text_subject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
