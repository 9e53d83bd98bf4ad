/*
 * Binds the views of the fragment_home_alerts layout to typed final fields, so callers reach them
 * without their own id lookups. Both inflate overloads end in bind. bind casts the root to
 * ConstraintLayout, finds each required child by id in a fixed order, and only then calls the
 * private constructor, so every field of a returned binding is non-null. The first id that finds
 * no view stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * Only bind creates instances, since the constructor is private. Because the fields are final, a
 * new binding is needed for each newly inflated view tree.
 */
public final class FragmentHomeAlertsBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same object as constraintNotifications, because bind
   * passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintNotifications;

  @NonNull
  public final FrameLayout frameNotificationUpToDate;

  @NonNull
  public final FrameLayout frameProgressNotification;

  @NonNull
  public final ImageView imageViewNotificationUpToDate;

  @NonNull
  public final LinearLayout linearNotificationUpToDate;

  @NonNull
  public final ListView listViewNotifications;

  @NonNull
  public final ProgressBar progressBarNotification;

  @NonNull
  public final TextView textNotificationUpToDate;

  @NonNull
  public final TextView textNotificationUpToDateDesc;

  private FragmentHomeAlertsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintNotifications,
      @NonNull FrameLayout frameNotificationUpToDate,
      @NonNull FrameLayout frameProgressNotification,
      @NonNull ImageView imageViewNotificationUpToDate,
      @NonNull LinearLayout linearNotificationUpToDate, @NonNull ListView listViewNotifications,
      @NonNull ProgressBar progressBarNotification, @NonNull TextView textNotificationUpToDate,
      @NonNull TextView textNotificationUpToDateDesc) {
    this.rootView = rootView;
    this.constraintNotifications = constraintNotifications;
    this.frameNotificationUpToDate = frameNotificationUpToDate;
    this.frameProgressNotification = frameProgressNotification;
    this.imageViewNotificationUpToDate = imageViewNotificationUpToDate;
    this.linearNotificationUpToDate = linearNotificationUpToDate;
    this.listViewNotifications = listViewNotifications;
    this.progressBarNotification = progressBarNotification;
    this.textNotificationUpToDate = textNotificationUpToDate;
    this.textNotificationUpToDateDesc = textNotificationUpToDateDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When parent is non-null it only supplies layout params,
    // and the addView below does any attaching, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAlertsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the last id tried.
    missingId: {
      // The cast throws ClassCastException if the root is not a ConstraintLayout. The root needs
      // no lookup because it is itself the constraintNotifications field.
      ConstraintLayout constraintNotifications = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first miss. Example: if only
      // list_view_notifications is absent, the four checks before it pass and id holds
      // R.id.list_view_notifications at the break. The exception then names that id, and the two
      // later views are never looked up.
      id = R.id.frame_notification_up_to_date;
      FrameLayout frameNotificationUpToDate = ViewBindings.findChildViewById(rootView, id);
      if (frameNotificationUpToDate == null) {
        break missingId;
      }

      id = R.id.frame_progress_notification;
      FrameLayout frameProgressNotification = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressNotification == null) {
        break missingId;
      }

      id = R.id.image_view_notification_up_to_date;
      ImageView imageViewNotificationUpToDate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotificationUpToDate == null) {
        break missingId;
      }

      id = R.id.linear_notification_up_to_date;
      LinearLayout linearNotificationUpToDate = ViewBindings.findChildViewById(rootView, id);
      if (linearNotificationUpToDate == null) {
        break missingId;
      }

      id = R.id.list_view_notifications;
      ListView listViewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (listViewNotifications == null) {
        break missingId;
      }

      id = R.id.progress_bar_notification;
      ProgressBar progressBarNotification = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNotification == null) {
        break missingId;
      }

      id = R.id.text_notification_up_to_date;
      TextView textNotificationUpToDate = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationUpToDate == null) {
        break missingId;
      }

      id = R.id.text_notification_up_to_date_desc;
      TextView textNotificationUpToDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationUpToDateDesc == null) {
        break missingId;
      }

      // This return is reached only when all eight lookups found a view.
      return new FragmentHomeAlertsBinding((ConstraintLayout) rootView, constraintNotifications,
          frameNotificationUpToDate, frameProgressNotification, imageViewNotificationUpToDate,
          linearNotificationUpToDate, listViewNotifications, progressBarNotification,
          textNotificationUpToDate, textNotificationUpToDateDesc);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
