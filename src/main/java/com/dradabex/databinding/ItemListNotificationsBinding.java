/*
 * Binds the views of the item_list_notifications layout, whose root is a CardView, to typed final
 * fields so callers can reach them without repeated lookups. Either inflate overload inflates the
 * layout and hands the root to bind; bind can also be called directly on a view already inflated
 * from that layout. bind resolves nine child views by id in a fixed order and builds the binding
 * only when every lookup succeeded; otherwise it throws and names the first id it could not find.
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

/**
 * Each public field is set once in the constructor and cannot be null afterwards, because bind
 * never builds an instance while any lookup returned null.
 */
public final class ItemListNotificationsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frameNotificationNotion;

  @NonNull
  public final FrameLayout frameNotificationPlay;

  @NonNull
  public final FrameLayout frameNotificationRemove;

  @NonNull
  public final ImageView imageNotificationNotion;

  @NonNull
  public final ImageView imageNotificationType;

  @NonNull
  public final LinearLayout linearNotification;

  @NonNull
  public final TextView textNotificationBody;

  @NonNull
  public final TextView textNotificationTime;

  @NonNull
  public final TextView textNotificationTitle;

  /**
   * Private, so every instance comes through bind, which has already checked each view argument
   * for null.
   */
  private ItemListNotificationsBinding(@NonNull CardView rootView,
      @NonNull FrameLayout frameNotificationNotion, @NonNull FrameLayout frameNotificationPlay,
      @NonNull FrameLayout frameNotificationRemove, @NonNull ImageView imageNotificationNotion,
      @NonNull ImageView imageNotificationType, @NonNull LinearLayout linearNotification,
      @NonNull TextView textNotificationBody, @NonNull TextView textNotificationTime,
      @NonNull TextView textNotificationTitle) {
    this.rootView = rootView;
    this.frameNotificationNotion = frameNotificationNotion;
    this.frameNotificationPlay = frameNotificationPlay;
    this.frameNotificationRemove = frameNotificationRemove;
    this.imageNotificationNotion = imageNotificationNotion;
    this.imageNotificationType = imageNotificationType;
    this.linearNotification = linearNotification;
    this.textNotificationBody = textNotificationBody;
    this.textNotificationTime = textNotificationTime;
    this.textNotificationTitle = textNotificationTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached to
    // one.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ItemListNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the attach is done by hand below. The returned view is therefore always the
    // layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_list_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CardView root of this layout. It is cast without a check only after all
   * nine ids resolve, so a root of another type passes every lookup and then throws
   * ClassCastException.
   */
  @NonNull
  public static ItemListNotificationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so its resource name can be reported.
    int id;
    // Lookups run in field order and stop at the first null. For example, if
    // frame_notification_play and text_notification_title are both absent, id still holds
    // R.id.frame_notification_play when the block is left, so only that one is reported and the
    // later ids are never searched.
    missingId: {
      id = R.id.frame_notification_notion;
      FrameLayout frameNotificationNotion = ViewBindings.findChildViewById(rootView, id);
      if (frameNotificationNotion == null) {
        break missingId;
      }

      id = R.id.frame_notification_play;
      FrameLayout frameNotificationPlay = ViewBindings.findChildViewById(rootView, id);
      if (frameNotificationPlay == null) {
        break missingId;
      }

      id = R.id.frame_notification_remove;
      FrameLayout frameNotificationRemove = ViewBindings.findChildViewById(rootView, id);
      if (frameNotificationRemove == null) {
        break missingId;
      }

      id = R.id.image_notification_notion;
      ImageView imageNotificationNotion = ViewBindings.findChildViewById(rootView, id);
      if (imageNotificationNotion == null) {
        break missingId;
      }

      id = R.id.image_notification_type;
      ImageView imageNotificationType = ViewBindings.findChildViewById(rootView, id);
      if (imageNotificationType == null) {
        break missingId;
      }

      id = R.id.linear_notification;
      LinearLayout linearNotification = ViewBindings.findChildViewById(rootView, id);
      if (linearNotification == null) {
        break missingId;
      }

      id = R.id.text_notification_body;
      TextView textNotificationBody = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationBody == null) {
        break missingId;
      }

      id = R.id.text_notification_time;
      TextView textNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationTime == null) {
        break missingId;
      }

      id = R.id.text_notification_title;
      TextView textNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationTitle == null) {
        break missingId;
      }

      return new ItemListNotificationsBinding((CardView) rootView, frameNotificationNotion,
          frameNotificationPlay, frameNotificationRemove, imageNotificationNotion,
          imageNotificationType, linearNotification, textNotificationBody, textNotificationTime,
          textNotificationTitle);
    }
    // This point is reached only through a break, so id is always the lookup that failed;
    // getResourceName turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
