/*
 * Binds the item_insight_topic layout to six typed views under a LinearLayout root: a CardView,
 * two FrameLayouts, two ImageViews and a TextView. inflate inflates without attaching, adds the
 * root to the parent itself when asked, and then calls bind. bind looks up each id beneath the
 * root in field order and passes the views to the private constructor. If a view is missing, it
 * throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class ItemInsightTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardTopic;

  @NonNull
  public final FrameLayout frameTopicContent;

  @NonNull
  public final FrameLayout frameTopicTitle;

  @NonNull
  public final ImageView iconTopic;

  @NonNull
  public final TextView textTopic;

  @NonNull
  public final ImageView thumbnailTopic;

  /**
   * Only bind calls this, after every argument has passed its null check. iconTopic and
   * thumbnailTopic share a type, so swapping them would compile but mix the two image views.
   */
  private ItemInsightTopicBinding(@NonNull LinearLayout rootView, @NonNull CardView cardTopic,
      @NonNull FrameLayout frameTopicContent, @NonNull FrameLayout frameTopicTitle,
      @NonNull ImageView iconTopic, @NonNull TextView textTopic,
      @NonNull ImageView thumbnailTopic) {
    this.rootView = rootView;
    this.cardTopic = cardTopic;
    this.frameTopicContent = frameTopicContent;
    this.frameTopicTitle = frameTopicTitle;
    this.iconTopic = iconTopic;
    this.textTopic = textTopic;
    this.thumbnailTopic = thumbnailTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsightTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsightTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's root and not parent; passing parent
    // still sets the root's layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_insight_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsightTopicBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id in `id`.
    int id;
    missingId: {
      // card_topic is checked first, so a missing card is reported even if later ids are also
      // absent.
      id = R.id.card_topic;
      // The lookup searches beneath rootView and yields null when nothing carries the id; a view
      // of another class with this id throws ClassCastException on assignment.
      CardView cardTopic = ViewBindings.findChildViewById(rootView, id);
      if (cardTopic == null) {
        break missingId;
      }

      id = R.id.frame_topic_content;
      FrameLayout frameTopicContent = ViewBindings.findChildViewById(rootView, id);
      if (frameTopicContent == null) {
        break missingId;
      }

      id = R.id.frame_topic_title;
      FrameLayout frameTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (frameTopicTitle == null) {
        break missingId;
      }

      id = R.id.icon_topic;
      ImageView iconTopic = ViewBindings.findChildViewById(rootView, id);
      if (iconTopic == null) {
        break missingId;
      }

      id = R.id.text_topic;
      TextView textTopic = ViewBindings.findChildViewById(rootView, id);
      if (textTopic == null) {
        break missingId;
      }

      id = R.id.thumbnail_topic;
      ImageView thumbnailTopic = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailTopic == null) {
        break missingId;
      }

      // All six locals are non-null at this point; the cast requires the inflated root to be a
      // LinearLayout.
      return new ItemInsightTopicBinding((LinearLayout) rootView, cardTopic, frameTopicContent,
          frameTopicTitle, iconTopic, textTopic, thumbnailTopic);
    }
    // Reached only through a break; the full resource name, ending for example in
    // id/thumbnail_topic, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
