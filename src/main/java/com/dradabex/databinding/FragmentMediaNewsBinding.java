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
 * View binding for layout "fragment_media_news.xml".
 */
public final class FragmentMediaNewsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView cardOptionMediaNewsSort;

  public final CardView cardOptionMediaNewsView;

  public final FrameLayout frameOptionMediaNewsSort;

  public final FrameLayout frameOptionMediaNewsView;

  public final FrameLayout frameProgressMediaNews;

  public final LinearLayout linearMediaNewsGroup;

  public final HorizontalScrollView linearMediaNewsOption;

  public final LinearLayout linearMsgNoNews;

  public final ListView listMediaNewsToc;

  public final ProgressBar progressBarMediaNews;

  public final RecyclerView recyclerMediaNews;

  public final RecyclerView recyclerNewsCategories;

  public final TextView textMsgNoNews;

  public final TextView textMsgNoNewsDesc;

  public final ImageView viewMediaNewsScrollDown;

  public final ImageView viewMediaNewsScrollUp;

  public final ImageView viewMediaNewsSort;

  public final ImageView viewMediaNewsSwitchView;

  private FragmentMediaNewsBinding(ConstraintLayout rootView, CardView cardOptionMediaNewsSort, CardView cardOptionMediaNewsView, FrameLayout frameOptionMediaNewsSort, FrameLayout frameOptionMediaNewsView, FrameLayout frameProgressMediaNews, LinearLayout linearMediaNewsGroup, HorizontalScrollView linearMediaNewsOption, LinearLayout linearMsgNoNews, ListView listMediaNewsToc, ProgressBar progressBarMediaNews, RecyclerView recyclerMediaNews, RecyclerView recyclerNewsCategories, TextView textMsgNoNews, TextView textMsgNoNewsDesc, ImageView viewMediaNewsScrollDown, ImageView viewMediaNewsScrollUp, ImageView viewMediaNewsSort, ImageView viewMediaNewsSwitchView) {
    this.rootView = rootView;
    this.cardOptionMediaNewsSort = cardOptionMediaNewsSort;
    this.cardOptionMediaNewsView = cardOptionMediaNewsView;
    this.frameOptionMediaNewsSort = frameOptionMediaNewsSort;
    this.frameOptionMediaNewsView = frameOptionMediaNewsView;
    this.frameProgressMediaNews = frameProgressMediaNews;
    this.linearMediaNewsGroup = linearMediaNewsGroup;
    this.linearMediaNewsOption = linearMediaNewsOption;
    this.linearMsgNoNews = linearMsgNoNews;
    this.listMediaNewsToc = listMediaNewsToc;
    this.progressBarMediaNews = progressBarMediaNews;
    this.recyclerMediaNews = recyclerMediaNews;
    this.recyclerNewsCategories = recyclerNewsCategories;
    this.textMsgNoNews = textMsgNoNews;
    this.textMsgNoNewsDesc = textMsgNoNewsDesc;
    this.viewMediaNewsScrollDown = viewMediaNewsScrollDown;
    this.viewMediaNewsScrollUp = viewMediaNewsScrollUp;
    this.viewMediaNewsSort = viewMediaNewsSort;
    this.viewMediaNewsSwitchView = viewMediaNewsSwitchView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMediaNewsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMediaNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_media_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMediaNewsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_option_media_news_sort;
      CardView cardOptionMediaNewsSort = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionMediaNewsSort == null) {
        break missingId;
      }
      id = R.id.card_option_media_news_view;
      CardView cardOptionMediaNewsView = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionMediaNewsView == null) {
        break missingId;
      }
      id = R.id.frame_option_media_news_sort;
      FrameLayout frameOptionMediaNewsSort = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionMediaNewsSort == null) {
        break missingId;
      }
      id = R.id.frame_option_media_news_view;
      FrameLayout frameOptionMediaNewsView = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionMediaNewsView == null) {
        break missingId;
      }
      id = R.id.frame_progress_media_news;
      FrameLayout frameProgressMediaNews = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressMediaNews == null) {
        break missingId;
      }
      id = R.id.linear_media_news_group;
      LinearLayout linearMediaNewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaNewsGroup == null) {
        break missingId;
      }
      id = R.id.linear_media_news_option;
      HorizontalScrollView linearMediaNewsOption = ViewBindings.findChildViewById(rootView, id);
      if (linearMediaNewsOption == null) {
        break missingId;
      }
      id = R.id.linear_msg_no_news;
      LinearLayout linearMsgNoNews = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgNoNews == null) {
        break missingId;
      }
      id = R.id.list_media_news_toc;
      ListView listMediaNewsToc = ViewBindings.findChildViewById(rootView, id);
      if (listMediaNewsToc == null) {
        break missingId;
      }
      id = R.id.progress_bar_media_news;
      ProgressBar progressBarMediaNews = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMediaNews == null) {
        break missingId;
      }
      id = R.id.recycler_media_news;
      RecyclerView recyclerMediaNews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMediaNews == null) {
        break missingId;
      }
      id = R.id.recycler_news_categories;
      RecyclerView recyclerNewsCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNewsCategories == null) {
        break missingId;
      }
      id = R.id.text_msg_no_news;
      TextView textMsgNoNews = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoNews == null) {
        break missingId;
      }
      id = R.id.text_msg_no_news_desc;
      TextView textMsgNoNewsDesc = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoNewsDesc == null) {
        break missingId;
      }
      id = R.id.view_media_news_scroll_down;
      ImageView viewMediaNewsScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaNewsScrollDown == null) {
        break missingId;
      }
      id = R.id.view_media_news_scroll_up;
      ImageView viewMediaNewsScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaNewsScrollUp == null) {
        break missingId;
      }
      id = R.id.view_media_news_sort;
      ImageView viewMediaNewsSort = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaNewsSort == null) {
        break missingId;
      }
      id = R.id.view_media_news_switch_view;
      ImageView viewMediaNewsSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaNewsSwitchView == null) {
        break missingId;
      }
      return new FragmentMediaNewsBinding((ConstraintLayout) rootView, cardOptionMediaNewsSort, cardOptionMediaNewsView, frameOptionMediaNewsSort, frameOptionMediaNewsView, frameProgressMediaNews, linearMediaNewsGroup, linearMediaNewsOption, linearMsgNoNews, listMediaNewsToc, progressBarMediaNews, recyclerMediaNews, recyclerNewsCategories, textMsgNoNews, textMsgNoNewsDesc, viewMediaNewsScrollDown, viewMediaNewsScrollUp, viewMediaNewsSort, viewMediaNewsSwitchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
