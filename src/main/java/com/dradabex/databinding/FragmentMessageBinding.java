/*
 * Wraps the message layout, whose root is a CardView, in an object with final fields for that card
 * and its seven children. inflate builds the view tree and delegates to bind, which resolves each
 * child by ID, stops at the first missing one, and otherwise hands all the views to the private
 * constructor. The root card is reachable both through getRoot and as cardMessage.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for layout "fragment_message.xml".
 */
public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object held in cardMessage.
   */
  private final CardView rootView;

  public final MaterialButton buttonMessageRemove;

  public final CardView cardMessage;

  public final ImageView imageMessageNotion;

  public final ImageView imageMessageType;

  public final LinearLayout linearMessageEntry;

  public final TextView textMessageBody;

  public final TextView textMessageTime;

  public final TextView textMessageTitle;

  /**
   * Private, so instances exist only after bind has found every child view.
   */
  private FragmentMessageBinding(CardView rootView, MaterialButton buttonMessageRemove,
      CardView cardMessage, ImageView imageMessageNotion, ImageView imageMessageType,
      LinearLayout linearMessageEntry, TextView textMessageBody, TextView textMessageTime,
      TextView textMessageTitle) {
    this.rootView = rootView;
    this.buttonMessageRemove = buttonMessageRemove;
    this.cardMessage = cardMessage;
    this.imageMessageNotion = imageMessageNotion;
    this.imageMessageType = imageMessageType;
    this.linearMessageEntry = linearMessageEntry;
    this.textMessageBody = textMessageBody;
    this.textMessageTime = textMessageTime;
    this.textMessageTitle = textMessageTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static FragmentMessageBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the card is built without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation; the card is added to the parent afterwards only when
    // requested, so bind still receives the card itself. A true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMessageBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The remove button is looked up first, so its ID is the one reported if it and later views
      // are all missing.
      id = R.id.button_message_remove;
      MaterialButton buttonMessageRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonMessageRemove == null) {
        break missingId;
      }

      // The root is cast after the button lookup; a non-CardView root therefore throws
      // ClassCastException only once the button has been found.
      CardView cardMessage = (CardView) rootView;

      id = R.id.image_message_notion;
      ImageView imageMessageNotion = ViewBindings.findChildViewById(rootView, id);
      if (imageMessageNotion == null) {
        break missingId;
      }

      id = R.id.image_message_type;
      ImageView imageMessageType = ViewBindings.findChildViewById(rootView, id);
      if (imageMessageType == null) {
        break missingId;
      }

      id = R.id.linear_message_entry;
      LinearLayout linearMessageEntry = ViewBindings.findChildViewById(rootView, id);
      if (linearMessageEntry == null) {
        break missingId;
      }

      id = R.id.text_message_body;
      TextView textMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (textMessageBody == null) {
        break missingId;
      }

      id = R.id.text_message_time;
      TextView textMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (textMessageTime == null) {
        break missingId;
      }

      id = R.id.text_message_title;
      TextView textMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMessageTitle == null) {
        break missingId;
      }

      return new FragmentMessageBinding((CardView) rootView, buttonMessageRemove, cardMessage,
          imageMessageNotion, imageMessageType, linearMessageEntry, textMessageBody,
          textMessageTime, textMessageTitle);
    }
    // Reached only by a break. id still holds the last ID tried, and getResourceName converts it
    // to its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
