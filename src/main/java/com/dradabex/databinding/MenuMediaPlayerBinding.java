/*
 * Keeps typed references to every view that code needs from the menu_media_player layout: five
 * switches, two spinners, three text views, an image, the linear layouts and the scrolling root.
 * Both inflate overloads inflate the layout and hand the root to bind, and bind can also be called
 * on an existing root. bind runs one fixed sequence of id lookups and stops at the first missing
 * view with a NullPointerException naming its id. Only when every lookup succeeds does it call the
 * private constructor. Callers therefore get either a fully populated instance or an exception,
 * never a partly filled one.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat cbMediaNotificationAccess;

  @NonNull
  public final SwitchCompat cbMediaPlayAutoPlay;

  @NonNull
  public final SwitchCompat cbMediaPlayDisableWarning;

  @NonNull
  public final SwitchCompat cbMediaPlayRaiseOnSpeed;

  @NonNull
  public final SwitchCompat cbMediaPlayResumeList;

  @NonNull
  public final ImageView imageViewMediaPlayerTips;

  @NonNull
  public final LinearLayout linearMediaPlayAutoPlay;

  @NonNull
  public final LinearLayout linearMediaPlayDisableWarning;

  @NonNull
  public final LinearLayout linearMediaPlayNotificationAccess;

  @NonNull
  public final LinearLayout linearMediaPlayRaiseOnSpeed;

  @NonNull
  public final LinearLayout linearMediaPlayResumeList;

  @NonNull
  public final LinearLayout linearMediaPlayerTips;

  @NonNull
  public final LinearLayout linearMediaPlayerTipsDesc;

  @NonNull
  public final LinearLayout linearMediaRaiseOnSpeedEach;

  @NonNull
  public final LinearLayout linearMediaRaiseOnSpeedStart;

  @NonNull
  public final LinearLayout linearMediaRaiseSpeed;

  @NonNull
  public final LinearLayout linearSettingMediaPlay;

  @NonNull
  public final ScrollView scrollSettingMediaPlay;

  @NonNull
  public final Spinner spinnerMediaRaiseOnSpeedEach;

  @NonNull
  public final Spinner spinnerMediaRaiseOnSpeedStart;

  @NonNull
  public final TextView textMediaNotificationAccessStatus;

  @NonNull
  public final TextView textSettingMediaRaiseEach;

  @NonNull
  public final TextView textSettingMediaRaiseStart;

  /**
   * The parameter order mirrors the field order and the argument order in bind's final call.
   * Several neighbouring parameters share a type, for example five SwitchCompat and eleven
   * LinearLayout in a row, so a reordering here that is not matched in bind still compiles but
   * binds the wrong views.
   */
  private MenuMediaPlayerBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cbMediaNotificationAccess, @NonNull SwitchCompat cbMediaPlayAutoPlay,
      @NonNull SwitchCompat cbMediaPlayDisableWarning,
      @NonNull SwitchCompat cbMediaPlayRaiseOnSpeed, @NonNull SwitchCompat cbMediaPlayResumeList,
      @NonNull ImageView imageViewMediaPlayerTips,
      @NonNull LinearLayout linearMediaPlayAutoPlay,
      @NonNull LinearLayout linearMediaPlayDisableWarning,
      @NonNull LinearLayout linearMediaPlayNotificationAccess,
      @NonNull LinearLayout linearMediaPlayRaiseOnSpeed,
      @NonNull LinearLayout linearMediaPlayResumeList,
      @NonNull LinearLayout linearMediaPlayerTips,
      @NonNull LinearLayout linearMediaPlayerTipsDesc,
      @NonNull LinearLayout linearMediaRaiseOnSpeedEach,
      @NonNull LinearLayout linearMediaRaiseOnSpeedStart,
      @NonNull LinearLayout linearMediaRaiseSpeed,
      @NonNull LinearLayout linearSettingMediaPlay, @NonNull ScrollView scrollSettingMediaPlay,
      @NonNull Spinner spinnerMediaRaiseOnSpeedEach,
      @NonNull Spinner spinnerMediaRaiseOnSpeedStart,
      @NonNull TextView textMediaNotificationAccessStatus,
      @NonNull TextView textSettingMediaRaiseEach,
      @NonNull TextView textSettingMediaRaiseStart) {
    this.rootView = rootView;
    this.cbMediaNotificationAccess = cbMediaNotificationAccess;
    this.cbMediaPlayAutoPlay = cbMediaPlayAutoPlay;
    this.cbMediaPlayDisableWarning = cbMediaPlayDisableWarning;
    this.cbMediaPlayRaiseOnSpeed = cbMediaPlayRaiseOnSpeed;
    this.cbMediaPlayResumeList = cbMediaPlayResumeList;
    this.imageViewMediaPlayerTips = imageViewMediaPlayerTips;
    this.linearMediaPlayAutoPlay = linearMediaPlayAutoPlay;
    this.linearMediaPlayDisableWarning = linearMediaPlayDisableWarning;
    this.linearMediaPlayNotificationAccess = linearMediaPlayNotificationAccess;
    this.linearMediaPlayRaiseOnSpeed = linearMediaPlayRaiseOnSpeed;
    this.linearMediaPlayResumeList = linearMediaPlayResumeList;
    this.linearMediaPlayerTips = linearMediaPlayerTips;
    this.linearMediaPlayerTipsDesc = linearMediaPlayerTipsDesc;
    this.linearMediaRaiseOnSpeedEach = linearMediaRaiseOnSpeedEach;
    this.linearMediaRaiseOnSpeedStart = linearMediaRaiseOnSpeedStart;
    this.linearMediaRaiseSpeed = linearMediaRaiseSpeed;
    this.linearSettingMediaPlay = linearSettingMediaPlay;
    this.scrollSettingMediaPlay = scrollSettingMediaPlay;
    this.spinnerMediaRaiseOnSpeedEach = spinnerMediaRaiseOnSpeedEach;
    this.spinnerMediaRaiseOnSpeedStart = spinnerMediaRaiseOnSpeedStart;
    this.textMediaNotificationAccessStatus = textMediaNotificationAccessStatus;
    this.textSettingMediaRaiseEach = textSettingMediaRaiseEach;
    this.textSettingMediaRaiseStart = textSettingMediaRaiseStart;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the view that inflate created or that was passed to bind. A caller attaching the
    // layout itself, for example as content or to a parent, uses this.
    return rootView;
  }

  @NonNull
  public static MenuMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's layout attributes are not resolved against
    // any container's LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root rather than
    // the parent. A given parent still shapes the root's LayoutParams. The manual addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.menu_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMediaPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when a check breaks out of this block id holds
    // exactly the view that was not found. Only the first missing view in this sequence is
    // reported. For example, if both cb_media_play_auto_play and spinner_media_raise_on_speed_each
    // are absent, the loop stops at the switch and the message names cb_media_play_auto_play.
    missingId: {
      id = R.id.cb_media_notification_access;
      // findChildViewById returns the view already typed through its generic return. A view with
      // this id but of a different class would fail with ClassCastException on assignment rather
      // than with the missing-id exception.
      SwitchCompat cbMediaNotificationAccess = ViewBindings.findChildViewById(rootView, id);
      if (cbMediaNotificationAccess == null) {
        break missingId;
      }

      id = R.id.cb_media_play_auto_play;
      SwitchCompat cbMediaPlayAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbMediaPlayAutoPlay == null) {
        break missingId;
      }

      id = R.id.cb_media_play_disable_warning;
      SwitchCompat cbMediaPlayDisableWarning = ViewBindings.findChildViewById(rootView, id);
      if (cbMediaPlayDisableWarning == null) {
        break missingId;
      }

      id = R.id.cb_media_play_raise_on_speed;
      SwitchCompat cbMediaPlayRaiseOnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (cbMediaPlayRaiseOnSpeed == null) {
        break missingId;
      }

      id = R.id.cb_media_play_resume_list;
      SwitchCompat cbMediaPlayResumeList = ViewBindings.findChildViewById(rootView, id);
      if (cbMediaPlayResumeList == null) {
        break missingId;
      }

      id = R.id.image_view_media_player_tips;
      ImageView imageViewMediaPlayerTips = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMediaPlayerTips == null) {
        break missingId;
      }

      id = R.id.linear_media_play_auto_play;
      LinearLayout linearMediaPlayAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaPlayAutoPlay == null) {
        break missingId;
      }

      id = R.id.linear_media_play_disable_warning;
      LinearLayout linearMediaPlayDisableWarning = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaPlayDisableWarning == null) {
        break missingId;
      }

      id = R.id.linear_media_play_notification_access;
      LinearLayout linearMediaPlayNotificationAccess = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaPlayNotificationAccess == null) {
        break missingId;
      }

      id = R.id.linear_media_play_raise_on_speed;
      LinearLayout linearMediaPlayRaiseOnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaPlayRaiseOnSpeed == null) {
        break missingId;
      }

      id = R.id.linear_media_play_resume_list;
      LinearLayout linearMediaPlayResumeList = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaPlayResumeList == null) {
        break missingId;
      }

      id = R.id.linear_media_player_tips;
      LinearLayout linearMediaPlayerTips = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaPlayerTips == null) {
        break missingId;
      }

      id = R.id.linear_media_player_tips_desc;
      LinearLayout linearMediaPlayerTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaPlayerTipsDesc == null) {
        break missingId;
      }

      id = R.id.linear_media_raise_on_speed_each;
      LinearLayout linearMediaRaiseOnSpeedEach = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaRaiseOnSpeedEach == null) {
        break missingId;
      }

      id = R.id.linear_media_raise_on_speed_start;
      LinearLayout linearMediaRaiseOnSpeedStart = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaRaiseOnSpeedStart == null) {
        break missingId;
      }

      id = R.id.linear_media_raise_speed;
      LinearLayout linearMediaRaiseSpeed = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaRaiseSpeed == null) {
        break missingId;
      }

      id = R.id.linear_setting_media_play;
      LinearLayout linearSettingMediaPlay = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingMediaPlay == null) {
        break missingId;
      }

      // The cast sits in the middle of the sequence, after linear_setting_media_play and before
      // the spinners. A non-ScrollView root therefore throws here, with the spinner and text view
      // lookups still pending.
      ScrollView scrollSettingMediaPlay = (ScrollView) rootView;

      id = R.id.spinner_media_raise_on_speed_each;
      Spinner spinnerMediaRaiseOnSpeedEach = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMediaRaiseOnSpeedEach == null) {
        break missingId;
      }

      id = R.id.spinner_media_raise_on_speed_start;
      Spinner spinnerMediaRaiseOnSpeedStart = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMediaRaiseOnSpeedStart == null) {
        break missingId;
      }

      // The three TextView lookups are the last ones. If only one of them is missing, every
      // earlier view has already been found and the message names that text view.
      id = R.id.text_media_notification_access_status;
      TextView textMediaNotificationAccessStatus = ViewBindings.findChildViewById(rootView, id);
      if (textMediaNotificationAccessStatus == null) {
        break missingId;
      }

      id = R.id.text_setting_media_raise_each;
      TextView textSettingMediaRaiseEach = ViewBindings.findChildViewById(rootView, id);
      if (textSettingMediaRaiseEach == null) {
        break missingId;
      }

      id = R.id.text_setting_media_raise_start;
      TextView textSettingMediaRaiseStart = ViewBindings.findChildViewById(rootView, id);
      if (textSettingMediaRaiseStart == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded. The root is passed twice, first as
      // rootView and again as scrollSettingMediaPlay.
      return new MenuMediaPlayerBinding((ScrollView) rootView, cbMediaNotificationAccess,
          cbMediaPlayAutoPlay, cbMediaPlayDisableWarning, cbMediaPlayRaiseOnSpeed,
          cbMediaPlayResumeList, imageViewMediaPlayerTips, linearMediaPlayAutoPlay,
          linearMediaPlayDisableWarning, linearMediaPlayNotificationAccess,
          linearMediaPlayRaiseOnSpeed, linearMediaPlayResumeList, linearMediaPlayerTips,
          linearMediaPlayerTipsDesc, linearMediaRaiseOnSpeedEach, linearMediaRaiseOnSpeedStart,
          linearMediaRaiseSpeed, linearSettingMediaPlay, scrollSettingMediaPlay,
          spinnerMediaRaiseOnSpeedEach, spinnerMediaRaiseOnSpeedStart,
          textMediaNotificationAccessStatus, textSettingMediaRaiseEach, textSettingMediaRaiseStart);
    }
    // Only a break from the labeled block reaches this line. getResourceName turns the integer id
    // into its resource name so the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
