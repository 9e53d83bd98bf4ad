/*
 * Wraps the menu_phone_status layout, whose root must be a ScrollView, and gives callers typed
 * references to one switch, three LinearLayouts and one TextView beneath it. Both inflate
 * overloads parse the layout and pass the new root to bind. bind can also take a root inflated
 * elsewhere. It looks up each required child by ID and throws on the first one missing; otherwise
 * it calls the private constructor, which only stores the references.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuPhoneStatusBinding implements ViewBinding {
  /**
   * Same object as scrollSettingPhoneConnection, held separately so getRoot can return it as the
   * ViewBinding root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat cbPhoneConnectionAuto;

  @NonNull
  public final LinearLayout linearPhoneConnectionAuto;

  @NonNull
  public final LinearLayout linearRouteTip;

  @NonNull
  public final LinearLayout linearSettingPhoneConnection;

  @NonNull
  public final ScrollView scrollSettingPhoneConnection;

  @NonNull
  public final TextView textRouteTip;

  private MenuPhoneStatusBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbPhoneConnectionAuto,
      @NonNull LinearLayout linearPhoneConnectionAuto, @NonNull LinearLayout linearRouteTip,
      @NonNull LinearLayout linearSettingPhoneConnection,
      @NonNull ScrollView scrollSettingPhoneConnection, @NonNull TextView textRouteTip) {
    this.rootView = rootView;
    this.cbPhoneConnectionAuto = cbPhoneConnectionAuto;
    this.linearPhoneConnectionAuto = linearPhoneConnectionAuto;
    this.linearRouteTip = linearRouteTip;
    this.linearSettingPhoneConnection = linearSettingPhoneConnection;
    this.scrollSettingPhoneConnection = scrollSettingPhoneConnection;
    this.textRouteTip = textRouteTip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPhoneStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPhoneStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding the root; the add below then happens at most once. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.menu_phone_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPhoneStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if cb_phone_connection_auto and linear_phone_connection_auto are
    // found but linear_route_tip is not, the exception names linear_route_tip and the later IDs
    // are never checked.
    missingId: {
      id = R.id.cb_phone_connection_auto;
      SwitchCompat cbPhoneConnectionAuto = ViewBindings.findChildViewById(rootView, id);
      if (cbPhoneConnectionAuto == null) {
        break missingId;
      }

      id = R.id.linear_phone_connection_auto;
      LinearLayout linearPhoneConnectionAuto = ViewBindings.findChildViewById(rootView, id);
      if (linearPhoneConnectionAuto == null) {
        break missingId;
      }

      id = R.id.linear_route_tip;
      LinearLayout linearRouteTip = ViewBindings.findChildViewById(rootView, id);
      if (linearRouteTip == null) {
        break missingId;
      }

      id = R.id.linear_setting_phone_connection;
      LinearLayout linearSettingPhoneConnection = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingPhoneConnection == null) {
        break missingId;
      }

      // No lookup is needed because the root itself fills this field; a root that is not a
      // ScrollView fails here with ClassCastException rather than the missing-view message.
      ScrollView scrollSettingPhoneConnection = (ScrollView) rootView;

      id = R.id.text_route_tip;
      TextView textRouteTip = ViewBindings.findChildViewById(rootView, id);
      if (textRouteTip == null) {
        break missingId;
      }

      return new MenuPhoneStatusBinding((ScrollView) rootView, cbPhoneConnectionAuto,
          linearPhoneConnectionAuto, linearRouteTip, linearSettingPhoneConnection,
          scrollSettingPhoneConnection, textRouteTip);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
