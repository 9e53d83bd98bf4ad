/*
 * Gives typed access to the views of the menu_car_display layout, a ScrollView holding a switch,
 * three text fields, image views and the rows around them. Both inflate methods end in bind, and
 * bind is the only place an instance is built. bind looks up eighteen child ids in a fixed order
 * and throws on the first one it cannot find, naming that id. Once an instance exists its fields
 * never change, and all of them point into the tree returned by getRoot.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * The constructor is private, so instances come only from bind. Nothing is reassigned, so a
 * binding describes one inflated tree for its whole life, and a new inflation needs a new binding.
 */
public final class MenuCarDisplayBinding implements ViewBinding {
  /**
   * Returned by getRoot and always the same object as scrollSettingCarDisplay, because bind passes
   * the root view in both positions.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like the other public view fields, this is non-null on every instance, because bind builds
   * nothing if any lookup yields null.
   */
  @NonNull
  public final SwitchCompat cbCarDisplayGridBackground;

  @NonNull
  public final ImageView imageCarDisplayTips;

  @NonNull
  public final ImageView imageEditCarDisplay;

  @NonNull
  public final LinearLayout linearCarDisplayGridBackground;

  @NonNull
  public final LinearLayout linearCarDisplayTips;

  @NonNull
  public final LinearLayout linearCarDisplayTipsDesc;

  @NonNull
  public final LinearLayout linearEditCarDisplay;

  @NonNull
  public final LinearLayout linearEditCarDisplayDesc;

  @NonNull
  public final LinearLayout linearSettingCarDisplay;

  @NonNull
  public final LinearLayout linearSettingCarUpload;

  @NonNull
  public final LinearLayout linearSettingLogoUpload;

  /**
   * Not looked up as a child: bind casts the root itself into this field, so it names the outer
   * scroll container.
   */
  @NonNull
  public final ScrollView scrollSettingCarDisplay;

  @NonNull
  public final EditText textEditCarDisplayDesc1;

  @NonNull
  public final EditText textEditCarDisplayDesc2;

  @NonNull
  public final EditText textEditCarDisplayDesc3;

  @NonNull
  public final TextView textSettingCarUpload;

  @NonNull
  public final TextView textSettingLogoUpload;

  @NonNull
  public final ImageView viewCarDisplayUploadLogo;

  @NonNull
  public final ImageView viewCarDisplayUploadModel;

