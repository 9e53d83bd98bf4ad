/*
 * Binds the fragment_navigation_list layout to thirty-one public view fields plus a private root.
 * The fields cover cards, frames, a ListView, a RecyclerView, a ProgressBar, two
 * HorizontalScrollViews, and several text and image views. Both inflate overloads inflate the
 * layout detached, optionally add it to a parent, and pass the root to bind, which callers may
 * also use on an inflated view. bind makes thirty id lookups in a fixed order, aborts at the first
 * missing view with a NullPointerException naming it, and only then calls the private constructor.
 * The root serves as both getRoot's result and constraintNavList.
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

public final class FragmentNavigationListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind gets it by casting the supplied view, so the layout's outermost
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two CardViews are the first lookups in bind, made before the root is cast.
   */
  @NonNull
  public final CardView cardOptionNavListSort;

  @NonNull
  public final CardView cardOptionNavListView;

  /**
   * Not a child: bind stores the cast root here as well as in rootView, so both refer to the same
   * object.
   */
  @NonNull
  public final ConstraintLayout constraintNavList;

  /**
   * Ten FrameLayouts start here. Each is required and is matched to the frame_* id that spells its
   * field name in snake case.
   */
  @NonNull
  public final FrameLayout frameErrorNavList;

  @NonNull
  public final FrameLayout frameGuidelineNavList;

  @NonNull
  public final FrameLayout frameNavSavedFav;

  @NonNull
  public final FrameLayout frameNavSavedLater;

  @NonNull
  public final FrameLayout frameNavSavedPersonal;

  /**
   * Has its own id, frame_nav_saved_personal_init, distinct from the id of frameNavSavedPersonal;
   * bind fails if either is absent.
   */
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

  /**
   * Typed as HorizontalScrollView despite its linear prefix. The lookup result is cast to this
   * type, so a different widget at linear_nav_list_option throws ClassCastException.
   */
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
  public final TextView textNavSavedFav;

  @NonNull
  public final TextView textNavSavedLater;

  @NonNull
  public final TextView textNavSavedPersonal;

  @NonNull
  public final TextView textNavSavedVisited;

  /**
   * Four ImageViews found by view_nav_* ids end the field list and are also the last four lookups
   * in bind.
   */
  @NonNull
  public final ImageView viewNavAllScrollDown;

  @NonNull
  public final ImageView viewNavAllScrollUp;

  @NonNull
  public final ImageView viewNavListScrollSort;

  @NonNull
  public final ImageView viewNavListSwitchView;

  /**
   * Reachable only through bind, which calls it after all thirty lookups returned views. Arguments
   * are stored as given, and because many share a type, the order here must match the call in
   * bind.
   */
  private FragmentNavigationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardOptionNavListSort, @NonNull CardView cardOptionNavListView,
      @NonNull ConstraintLayout constraintNavList, @NonNull FrameLayout frameErrorNavList,
      @NonNull FrameLayout frameGuidelineNavList, @NonNull FrameLayout frameNavSavedFav,
      @NonNull FrameLayout frameNavSavedLater, @NonNull FrameLayout frameNavSavedPersonal,
      @NonNull FrameLayout frameNavSavedPersonalInit, @NonNull FrameLayout frameNavSavedVisited,
      @NonNull FrameLayout frameOptionNavListSort, @NonNull FrameLayout frameOptionNavListView,
      @NonNull FrameLayout frameProgressNavList, @NonNull ImageView imageViewNoPlaces,
      @NonNull LinearLayout linearMsgNoPlaces, @NonNull LinearLayout linearNavListGroup,
      @NonNull HorizontalScrollView linearNavListOption, @NonNull LinearLayout linearNavSavedListBar,
      @NonNull ListView listNavToc, @NonNull ProgressBar progressBarNavList,
      @NonNull RecyclerView recyclerNavList, @NonNull HorizontalScrollView scrollNavSavedList,
      @NonNull TextView textMsgNoPlaces, @NonNull TextView textNavSavedFav,
      @NonNull TextView textNavSavedLater, @NonNull TextView textNavSavedPersonal,
      @NonNull TextView textNavSavedVisited, @NonNull ImageView viewNavAllScrollDown,
      @NonNull ImageView viewNavAllScrollUp, @NonNull ImageView viewNavListScrollSort,
      @NonNull ImageView viewNavListSwitchView) {
    this.rootView = rootView;
    this.cardOptionNavListSort = cardOptionNavListSort;
    this.cardOptionNavListView = cardOptionNavListView;
    this.constraintNavList = constraintNavList;
    this.frameErrorNavList = frameErrorNavList;
    this.frameGuidelineNavList = frameGuidelineNavList;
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
   * Returns the same ConstraintLayout object as the public constraintNavList field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the caller adds getRoot to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentNavigationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and bind needs that root to cast and search. A non-null parent still lets the
    // inflater build layout params for it.
    View root = inflater.inflate(R.layout.fragment_navigation_list, parent, false);
    // Attaching after inflation needs a non-null parent; passing true with null makes addView
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates the binding without inflating, from a view whose subtree already holds every required
   * id; both inflate overloads end here.
   */
  @NonNull
  public static FragmentNavigationListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves this block and skips the return, falling through to the throw with id
    // naming the view that was not found.
    missingId: {
      // id is reassigned before every lookup, which lets the code after the block report the exact
      // missing view.
      id = R.id.card_option_nav_list_sort;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // Assigning its result to CardView casts it, so a view of the wrong class raises
      // ClassCastException instead of the missing-view error.
      CardView cardOptionNavListSort = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionNavListSort == null) {
        break missingId;
      }

      id = R.id.card_option_nav_list_view;
      CardView cardOptionNavListView = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionNavListView == null) {
        break missingId;
      }

      // The root is cast only after the two card lookups. If a card is missing, the
      // NullPointerException comes first, ahead of any ClassCastException from a wrong root type.
      ConstraintLayout constraintNavList = (ConstraintLayout) rootView;

      id = R.id.frame_error_nav_list;
      FrameLayout frameErrorNavList = ViewBindings.findChildViewById(rootView, id);
      if (frameErrorNavList == null) {
        break missingId;
      }

      id = R.id.frame_guideline_nav_list;
      FrameLayout frameGuidelineNavList = ViewBindings.findChildViewById(rootView, id);
      if (frameGuidelineNavList == null) {
        break missingId;
      }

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

      // Last of the thirty checks. Because lookups stop at the first failure, a layout missing
      // several views reports only the earliest one in this order.
      id = R.id.view_nav_list_switch_view;
      ImageView viewNavListSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (viewNavListSwitchView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. rootView is cast again because the parameter
      // type is View, and the arguments must follow the constructor's order.
      return new FragmentNavigationListBinding((ConstraintLayout) rootView, cardOptionNavListSort,
          cardOptionNavListView, constraintNavList, frameErrorNavList, frameGuidelineNavList,
          frameNavSavedFav, frameNavSavedLater, frameNavSavedPersonal, frameNavSavedPersonalInit,
          frameNavSavedVisited, frameOptionNavListSort, frameOptionNavListView,
          frameProgressNavList, imageViewNoPlaces, linearMsgNoPlaces, linearNavListGroup,
          linearNavListOption, linearNavSavedListBar, listNavToc, progressBarNavList,
          recyclerNavList, scrollNavSavedList, textMsgNoPlaces, textNavSavedFav, textNavSavedLater,
          textNavSavedPersonal, textNavSavedVisited, viewNavAllScrollDown, viewNavAllScrollUp,
          viewNavListScrollSort, viewNavListSwitchView);
    }
    // Converts the int id into its full resource name, package:id/entry. For example, if
    // text_nav_saved_fav is absent, the message ends in id/text_nav_saved_fav.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, as a NullPointerException carrying the resource
    // name rather than a bare null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
