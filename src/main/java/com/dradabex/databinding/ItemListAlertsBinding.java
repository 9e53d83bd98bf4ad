/*
 * Holds direct references to the CardView root and the eight child views of the item_list_alerts
 * layout, so a notification row can be filled without repeated lookups. Both inflate methods end
 * in bind, which callers can also use on a root they inflated themselves. bind checks each child
 * by id in a fixed order and throws on the first one it cannot find, so a holder exists only when
 * every field is set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

public final class ItemListAlertsBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot needs no cast; bind supplies it by casting the root it was given.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton buttonNotificationPlay;

  @NonNull
  public final MaterialButton buttonNotificationRemove;

  @NonNull
  public final ImageView imageNotificationNotion;

  @NonNull
  public final ImageView imageNotificationType;

  @NonNull
  public final LinearLayout linearNotificationEntry;

  @NonNull
  public final TextView textNotificationBody;

  @NonNull
  public final TextView textNotificationTime;

  @NonNull
  public final TextView textNotificationTitle;

  /**
   * Private, so every instance comes from bind after all nine views were found.
   */
  private ItemListAlertsBinding(@NonNull CardView rootView,
      @NonNull MaterialButton buttonNotificationPlay,
      @NonNull MaterialButton buttonNotificationRemove,
      @NonNull ImageView imageNotificationNotion, @NonNull ImageView imageNotificationType,
      @NonNull LinearLayout linearNotificationEntry, @NonNull TextView textNotificationBody,
      @NonNull TextView textNotificationTime, @NonNull TextView textNotificationTitle) {
    this.rootView = rootView;
    this.buttonNotificationPlay = buttonNotificationPlay;
    this.buttonNotificationRemove = buttonNotificationRemove;
    this.imageNotificationNotion = imageNotificationNotion;
    this.imageNotificationType = imageNotificationType;
    this.linearNotificationEntry = linearNotificationEntry;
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
  public static ItemListAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attaching is done by
    // hand below; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_list_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAlertsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any null lookup jumps past the return to the throw below, with id still set to the id just
    // tried. Lookups search the root's children, not the root itself.
    missingId: {
      id = R.id.button_notification_play;
      MaterialButton buttonNotificationPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotificationPlay == null) {
        break missingId;
      }

      id = R.id.button_notification_remove;
      MaterialButton buttonNotificationRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotificationRemove == null) {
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

      id = R.id.linear_notification_entry;
      LinearLayout linearNotificationEntry = ViewBindings.findChildViewById(rootView, id);
      if (linearNotificationEntry == null) {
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

      // Lookups stop at the first null, so if both the time and title views were absent, only the
      // time id would be reported.
      id = R.id.text_notification_title;
      TextView textNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationTitle == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException instead of the exception
      // below.
      return new ItemListAlertsBinding((CardView) rootView, buttonNotificationPlay,
          buttonNotificationRemove, imageNotificationNotion, imageNotificationType,
          linearNotificationEntry, textNotificationBody, textNotificationTime, textNotificationTitle);
    }
    // Turns the int id back into its full resource name, in the package:type/entry form, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
