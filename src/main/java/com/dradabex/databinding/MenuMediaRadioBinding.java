package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * View binding for layout "menu_media_radio.xml".
 */
public final class MenuMediaRadioBinding implements ViewBinding {
  private final ScrollView rootView;

  public final ComposeView composeMediaRadioCountry;

  public final ImageView imageMediaRadioTips;

  public final LinearLayout linearMediaRadioClearLogoCache;

  public final LinearLayout linearMediaRadioCountry;

  public final LinearLayout linearMediaRadioTips;

  public final LinearLayout linearMediaRadioTipsDesc;

  public final LinearLayout linearSettingMediaRadio;

  public final TextView radioCacheSize;

  public final TextView textMediaRadioCountry;

  private MenuMediaRadioBinding(ScrollView rootView, ComposeView composeMediaRadioCountry, ImageView imageMediaRadioTips, LinearLayout linearMediaRadioClearLogoCache, LinearLayout linearMediaRadioCountry, LinearLayout linearMediaRadioTips, LinearLayout linearMediaRadioTipsDesc, LinearLayout linearSettingMediaRadio, TextView radioCacheSize, TextView textMediaRadioCountry) {
    this.rootView = rootView;
    this.composeMediaRadioCountry = composeMediaRadioCountry;
    this.imageMediaRadioTips = imageMediaRadioTips;
    this.linearMediaRadioClearLogoCache = linearMediaRadioClearLogoCache;
    this.linearMediaRadioCountry = linearMediaRadioCountry;
    this.linearMediaRadioTips = linearMediaRadioTips;
    this.linearMediaRadioTipsDesc = linearMediaRadioTipsDesc;
    this.linearSettingMediaRadio = linearSettingMediaRadio;
    this.radioCacheSize = radioCacheSize;
    this.textMediaRadioCountry = textMediaRadioCountry;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static MenuMediaRadioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MenuMediaRadioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_media_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MenuMediaRadioBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.compose_media_radio_country;
      ComposeView composeMediaRadioCountry = ViewBindings.findChildViewById(rootView, id);
      if (composeMediaRadioCountry == null) {
        break missingId;
      }
      id = R.id.image_media_radio_tips;
      ImageView imageMediaRadioTips = ViewBindings.findChildViewById(rootView, id);
      if (imageMediaRadioTips == null) {
        break missingId;
      }
      id = R.id.linear_media_radio_clear_logo_cache;
      LinearLayout linearMediaRadioClearLogoCache = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaRadioClearLogoCache == null) {
        break missingId;
      }
      id = R.id.linear_media_radio_country;
      LinearLayout linearMediaRadioCountry = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaRadioCountry == null) {
        break missingId;
      }
      id = R.id.linear_media_radio_tips;
      LinearLayout linearMediaRadioTips = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaRadioTips == null) {
        break missingId;
      }
      id = R.id.linear_media_radio_tips_desc;
      LinearLayout linearMediaRadioTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaRadioTipsDesc == null) {
        break missingId;
      }
      id = R.id.linear_setting_media_radio;
      LinearLayout linearSettingMediaRadio = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingMediaRadio == null) {
        break missingId;
      }
      id = R.id.radio_cache_size;
      TextView radioCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (radioCacheSize == null) {
        break missingId;
      }
      id = R.id.text_media_radio_country;
      TextView textMediaRadioCountry = ViewBindings.findChildViewById(rootView, id);
      if (textMediaRadioCountry == null) {
        break missingId;
      }
      return new MenuMediaRadioBinding((ScrollView) rootView, composeMediaRadioCountry, imageMediaRadioTips, linearMediaRadioClearLogoCache, linearMediaRadioCountry, linearMediaRadioTips, linearMediaRadioTipsDesc, linearSettingMediaRadio, radioCacheSize, textMediaRadioCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
