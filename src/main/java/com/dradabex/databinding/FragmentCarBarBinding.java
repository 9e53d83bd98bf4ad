/*
 * Gives typed access to the root ConstraintLayout of layout fragment_car_bar and twenty views
 * inside it. The views form five sets named account, device, display, gauge and history, each with
 * a frame, an icon, an accent image and a text. inflate builds the tree and passes its root to
 * bind, which also accepts a tree that was already inflated. bind checks all twenty IDs in field
 * order: frames first, then icons, accents and texts. It either returns an instance with every
 * field non-null or throws on the first missing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentCarBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout constraintCarBar;

  /**
   * The five FrameLayout fields come one per set; the icon, accent and text fields below follow
   * the same set order.
   */
  @NonNull
  public final FrameLayout frameCarAccount;

  @NonNull
  public final FrameLayout frameCarDevice;

  @NonNull
  public final FrameLayout frameCarDisplay;

  @NonNull
  public final FrameLayout frameCarGauge;

  @NonNull
  public final FrameLayout frameCarHistory;

  @NonNull
  public final ImageView iconCarAccount;

  @NonNull
  public final ImageView iconCarDevice;

  @NonNull
  public final ImageView iconCarDisplay;

  @NonNull
  public final ImageView iconCarGauge;

  @NonNull
  public final ImageView iconCarHistory;

  @NonNull
  public final ImageView imgViewCarAccountAccent;

  @NonNull
  public final ImageView imgViewCarDeviceAccent;

  @NonNull
  public final ImageView imgViewCarDisplayAccent;

  @NonNull
  public final ImageView imgViewCarGaugeAccent;

  @NonNull
  public final ImageView imgViewCarHistoryAccent;

  @NonNull
  public final TextView textCarAccount;

  @NonNull
  public final TextView textCarDevice;

  @NonNull
  public final TextView textCarDisplay;

  @NonNull
  public final TextView textCarGauge;

  @NonNull
  public final TextView textCarHistory;

  /**
   * Parameters are assigned in declared order; since runs of five share a type, a call that swaps
   * two of the same type still compiles, so bind's argument list must keep this order.
   */
  private FragmentCarBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCarBar, @NonNull FrameLayout frameCarAccount,
      @NonNull FrameLayout frameCarDevice, @NonNull FrameLayout frameCarDisplay,
      @NonNull FrameLayout frameCarGauge, @NonNull FrameLayout frameCarHistory,
      @NonNull ImageView iconCarAccount, @NonNull ImageView iconCarDevice,
      @NonNull ImageView iconCarDisplay, @NonNull ImageView iconCarGauge,
      @NonNull ImageView iconCarHistory, @NonNull ImageView imgViewCarAccountAccent,
      @NonNull ImageView imgViewCarDeviceAccent, @NonNull ImageView imgViewCarDisplayAccent,
      @NonNull ImageView imgViewCarGaugeAccent, @NonNull ImageView imgViewCarHistoryAccent,
      @NonNull TextView textCarAccount, @NonNull TextView textCarDevice,
      @NonNull TextView textCarDisplay, @NonNull TextView textCarGauge,
      @NonNull TextView textCarHistory) {
    this.rootView = rootView;
    this.constraintCarBar = constraintCarBar;
    this.frameCarAccount = frameCarAccount;
    this.frameCarDevice = frameCarDevice;
    this.frameCarDisplay = frameCarDisplay;
    this.frameCarGauge = frameCarGauge;
    this.frameCarHistory = frameCarHistory;
    this.iconCarAccount = iconCarAccount;
    this.iconCarDevice = iconCarDevice;
    this.iconCarDisplay = iconCarDisplay;
    this.iconCarGauge = iconCarGauge;
    this.iconCarHistory = iconCarHistory;
    this.imgViewCarAccountAccent = imgViewCarAccountAccent;
    this.imgViewCarDeviceAccent = imgViewCarDeviceAccent;
    this.imgViewCarDisplayAccent = imgViewCarDisplayAccent;
    this.imgViewCarGaugeAccent = imgViewCarGaugeAccent;
    this.imgViewCarHistoryAccent = imgViewCarHistoryAccent;
    this.textCarAccount = textCarAccount;
    this.textCarDevice = textCarDevice;
    this.textCarDisplay = textCarDisplay;
    this.textCarGauge = textCarGauge;
    this.textCarHistory = textCarHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's own root even when inflate added it to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentCarBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-built layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because an attaching inflate would return parent rather than the layout's
    // root, which bind needs; parent only lends layout params, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_car_bar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarBarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is overwritten before each lookup, so on a break it holds the ID of the view that was not
    // found.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException before any child
      // is checked.
      ConstraintLayout constraintCarBar = (ConstraintLayout) rootView;

      // Lookup order decides which ID is reported when several are missing: with both
      // frame_car_history and text_car_gauge absent, the break happens at frame_car_history and
      // the text is never checked.
      id = R.id.frame_car_account;
      FrameLayout frameCarAccount = ViewBindings.findChildViewById(rootView, id);
      if (frameCarAccount == null) {
        break missingId;
      }

      id = R.id.frame_car_device;
      FrameLayout frameCarDevice = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDevice == null) {
        break missingId;
      }

      id = R.id.frame_car_display;
      FrameLayout frameCarDisplay = ViewBindings.findChildViewById(rootView, id);
      if (frameCarDisplay == null) {
        break missingId;
      }

      id = R.id.frame_car_gauge;
      FrameLayout frameCarGauge = ViewBindings.findChildViewById(rootView, id);
      if (frameCarGauge == null) {
        break missingId;
      }

      id = R.id.frame_car_history;
      FrameLayout frameCarHistory = ViewBindings.findChildViewById(rootView, id);
      if (frameCarHistory == null) {
        break missingId;
      }

      // Icons are checked only after all five frames have been found.
      id = R.id.icon_car_account;
      ImageView iconCarAccount = ViewBindings.findChildViewById(rootView, id);
      if (iconCarAccount == null) {
        break missingId;
      }

      id = R.id.icon_car_device;
      ImageView iconCarDevice = ViewBindings.findChildViewById(rootView, id);
      if (iconCarDevice == null) {
        break missingId;
      }

      id = R.id.icon_car_display;
      ImageView iconCarDisplay = ViewBindings.findChildViewById(rootView, id);
      if (iconCarDisplay == null) {
        break missingId;
      }

      id = R.id.icon_car_gauge;
      ImageView iconCarGauge = ViewBindings.findChildViewById(rootView, id);
      if (iconCarGauge == null) {
        break missingId;
      }

      id = R.id.icon_car_history;
      ImageView iconCarHistory = ViewBindings.findChildViewById(rootView, id);
      if (iconCarHistory == null) {
        break missingId;
      }

      // Accent images come next, in the same account, device, display, gauge, history order.
      id = R.id.img_view_car_account_accent;
      ImageView imgViewCarAccountAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCarAccountAccent == null) {
        break missingId;
      }

      id = R.id.img_view_car_device_accent;
      ImageView imgViewCarDeviceAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCarDeviceAccent == null) {
        break missingId;
      }

      id = R.id.img_view_car_display_accent;
      ImageView imgViewCarDisplayAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCarDisplayAccent == null) {
        break missingId;
      }

      id = R.id.img_view_car_gauge_accent;
      ImageView imgViewCarGaugeAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCarGaugeAccent == null) {
        break missingId;
      }

      id = R.id.img_view_car_history_accent;
      ImageView imgViewCarHistoryAccent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCarHistoryAccent == null) {
        break missingId;
      }

      // Texts come last; reaching the return means all twenty lookups succeeded.
      id = R.id.text_car_account;
      TextView textCarAccount = ViewBindings.findChildViewById(rootView, id);
      if (textCarAccount == null) {
        break missingId;
      }

      id = R.id.text_car_device;
      TextView textCarDevice = ViewBindings.findChildViewById(rootView, id);
      if (textCarDevice == null) {
        break missingId;
      }

      id = R.id.text_car_display;
      TextView textCarDisplay = ViewBindings.findChildViewById(rootView, id);
      if (textCarDisplay == null) {
        break missingId;
      }

      id = R.id.text_car_gauge;
      TextView textCarGauge = ViewBindings.findChildViewById(rootView, id);
      if (textCarGauge == null) {
        break missingId;
      }

      id = R.id.text_car_history;
      TextView textCarHistory = ViewBindings.findChildViewById(rootView, id);
      if (textCarHistory == null) {
        break missingId;
      }

      // Arguments line up with the constructor's parameters position by position; the ImageView
      // and TextView runs must stay in account, device, display, gauge, history order to land in
      // the matching fields.
      return new FragmentCarBarBinding((ConstraintLayout) rootView, constraintCarBar,
          frameCarAccount, frameCarDevice, frameCarDisplay, frameCarGauge, frameCarHistory,
          iconCarAccount, iconCarDevice, iconCarDisplay, iconCarGauge, iconCarHistory,
          imgViewCarAccountAccent, imgViewCarDeviceAccent, imgViewCarDisplayAccent,
          imgViewCarGaugeAccent, imgViewCarHistoryAccent, textCarAccount, textCarDevice,
          textCarDisplay, textCarGauge, textCarHistory);
    }
    // Reached only through a break; getResourceName turns id into package:type/entry text, for
    // example a name ending in id/text_car_gauge, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
