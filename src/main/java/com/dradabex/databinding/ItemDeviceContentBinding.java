/*
 * Holds typed references to the ten child views of the item_device_content layout, whose root must
 * be a CardView. Both inflate overloads build the tree and pass its root to bind. bind looks up
 * every child once and hands them to the private constructor, and it may also be called on a root
 * inflated elsewhere. The fields are final, so the object never changes after bind returns, and
 * getRoot gives back the same card.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

public final class ItemDeviceContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton buttonContentDelete;

  @NonNull
  public final MaterialButton buttonPrimaryAction;

  @NonNull
  public final MaterialButton buttonSecondaryAction;

  @NonNull
  public final FrameLayout frameContentStatus;

  @NonNull
  public final ImageView iconContentType;

  @NonNull
  public final TextView textContentDescription;

  @NonNull
  public final TextView textContentStatus;

  @NonNull
  public final TextView textContentTimestamp;

  @NonNull
  public final TextView textContentTitle;

  @NonNull
  public final TextView textSourceApp;

  /**
   * Only bind calls this, once every lookup has returned non-null. Several parameters share a
   * type, so swapping arguments here or in bind would compile and wire the wrong views.
   */
  private ItemDeviceContentBinding(@NonNull CardView rootView,
      @NonNull MaterialButton buttonContentDelete, @NonNull MaterialButton buttonPrimaryAction,
      @NonNull MaterialButton buttonSecondaryAction, @NonNull FrameLayout frameContentStatus,
      @NonNull ImageView iconContentType, @NonNull TextView textContentDescription,
      @NonNull TextView textContentStatus, @NonNull TextView textContentTimestamp,
      @NonNull TextView textContentTitle, @NonNull TextView textSourceApp) {
    this.rootView = rootView;
    this.buttonContentDelete = buttonContentDelete;
    this.buttonPrimaryAction = buttonPrimaryAction;
    this.buttonSecondaryAction = buttonSecondaryAction;
    this.frameContentStatus = frameContentStatus;
    this.iconContentType = iconContentType;
    this.textContentDescription = textContentDescription;
    this.textContentStatus = textContentStatus;
    this.textContentTimestamp = textContentTimestamp;
    this.textContentTitle = textContentTitle;
    this.textSourceApp = textSourceApp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with attachToRoot false lets it build layout params from the
    // container while still returning the card itself. Passing true would return parent instead,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_device_content, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so that case needs a non-null parent; addView
      // keeps the layout params already set on root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block at the first null lookup, skipping the later lookups and the
    // constructor, while id still holds the id that failed. For example, if both the delete and
    // primary buttons are found but button_secondary_action is absent, the search stops at the
    // third lookup and the seven later views are never looked up.
    missingId: {
      id = R.id.button_content_delete;
      // The result is cast to MaterialButton on assignment, so a view with this id but another
      // class throws ClassCastException here rather than the NullPointerException below.
      MaterialButton buttonContentDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonContentDelete == null) {
        break missingId;
      }

      id = R.id.button_primary_action;
      MaterialButton buttonPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimaryAction == null) {
        break missingId;
      }

      id = R.id.button_secondary_action;
      MaterialButton buttonSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondaryAction == null) {
        break missingId;
      }

      id = R.id.frame_content_status;
      FrameLayout frameContentStatus = ViewBindings.findChildViewById(rootView, id);
      if (frameContentStatus == null) {
        break missingId;
      }

      id = R.id.icon_content_type;
      ImageView iconContentType = ViewBindings.findChildViewById(rootView, id);
      if (iconContentType == null) {
        break missingId;
      }

      id = R.id.text_content_description;
      TextView textContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (textContentDescription == null) {
        break missingId;
      }

      id = R.id.text_content_status;
      TextView textContentStatus = ViewBindings.findChildViewById(rootView, id);
      if (textContentStatus == null) {
        break missingId;
      }

      id = R.id.text_content_timestamp;
      TextView textContentTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (textContentTimestamp == null) {
        break missingId;
      }

      id = R.id.text_content_title;
      TextView textContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textContentTitle == null) {
        break missingId;
      }

      id = R.id.text_source_app;
      TextView textSourceApp = ViewBindings.findChildViewById(rootView, id);
      if (textSourceApp == null) {
        break missingId;
      }

      // This cast requires the root passed to bind to be a CardView, and it is checked only after
      // all ten children were found.
      return new ItemDeviceContentBinding((CardView) rootView, buttonContentDelete,
          buttonPrimaryAction, buttonSecondaryAction, frameContentStatus, iconContentType,
          textContentDescription, textContentStatus, textContentTimestamp, textContentTitle,
          textSourceApp);
    }
    // getResourceName returns the full package:type/entry name, so the secondary-button case above
    // reports an entry ending in id/button_secondary_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
