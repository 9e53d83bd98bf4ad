/*
 * Wraps the view tree of the fragment_navigation_places layout in an object whose final fields
 * point straight at its named child views, so callers can read them without repeated lookups. Both
 * inflate methods build the tree from the layout resource and pass its root to bind. bind can also
 * be called on its own for a view tree that already exists. It looks up every required child in a
 * fixed order, stops at the first one it cannot find, and throws with that view's resource name.
 * Only when all are found does it call the private constructor, and getRoot later returns the root
 * those lookups ran against.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * Every field is marked non-null, and bind backs that up: an instance exists only after each
 * lookup succeeded, so callers need no null checks on these views.
 */
public final class FragmentNavigationPlacesBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; it is the same object
   * that constraintNavList holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardOptionNavListSort;

  @NonNull
  public final CardView cardOptionNavListView;

  /**
   * Not filled by a child lookup: bind sets this to the root view itself cast to ConstraintLayout,
   * so this field and getRoot return the same instance.
   */
  @NonNull
  public final ConstraintLayout constraintNavList;

  @NonNull
  public final FrameLayout frameNavSavedFav;

  @NonNull
  public final FrameLayout frameNavSavedLater;

  @NonNull
  public final FrameLayout frameNavSavedPersonal;

  @NonNull
  public final FrameLayout frameNavSavedPersonalInit;

  @NonNull
  public final FrameLayout frameNavSavedVisited;

  @NonNull
  public final FrameLayout frameOptionNavListSort;

  @NonNull
  public final FrameLayout frameOptionNavListView;

  @NonNull
  public final FrameLayout frameProgressNavList;

  @NonNull
  public final ImageView imageViewNoPlaces;

  @NonNull
  public final LinearLayout linearMsgNoPlaces;

  @NonNull
  public final LinearLayout linearNavListGroup;

  @NonNull
  public final HorizontalScrollView linearNavListOption;

  @NonNull
  public final LinearLayout linearNavSavedListBar;

  @NonNull
  public final ListView listNavToc;

  @NonNull
  public final ProgressBar progressBarNavList;

  @NonNull
  public final RecyclerView recyclerNavList;

  @NonNull
  public final HorizontalScrollView scrollNavSavedList;

  @NonNull
  public final TextView textMsgNoPlaces;

  @NonNull
  public final TextView textMsgNoPlacesDesc;

  @NonNull
  public final TextView textNavSavedFav;

  @NonNull
  public final TextView textNavSavedLater;

  @NonNull
  public final TextView textNavSavedPersonal;

  @NonNull
  public final TextView textNavSavedVisited;

  @NonNull
  public final ImageView viewNavAllScrollDown;

  @NonNull
  public final ImageView viewNavAllScrollUp;

  @NonNull
  public final ImageView viewNavListScrollSort;

  @NonNull
  public final ImageView viewNavListSwitchView;

  /**
   * Private so that instances come only from bind, after every view has been found; it just stores
   * the references and makes no checks of its own.
   */
  private FragmentNavigationPlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardOptionNavListSort, @NonNull CardView cardOptionNavListView,
      @NonNull ConstraintLayout constraintNavList, @NonNull FrameLayout frameNavSavedFav,
      @NonNull FrameLayout frameNavSavedLater, @NonNull FrameLayout frameNavSavedPersonal,
      @NonNull FrameLayout frameNavSavedPersonalInit, @NonNull FrameLayout frameNavSavedVisited,
      @NonNull FrameLayout frameOptionNavListSort, @NonNull FrameLayout frameOptionNavListView,
      @NonNull FrameLayout frameProgressNavList, @NonNull ImageView imageViewNoPlaces,
      @NonNull LinearLayout linearMsgNoPlaces, @NonNull LinearLayout linearNavListGroup,
      @NonNull HorizontalScrollView linearNavListOption,
      @NonNull LinearLayout linearNavSavedListBar, @NonNull ListView listNavToc,
      @NonNull ProgressBar progressBarNavList, @NonNull RecyclerView recyclerNavList,
      @NonNull HorizontalScrollView scrollNavSavedList, @NonNull TextView textMsgNoPlaces,
      @NonNull TextView textMsgNoPlacesDesc, @NonNull TextView textNavSavedFav,
      @NonNull TextView textNavSavedLater, @NonNull TextView textNavSavedPersonal,
      @NonNull TextView textNavSavedVisited, @NonNull ImageView viewNavAllScrollDown,
      @NonNull ImageView viewNavAllScrollUp, @NonNull ImageView viewNavListScrollSort,
      @NonNull ImageView viewNavListSwitchView) {
    this.rootView = rootView;
    this.cardOptionNavListSort = cardOptionNavListSort;
    this.cardOptionNavListView = cardOptionNavListView;
    this.constraintNavList = constraintNavList;
    this.frameNavSavedFav = frameNavSavedFav;
    this.frameNavSavedLater = frameNavSavedLater;
    this.frameNavSavedPersonal = frameNavSavedPersonal;
    this.frameNavSavedPersonalInit = frameNavSavedPersonalInit;
    this.frameNavSavedVisited = frameNavSavedVisited;
    this.frameOptionNavListSort = frameOptionNavListSort;
    this.frameOptionNavListView = frameOptionNavListView;
    this.frameProgressNavList = frameProgressNavList;
    this.imageViewNoPlaces = imageViewNoPlaces;
    this.linearMsgNoPlaces = linearMsgNoPlaces;
    this.linearNavListGroup = linearNavListGroup;
    this.linearNavListOption = linearNavListOption;
    this.linearNavSavedListBar = linearNavSavedListBar;
    this.listNavToc = listNavToc;
    this.progressBarNavList = progressBarNavList;
    this.recyclerNavList = recyclerNavList;
    this.scrollNavSavedList = scrollNavSavedList;
    this.textMsgNoPlaces = textMsgNoPlaces;
    this.textMsgNoPlacesDesc = textMsgNoPlacesDesc;
    this.textNavSavedFav = textNavSavedFav;
    this.textNavSavedLater = textNavSavedLater;
    this.textNavSavedPersonal = textNavSavedPersonal;
    this.textNavSavedVisited = textNavSavedVisited;
    this.viewNavAllScrollDown = viewNavAllScrollDown;
    this.viewNavAllScrollUp = viewNavAllScrollUp;
    this.viewNavListScrollSort = viewNavListScrollSort;
    this.viewNavListSwitchView = viewNavListSwitchView;
  }

  /**
   * Returns the root stored at construction, typed as ConstraintLayout to match the cast made in
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentNavigationPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below fails with a NullPointerException.
   */
  @NonNull
  public static FragmentNavigationPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned View is
    // the layout's own root and not the parent; a non-null parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.fragment_navigation_places, parent, false);
    // The root is added as the parent's last child before bind runs, so if a required view is
    // missing, the exception is thrown after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding all twenty-nine looked-up
   * child ids; the root must be a ConstraintLayout because it is cast to one below.
   */
  @NonNull
  public static FragmentNavigationPlacesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    // Each step writes id first and then searches for it, so at any break id names the view that
    // was not found; for example, if card_option_nav_list_sort is present but
    // card_option_nav_list_view is absent, id holds the latter and none of the later lookups run.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first one in
      // this sequence is reported.
      id = R.id.card_option_nav_list_sort;
      CardView cardOptionNavListSort = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionNavListSort == null) {
        break missingId;
      }

      id = R.id.card_option_nav_list_view;
      CardView cardOptionNavListView = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionNavListView == null) {
        break missingId;
      }

      // The root fills this field by a cast instead of a lookup, so its id is never checked and no
      // break can come from this step.
      ConstraintLayout constraintNavList = (ConstraintLayout) rootView;

      id = R.id.frame_nav_saved_fav;
      FrameLayout frameNavSavedFav = ViewBindings.findChildViewById(rootView, id);
      if (frameNavSavedFav == null) {
        break missingId;
      }

      id = R.id.frame_nav_saved_later;
      FrameLayout frameNavSavedLater = ViewBindings.findChildViewById(rootView, id);
      if (frameNavSavedLater == null) {
        break missingId;
      }

      id = R.id.frame_nav_saved_personal;
      FrameLayout frameNavSavedPersonal = ViewBindings.findChildViewById(rootView, id);
      if (frameNavSavedPersonal == null) {
        break missingId;
      }

      id = R.id.frame_nav_saved_personal_init;
      FrameLayout frameNavSavedPersonalInit = ViewBindings.findChildViewById(rootView, id);
      if (frameNavSavedPersonalInit == null) {
        break missingId;
      }

      id = R.id.frame_nav_saved_visited;
      FrameLayout frameNavSavedVisited = ViewBindings.findChildViewById(rootView, id);
      if (frameNavSavedVisited == null) {
        break missingId;
      }

      id = R.id.frame_option_nav_list_sort;
      FrameLayout frameOptionNavListSort = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionNavListSort == null) {
        break missingId;
      }

      id = R.id.frame_option_nav_list_view;
      FrameLayout frameOptionNavListView = ViewBindings.findChildViewById(rootView, id);
      if (frameOptionNavListView == null) {
        break missingId;
      }

      id = R.id.frame_progress_nav_list;
      FrameLayout frameProgressNavList = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressNavList == null) {
        break missingId;
      }

      id = R.id.image_view_no_places;
      ImageView imageViewNoPlaces = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoPlaces == null) {
        break missingId;
      }

      id = R.id.linear_msg_no_places;
      LinearLayout linearMsgNoPlaces = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgNoPlaces == null) {
        break missingId;
      }

      id = R.id.linear_nav_list_group;
      LinearLayout linearNavListGroup = ViewBindings.findChildViewById(rootView, id);
      if (linearNavListGroup == null) {
        break missingId;
      }

      id = R.id.linear_nav_list_option;
      HorizontalScrollView linearNavListOption = ViewBindings.findChildViewById(rootView, id);
      if (linearNavListOption == null) {
        break missingId;
      }

      id = R.id.linear_nav_saved_list_bar;
      LinearLayout linearNavSavedListBar = ViewBindings.findChildViewById(rootView, id);
      if (linearNavSavedListBar == null) {
        break missingId;
      }

      id = R.id.list_nav_toc;
      ListView listNavToc = ViewBindings.findChildViewById(rootView, id);
      if (listNavToc == null) {
        break missingId;
      }

      id = R.id.progress_bar_nav_list;
      ProgressBar progressBarNavList = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNavList == null) {
        break missingId;
      }

      id = R.id.recycler_nav_list;
      RecyclerView recyclerNavList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNavList == null) {
        break missingId;
      }

      id = R.id.scroll_nav_saved_list;
      HorizontalScrollView scrollNavSavedList = ViewBindings.findChildViewById(rootView, id);
      if (scrollNavSavedList == null) {
        break missingId;
      }

      id = R.id.text_msg_no_places;
      TextView textMsgNoPlaces = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoPlaces == null) {
        break missingId;
      }

      id = R.id.text_msg_no_places_desc;
      TextView textMsgNoPlacesDesc = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoPlacesDesc == null) {
        break missingId;
      }

      id = R.id.text_nav_saved_fav;
      TextView textNavSavedFav = ViewBindings.findChildViewById(rootView, id);
      if (textNavSavedFav == null) {
        break missingId;
      }

      id = R.id.text_nav_saved_later;
      TextView textNavSavedLater = ViewBindings.findChildViewById(rootView, id);
      if (textNavSavedLater == null) {
        break missingId;
      }

      id = R.id.text_nav_saved_personal;
      TextView textNavSavedPersonal = ViewBindings.findChildViewById(rootView, id);
      if (textNavSavedPersonal == null) {
        break missingId;
      }

      id = R.id.text_nav_saved_visited;
      TextView textNavSavedVisited = ViewBindings.findChildViewById(rootView, id);
      if (textNavSavedVisited == null) {
        break missingId;
      }

      id = R.id.view_nav_all_scroll_down;
      ImageView viewNavAllScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (viewNavAllScrollDown == null) {
        break missingId;
      }

      id = R.id.view_nav_all_scroll_up;
      ImageView viewNavAllScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (viewNavAllScrollUp == null) {
        break missingId;
      }

      id = R.id.view_nav_list_scroll_sort;
      ImageView viewNavListScrollSort = ViewBindings.findChildViewById(rootView, id);
      if (viewNavListScrollSort == null) {
        break missingId;
      }

      id = R.id.view_nav_list_switch_view;
      ImageView viewNavListSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (viewNavListSwitchView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast again here for
      // the rootView field, so rootView and constraintNavList refer to the same view.
      return new FragmentNavigationPlacesBinding((ConstraintLayout) rootView, cardOptionNavListSort,
          cardOptionNavListView, constraintNavList, frameNavSavedFav, frameNavSavedLater,
          frameNavSavedPersonal, frameNavSavedPersonalInit, frameNavSavedVisited,
          frameOptionNavListSort, frameOptionNavListView, frameProgressNavList, imageViewNoPlaces,
          linearMsgNoPlaces, linearNavListGroup, linearNavListOption, linearNavSavedListBar,
          listNavToc, progressBarNavList, recyclerNavList, scrollNavSavedList, textMsgNoPlaces,
          textMsgNoPlacesDesc, textNavSavedFav, textNavSavedLater, textNavSavedPersonal,
          textNavSavedVisited, viewNavAllScrollDown, viewNavAllScrollUp, viewNavListScrollSort,
          viewNavListSwitchView);
    }
    // Reached only through a break; getResourceName turns the saved int id into its full resource
    // name, in the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in a thrown NullPointerException rather than a null return, which lets
    // inflate and bind promise a non-null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
