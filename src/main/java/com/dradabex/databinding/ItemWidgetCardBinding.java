/*
 * Binds the item_widget_card layout: a LinearLayout root with two ImageViews and two TextViews.
 * Both inflate overloads lead to bind, which looks up the four children in a fixed order:
 * background image, shortcut image, info text, then label text. The first absent child ends the
 * search, and an exception names its ID. The root is cast only after all four lookups succeed and
 * is kept solely as rootView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class ItemWidgetCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewWidgetBackground;

  @NonNull
  public final ImageView imageViewWidgetShortcut;

  @NonNull
  public final TextView textWidgetInfo;

  @NonNull
  public final TextView textWidgetLabel;

  /**
   * Only bind calls this, so all four child fields are non-null.
   */
  private ItemWidgetCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewWidgetBackground,
      @NonNull ImageView imageViewWidgetShortcut, @NonNull TextView textWidgetInfo,
      @NonNull TextView textWidgetLabel) {
    this.rootView = rootView;
    this.imageViewWidgetBackground = imageViewWidgetBackground;
    this.imageViewWidgetShortcut = imageViewWidgetShortcut;
    this.textWidgetInfo = textWidgetInfo;
    this.textWidgetLabel = textWidgetLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflated card as the return value. A non-null parent is used for layout
    // parameters.
    View root = inflater.inflate(R.layout.item_widget_card, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is read only after a break.
    int id;
    missingId: {
      id = R.id.image_view_widget_background;
      ImageView imageViewWidgetBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWidgetBackground == null) {
        break missingId;
      }

      id = R.id.image_view_widget_shortcut;
      ImageView imageViewWidgetShortcut = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWidgetShortcut == null) {
        // For example, if the background image is present but the shortcut image is not, id still
        // holds image_view_widget_shortcut, and the two text lookups are skipped.
        break missingId;
      }

      id = R.id.text_widget_info;
      TextView textWidgetInfo = ViewBindings.findChildViewById(rootView, id);
      if (textWidgetInfo == null) {
        break missingId;
      }

      id = R.id.text_widget_label;
      TextView textWidgetLabel = ViewBindings.findChildViewById(rootView, id);
      if (textWidgetLabel == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a LinearLayout throws
      // ClassCastException after all children were found.
      return new ItemWidgetCardBinding((LinearLayout) rootView, imageViewWidgetBackground,
          imageViewWidgetShortcut, textWidgetInfo, textWidgetLabel);
    }
    // Converts the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
