/*
 * Gives typed access to the views of the phone status layout. The inflate overloads read
 * R.layout.fragment_phone_status and pass its root to bind, which finds each required child by id
 * and builds an unchangeable binding. The root must be a ConstraintLayout and doubles as
 * constraintPhoneConnection. bind either returns a binding with every field set or throws, naming
 * the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentPhoneStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonConnectionRefresh;

  @NonNull
  public final MaterialButton buttonGlobalTransferMaps;

  @NonNull
  public final CardView cardConnection;

  /**
   * Same object as rootView, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout constraintPhoneConnection;

  @NonNull
  public final FrameLayout frameConnectionStatus;

  @NonNull
  public final ImageView imageConnectionStatus;

  @NonNull
  public final LinearLayout linearConnection;

  @NonNull
  public final RecyclerView recyclerConnectionDevices;

  @NonNull
  public final TextView textAutoConnectStatus;

  @NonNull
  public final TextView textConnectionStatus;

  private FragmentPhoneStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonConnectionRefresh,
      @NonNull MaterialButton buttonGlobalTransferMaps, @NonNull CardView cardConnection,
      @NonNull ConstraintLayout constraintPhoneConnection,
      @NonNull FrameLayout frameConnectionStatus, @NonNull ImageView imageConnectionStatus,
      @NonNull LinearLayout linearConnection, @NonNull RecyclerView recyclerConnectionDevices,
      @NonNull TextView textAutoConnectStatus, @NonNull TextView textConnectionStatus) {
    this.rootView = rootView;
    this.buttonConnectionRefresh = buttonConnectionRefresh;
    this.buttonGlobalTransferMaps = buttonGlobalTransferMaps;
    this.cardConnection = cardConnection;
    this.constraintPhoneConnection = constraintPhoneConnection;
    this.frameConnectionStatus = frameConnectionStatus;
    this.imageConnectionStatus = imageConnectionStatus;
    this.linearConnection = linearConnection;
    this.recyclerConnectionDevices = recyclerConnectionDevices;
    this.textAutoConnectStatus = textAutoConnectStatus;
    this.textConnectionStatus = textConnectionStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is not attached and its root layout_ attributes get no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here. Attaching happens in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phone_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneStatusBinding bind(@NonNull View rootView) {
    // Tracks the id of the latest lookup, so the error path can name the view that was missing.
    int id;
    // A break leaves this block for the throwing code below it; reaching the return inside means
    // every lookup succeeded.
    missingId: {
      id = R.id.button_connection_refresh;
      // Returns null for an id found nowhere below the root. A view of a different class with this
      // id fails the assignment with ClassCastException instead.
      MaterialButton buttonConnectionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnectionRefresh == null) {
        break missingId;
      }

      id = R.id.button_global_transfer_maps;
      MaterialButton buttonGlobalTransferMaps = ViewBindings.findChildViewById(rootView, id);
      if (buttonGlobalTransferMaps == null) {
        break missingId;
      }

      id = R.id.card_connection;
      CardView cardConnection = ViewBindings.findChildViewById(rootView, id);
      if (cardConnection == null) {
        break missingId;
      }

      // This cast runs only after the first three lookups. If the root is not a ConstraintLayout
      // and one of those three views is also missing, the missing-view NullPointerException is
      // thrown rather than ClassCastException.
      ConstraintLayout constraintPhoneConnection = (ConstraintLayout) rootView;

      id = R.id.frame_connection_status;
      FrameLayout frameConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (frameConnectionStatus == null) {
        break missingId;
      }

      id = R.id.image_connection_status;
      ImageView imageConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageConnectionStatus == null) {
        break missingId;
      }

      id = R.id.linear_connection;
      LinearLayout linearConnection = ViewBindings.findChildViewById(rootView, id);
      if (linearConnection == null) {
        break missingId;
      }

      id = R.id.recycler_connection_devices;
      RecyclerView recyclerConnectionDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConnectionDevices == null) {
        break missingId;
      }

      id = R.id.text_auto_connect_status;
      TextView textAutoConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (textAutoConnectStatus == null) {
        break missingId;
      }

      id = R.id.text_connection_status;
      TextView textConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (textConnectionStatus == null) {
        break missingId;
      }

      // The repeated cast cannot fail, because the same cast already succeeded above.
      return new FragmentPhoneStatusBinding((ConstraintLayout) rootView, buttonConnectionRefresh,
          buttonGlobalTransferMaps, cardConnection, constraintPhoneConnection,
          frameConnectionStatus, imageConnectionStatus, linearConnection, recyclerConnectionDevices,
          textAutoConnectStatus, textConnectionStatus);
    }
    // Reached only through a break. For example, a layout without card_connection gives a message
    // ending in id/card_connection, and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
