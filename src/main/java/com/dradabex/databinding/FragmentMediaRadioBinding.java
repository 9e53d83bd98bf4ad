package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * View binding for layout "fragment_media_radio.xml".
 */
public final class FragmentMediaRadioBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView cardOptionMediaRadioSort;

  public final CardView cardOptionMediaRadioView;

  public final FrameLayout frameOptionMediaRadioSort;

  public final FrameLayout frameOptionMediaRadioView;

  public final FrameLayout frameProgressMediaRadio;

  public final LinearLayout linearMediaRadioGroup;

  public final HorizontalScrollView linearMediaRadioOption;

  public final LinearLayout linearMsgNoRadio;

  public final ListView listMediaRadioToc;

  public final ProgressBar progressBarMediaRadio;

  public final RecyclerView recyclerMediaRadio;

  public final RecyclerView recyclerRadioCategories;

  public final TextView textMsgNoRadio;

  public final TextView textMsgNoRadioDesc;

  public final ImageView viewMediaRadioScrollDown;

  public final ImageView viewMediaRadioScrollUp;

  public final ImageView viewMediaRadioSort;

  public final ImageView viewMediaRadioSwitchView;

  private FragmentMediaRadioBinding(ConstraintLayout rootView, CardView cardOptionMediaRadioSort, CardView cardOptionMediaRadioView, FrameLayout frameOptionMediaRadioSort, FrameLayout frameOptionMediaRadioView, FrameLayout frameProgressMediaRadio, LinearLayout linearMediaRadioGroup, HorizontalScrollView linearMediaRadioOption, LinearLayout linearMsgNoRadio, ListView listMediaRadioToc, ProgressBar progressBarMediaRadio, RecyclerView recyclerMediaRadio, RecyclerView recyclerRadioCategories, TextView textMsgNoRadio, TextView textMsgNoRadioDesc, ImageView viewMediaRadioScrollDown, ImageView viewMediaRadioScrollUp, ImageView viewMediaRadioSort, ImageView viewMediaRadioSwitchView) {
    this.rootView = rootView;
    this.cardOptionMediaRadioSort = cardOptionMediaRadioSort;
    this.cardOptionMediaRadioView = cardOptionMediaRadioView;
    this.frameOptionMediaRadioSort = frameOptionMediaRadioSort;
    this.frameOptionMediaRadioView = frameOptionMediaRadioView;
    this.frameProgressMediaRadio = frameProgressMediaRadio;
    this.linearMediaRadioGroup = linearMediaRadioGroup;
    this.linearMediaRadioOption = linearMediaRadioOption;
    this.linearMsgNoRadio = linearMsgNoRadio;
    this.listMediaRadioToc = listMediaRadioToc;
    this.progressBarMediaRadio = progressBarMediaRadio;
    this.recyclerMediaRadio = recyclerMediaRadio;
    this.recyclerRadioCategories = recyclerRadioCategories;
    this.textMsgNoRadio = textMsgNoRadio;
    this.textMsgNoRadioDesc = textMsgNoRadioDesc;
    this.viewMediaRadioScrollDown = viewMediaRadioScrollDown;
    this.viewMediaRadioScrollUp = viewMediaRadioScrollUp;
    this.viewMediaRadioSort = viewMediaRadioSort;
    this.viewMediaRadioSwitchView = viewMediaRadioSwitchView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMediaRadioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMediaRadioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_media_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMediaRadioBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_option_media_radio_sort;
      CardView cardOptionMediaRadioSort = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionMediaRadioSort == null) {
        break missingId;
      }
      id = R.id.card_option_media_radio_view;
      CardView cardOptionMediaRadioView = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionMediaRadioView == null) {
        break missingId;
      }
      id = R.id.frame_option_media_radio_sort;
      FrameLayout frameOptionMediaRadioSort = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionMediaRadioSort == null) {
        break missingId;
      }
      id = R.id.frame_option_media_radio_view;
      FrameLayout frameOptionMediaRadioView = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionMediaRadioView == null) {
        break missingId;
      }
      id = R.id.frame_progress_media_radio;
      FrameLayout frameProgressMediaRadio = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressMediaRadio == null) {
        break missingId;
      }
      id = R.id.linear_media_radio_group;
      LinearLayout linearMediaRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaRadioGroup == null) {
        break missingId;
      }
      id = R.id.linear_media_radio_option;
      HorizontalScrollView linearMediaRadioOption = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaRadioOption == null) {
        break missingId;
      }
      id = R.id.linear_msg_no_radio;
      LinearLayout linearMsgNoRadio = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgNoRadio == null) {
        break missingId;
      }
      id = R.id.list_media_radio_toc;
      ListView listMediaRadioToc = ViewBindings.findChildViewById(rootView, id);
      if (listMediaRadioToc == null) {
        break missingId;
      }
      id = R.id.progress_bar_media_radio;
      ProgressBar progressBarMediaRadio = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMediaRadio == null) {
        break missingId;
      }
      id = R.id.recycler_media_radio;
      RecyclerView recyclerMediaRadio = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMediaRadio == null) {
        break missingId;
      }
      id = R.id.recycler_radio_categories;
      RecyclerView recyclerRadioCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRadioCategories == null) {
        break missingId;
      }
      id = R.id.text_msg_no_radio;
      TextView textMsgNoRadio = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoRadio == null) {
        break missingId;
      }
      id = R.id.text_msg_no_radio_desc;
      TextView textMsgNoRadioDesc = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoRadioDesc == null) {
        break missingId;
      }
      id = R.id.view_media_radio_scroll_down;
      ImageView viewMediaRadioScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaRadioScrollDown == null) {
        break missingId;
      }
      id = R.id.view_media_radio_scroll_up;
      ImageView viewMediaRadioScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaRadioScrollUp == null) {
        break missingId;
      }
      id = R.id.view_media_radio_sort;
      ImageView viewMediaRadioSort = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaRadioSort == null) {
        break missingId;
      }
      id = R.id.view_media_radio_switch_view;
      ImageView viewMediaRadioSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaRadioSwitchView == null) {
        break missingId;
      }
      return new FragmentMediaRadioBinding((ConstraintLayout) rootView, cardOptionMediaRadioSort, cardOptionMediaRadioView, frameOptionMediaRadioSort, frameOptionMediaRadioView, frameProgressMediaRadio, linearMediaRadioGroup, linearMediaRadioOption, linearMsgNoRadio, listMediaRadioToc, progressBarMediaRadio, recyclerMediaRadio, recyclerRadioCategories, textMsgNoRadio, textMsgNoRadioDesc, viewMediaRadioScrollDown, viewMediaRadioScrollUp, viewMediaRadioSort, viewMediaRadioSwitchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
