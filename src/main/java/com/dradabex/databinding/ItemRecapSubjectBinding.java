/*
 * Binds the item_recap_subject layout, a LinearLayout root holding a RecyclerView and a subject
 * text view, to typed fields. The inflate overloads read the layout and pass its root to bind.
 * bind looks up both children and throws, naming the id, when either is absent.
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

public final class ItemRecapSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding only finds this list; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView recyclerTopics;

  @NonNull
  public final TextView textSubject;

  private ItemRecapSubjectBinding(@NonNull LinearLayout rootView,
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
  public static ItemRecapSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root to parent after inflation, so parent must then be non-null.
   */
  @NonNull
  public static ItemRecapSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recap_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecapSubjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The list is checked first, so when both views are missing the error names recycler_topics.
    missingId: {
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

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new ItemRecapSubjectBinding((LinearLayout) rootView, recyclerTopics, textSubject);
    }
    // For example, a missing subject view gives a message ending with
    // com.dradabex:id/text_subject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
