/*
 * Binds the views of the include_map_status layout, whose root is a CardView, into fields for the
 * root and four children: an ImageView, a LinearLayout, a ProgressBar and a TextView. inflate
 * always inflates the layout detached, optionally adds the root to a parent, then calls bind. bind
 * checks each child by id in a fixed order and throws, naming the first id not found.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeMapStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id: bind fills it with the root view, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final CardView cardMapStatus;

  @NonNull
  public final ImageView imageViewMsgMapNoData;

  @NonNull
  public final LinearLayout linearMsgMapNoData;

  @NonNull
  public final ProgressBar progressMap;

  @NonNull
  public final TextView textMsgMapNoData;

  private IncludeMapStatusBinding(@NonNull CardView rootView, @NonNull CardView cardMapStatus,
      @NonNull ImageView imageViewMsgMapNoData, @NonNull LinearLayout linearMsgMapNoData,
      @NonNull ProgressBar progressMap, @NonNull TextView textMsgMapNoData) {
    this.rootView = rootView;
    this.cardMapStatus = cardMapStatus;
    this.imageViewMsgMapNoData = imageViewMsgMapNoData;
    this.linearMsgMapNoData = linearMsgMapNoData;
    this.progressMap = progressMap;
    this.textMsgMapNoData = textMsgMapNoData;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's declared layout params are dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_map_status, parent, false);
    // Needs a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapStatusBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView throws
      // ClassCastException before any child is checked.
      CardView cardMapStatus = (CardView) rootView;

      // Assigning id first lets the throw below report whichever lookup failed.
      id = R.id.image_view_msg_map_no_data;
      ImageView imageViewMsgMapNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgMapNoData == null) {
        break missingId;
      }

      id = R.id.linear_msg_map_no_data;
      LinearLayout linearMsgMapNoData = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgMapNoData == null) {
        break missingId;
      }

      id = R.id.progress_map;
      ProgressBar progressMap = ViewBindings.findChildViewById(rootView, id);
      if (progressMap == null) {
        break missingId;
      }

      id = R.id.text_msg_map_no_data;
      TextView textMsgMapNoData = ViewBindings.findChildViewById(rootView, id);
      if (textMsgMapNoData == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cardMapStatus.
      return new IncludeMapStatusBinding((CardView) rootView, cardMapStatus, imageViewMsgMapNoData,
          linearMsgMapNoData, progressMap, textMsgMapNoData);
    }
    // Reached only after a break, with id still holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