  /**
   * Stores the arguments as given, with no checks of its own; bind has already rejected a null for
   * every view it looked up.
   */
  private MenuCarDisplayBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbCarDisplayGridBackground, @NonNull ImageView imageCarDisplayTips,
      @NonNull ImageView imageEditCarDisplay,
      @NonNull LinearLayout linearCarDisplayGridBackground,
      @NonNull LinearLayout linearCarDisplayTips,
      @NonNull LinearLayout linearCarDisplayTipsDesc, @NonNull LinearLayout linearEditCarDisplay,
      @NonNull LinearLayout linearEditCarDisplayDesc,
      @NonNull LinearLayout linearSettingCarDisplay, @NonNull LinearLayout linearSettingCarUpload,
      @NonNull LinearLayout linearSettingLogoUpload, @NonNull ScrollView scrollSettingCarDisplay,
      @NonNull EditText textEditCarDisplayDesc1, @NonNull EditText textEditCarDisplayDesc2,
      @NonNull EditText textEditCarDisplayDesc3, @NonNull TextView textSettingCarUpload,
      @NonNull TextView textSettingLogoUpload, @NonNull ImageView viewCarDisplayUploadLogo,
      @NonNull ImageView viewCarDisplayUploadModel) {
    this.rootView = rootView;
    this.cbCarDisplayGridBackground = cbCarDisplayGridBackground;
    this.imageCarDisplayTips = imageCarDisplayTips;
    this.imageEditCarDisplay = imageEditCarDisplay;
    this.linearCarDisplayGridBackground = linearCarDisplayGridBackground;
    this.linearCarDisplayTips = linearCarDisplayTips;
    this.linearCarDisplayTipsDesc = linearCarDisplayTipsDesc;
    this.linearEditCarDisplay = linearEditCarDisplay;
    this.linearEditCarDisplayDesc = linearEditCarDisplayDesc;
    this.linearSettingCarDisplay = linearSettingCarDisplay;
    this.linearSettingCarUpload = linearSettingCarUpload;
    this.linearSettingLogoUpload = linearSettingLogoUpload;
    this.scrollSettingCarDisplay = scrollSettingCarDisplay;
    this.textEditCarDisplayDesc1 = textEditCarDisplayDesc1;
    this.textEditCarDisplayDesc2 = textEditCarDisplayDesc2;
    this.textEditCarDisplayDesc3 = textEditCarDisplayDesc3;
    this.textSettingCarUpload = textSettingCarUpload;
    this.textSettingLogoUpload = textSettingLogoUpload;
    this.viewCarDisplayUploadLogo = viewCarDisplayUploadLogo;
    this.viewCarDisplayUploadModel = viewCarDisplayUploadModel;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView so callers can use scroll methods without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout parameters against. The root's
   * layout_ attributes are therefore dropped, and the view gets whatever parameters it is later
   * added with.
   */
  @NonNull
  public static MenuCarDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent also needs a non-null parent, because the view is added with
   * parent.addView directly.
   */
  @NonNull
  public static MenuCarDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so parent only turns the root's layout_ attributes into
    // matching LayoutParams and the attach is done by hand below.
    View root = inflater.inflate(R.layout.menu_car_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent was true the view is already in parent, and it stays there if bind
    // throws.
    return bind(root);
  }

  /**
   * Succeeds only for a ScrollView whose descendants carry all eighteen ids.
   * ViewBindings.findChildViewById searches below rootView, never rootView itself.
   */
  @NonNull
  public static MenuCarDisplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return at its end and
    // falling through to the throw. Only a run in which every lookup succeeds reaches the
    // constructor.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      // The first absent view wins: if both text_edit_car_display_desc_1 and _desc_3 were missing,
      // only desc_1 would be named.
      id = R.id.cb_car_display_grid_background;
      SwitchCompat cbCarDisplayGridBackground = ViewBindings.findChildViewById(rootView, id);
      if (cbCarDisplayGridBackground == null) {
        break missingId;
      }

      id = R.id.image_car_display_tips;
      ImageView imageCarDisplayTips = ViewBindings.findChildViewById(rootView, id);
      if (imageCarDisplayTips == null) {
        break missingId;
      }

      id = R.id.image_edit_car_display;
      ImageView imageEditCarDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imageEditCarDisplay == null) {
        break missingId;
      }

      id = R.id.linear_car_display_grid_background;
      LinearLayout linearCarDisplayGridBackground = ViewBindings.findChildViewById(rootView, id);
      if (linearCarDisplayGridBackground == null) {
        break missingId;
      }

      id = R.id.linear_car_display_tips;
      LinearLayout linearCarDisplayTips = ViewBindings.findChildViewById(rootView, id);
      if (linearCarDisplayTips == null) {
        break missingId;
      }

      id = R.id.linear_car_display_tips_desc;
      LinearLayout linearCarDisplayTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearCarDisplayTipsDesc == null) {
        break missingId;
      }

      id = R.id.linear_edit_car_display;
      LinearLayout linearEditCarDisplay = ViewBindings.findChildViewById(rootView, id);
      if (linearEditCarDisplay == null) {
        break missingId;
      }

      id = R.id.linear_edit_car_display_desc;
      LinearLayout linearEditCarDisplayDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearEditCarDisplayDesc == null) {
        break missingId;
      }

      id = R.id.linear_setting_car_display;
      LinearLayout linearSettingCarDisplay = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingCarDisplay == null) {
        break missingId;
      }

      id = R.id.linear_setting_car_upload;
      LinearLayout linearSettingCarUpload = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingCarUpload == null) {
        break missingId;
      }

      id = R.id.linear_setting_logo_upload;
      LinearLayout linearSettingLogoUpload = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingLogoUpload == null) {
        break missingId;
      }

      // The cast runs after the first eleven lookups. A root that is not a ScrollView but has
      // those eleven children fails here with ClassCastException rather than with the missing-id
      // message.
      ScrollView scrollSettingCarDisplay = (ScrollView) rootView;

      id = R.id.text_edit_car_display_desc_1;
      EditText textEditCarDisplayDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (textEditCarDisplayDesc1 == null) {
        break missingId;
      }

      id = R.id.text_edit_car_display_desc_2;
      EditText textEditCarDisplayDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (textEditCarDisplayDesc2 == null) {
        break missingId;
      }

      id = R.id.text_edit_car_display_desc_3;
      EditText textEditCarDisplayDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (textEditCarDisplayDesc3 == null) {
        break missingId;
      }

      id = R.id.text_setting_car_upload;
      TextView textSettingCarUpload = ViewBindings.findChildViewById(rootView, id);
      if (textSettingCarUpload == null) {
        break missingId;
      }

      id = R.id.text_setting_logo_upload;
      TextView textSettingLogoUpload = ViewBindings.findChildViewById(rootView, id);
      if (textSettingLogoUpload == null) {
        break missingId;
      }

      id = R.id.view_car_display_upload_logo;
      ImageView viewCarDisplayUploadLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewCarDisplayUploadLogo == null) {
        break missingId;
      }

      id = R.id.view_car_display_upload_model;
      ImageView viewCarDisplayUploadModel = ViewBindings.findChildViewById(rootView, id);
      if (viewCarDisplayUploadModel == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views. The root is cast again for
      // rootView, which yields the same object as scrollSettingCarDisplay.
      return new MenuCarDisplayBinding((ScrollView) rootView, cbCarDisplayGridBackground,
          imageCarDisplayTips, imageEditCarDisplay, linearCarDisplayGridBackground,
          linearCarDisplayTips, linearCarDisplayTipsDesc, linearEditCarDisplay,
          linearEditCarDisplayDesc, linearSettingCarDisplay, linearSettingCarUpload,
          linearSettingLogoUpload, scrollSettingCarDisplay, textEditCarDisplayDesc1,
          textEditCarDisplayDesc2, textEditCarDisplayDesc3, textSettingCarUpload,
          textSettingLogoUpload, viewCarDisplayUploadLogo, viewCarDisplayUploadModel);
    }
    // Turns the id left by the failed lookup into its package:id/entry name, for example one
    // ending in id/view_car_display_upload_model if that view was the first absent. The local
    // variable may share the label's name because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned or kept; the caller gets an unchecked NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
