/*
 * Binds the views of the item_recap_topic layout, a LinearLayout root with a CardView, two frames,
 * an icon, a thumbnail and a text view, to typed fields. The inflate overloads read the layout and
 * pass its root to bind. bind resolves all six children by id from the root and throws for the
 * first one missing. Otherwise it hands them to the private constructor.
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

public final class ItemRecapTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id like the other children; the frames and images are looked up from the root as
   * well, so they resolve even when nested inside this card.
   */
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
   * Called only by bind, after each of the six lookups has returned a view.
   */
  private ItemRecapTopicBinding(@NonNull LinearLayout rootView, @NonNull CardView cardTopic,
      @NonNull FrameLayout frameTopicContent, @NonNull FrameLayout frameTopicTitle,
      @NonNull ImageView iconTopic, @NonNull TextView textTopic, @NonNull ImageView thumbnailTopic) {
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
  public static ItemRecapTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and, when attachToParent is true, adds the root to parent itself;
   * parent must be non-null in that case.
   */
  @NonNull
  public static ItemRecapTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recap_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any root inflated from this layout is accepted; the cast to LinearLayout happens only after
   * the lookups.
   */
  @NonNull
  public static ItemRecapTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // On the first null lookup control breaks out with id still naming that view.
    missingId: {
      id = R.id.card_topic;
      // The generic result is cast unchecked to CardView, so a different view type under this id
      // throws ClassCastException at the assignment.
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

      // The thumbnail is a separate ImageView from the icon, each required and each reported by
      // its own id if missing.
      id = R.id.thumbnail_topic;
      ImageView thumbnailTopic = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailTopic == null) {
        break missingId;
      }

      // If the root is not a LinearLayout this cast throws ClassCastException, even though every
      // child was found.
      return new ItemRecapTopicBinding((LinearLayout) rootView, cardTopic, frameTopicContent,
          frameTopicTitle, iconTopic, textTopic, thumbnailTopic);
    }
    // For example, a missing card gives a message ending with com.dradabex:id/card_topic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
