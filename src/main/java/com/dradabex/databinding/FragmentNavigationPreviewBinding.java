/*
 * Holds references into the fragment_navigation_preview layout, mixing views that bind demands
 * with views it allows to be absent. The inflate methods create the tree and hand its root to
 * bind. bind searches for each view, wraps the included map layout in its own
 * IncludeMapPreviewBinding, and then calls the private constructor. Only five child views are
 * required: a missing one throws with its resource name, while any other view that is not found is
 * stored as null. getRoot returns the root that every lookup ran against.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentNavigationPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final CardView cardMapLogAnchorDrawer;

  @Nullable
  public final CardView cardMapLogAnchorMenu;

  @Nullable
  public final CardView cardMapLogAnchorOption;

  /**
   * Found as a child by id and required, unlike constraintNavigationLogMap, which is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout constraintNavLogMap;

  /**
   * Set in bind by casting the root view, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintNavigationLogMap;

  @Nullable
  public final FrameLayout frameMapGuideNavbar;

  @Nullable
  public final FrameLayout frameMapLogAnchorDrawer;

  @Nullable
  public final FrameLayout frameMapLogAnchorMenu;

  @Nullable
  public final FrameLayout frameMapLogAnchorOption;

  @Nullable
  public final FrameLayout frameMapLogGuideCoverBar;

  @Nullable
  public final FrameLayout frameMapLogGuideNested;

  @NonNull
  public final FrameLayout frameMapLogGuideStretch;

  @NonNull
  public final FrameLayout frameMapLogGuideTopBar;

  @Nullable
  public final FrameLayout framePreviewCover;

  @Nullable
  public final ImageView iconMapLogAnchorDrawer;

  @Nullable
  public final ImageView iconMapLogAnchorMenu;

  @Nullable
  public final ImageView iconMapLogAnchorOption;

  /**
   * A nested binding, not a View: bind finds the included view and passes it to
   * IncludeMapPreviewBinding.bind, so that layout's children are reached through this object.
   */
  @NonNull
  public final IncludeMapPreviewBinding includeLogMap;

  @Nullable
  public final RelativeLayout relativeMapLogAnchorDrawer;

  @Nullable
  public final RelativeLayout relativeMapLogAnchorMenu;

  @Nullable
  public final RelativeLayout relativeMapLogAnchorOption;

  @NonNull
  public final ScrollView scrollNavLogMap;

  /**
   * Private so that only bind creates instances; nullable arguments are stored as given, with no
   * checks here.
   */
  private FragmentNavigationPreviewBinding(@NonNull ConstraintLayout rootView,
      @Nullable CardView cardMapLogAnchorDrawer, @Nullable CardView cardMapLogAnchorMenu,
      @Nullable CardView cardMapLogAnchorOption, @NonNull ConstraintLayout constraintNavLogMap,
      @NonNull ConstraintLayout constraintNavigationLogMap,
      @Nullable FrameLayout frameMapGuideNavbar, @Nullable FrameLayout frameMapLogAnchorDrawer,
      @Nullable FrameLayout frameMapLogAnchorMenu, @Nullable FrameLayout frameMapLogAnchorOption,
      @Nullable FrameLayout frameMapLogGuideCoverBar, @Nullable FrameLayout frameMapLogGuideNested,
      @NonNull FrameLayout frameMapLogGuideStretch, @NonNull FrameLayout frameMapLogGuideTopBar,
      @Nullable FrameLayout framePreviewCover, @Nullable ImageView iconMapLogAnchorDrawer,
      @Nullable ImageView iconMapLogAnchorMenu, @Nullable ImageView iconMapLogAnchorOption,
      @NonNull IncludeMapPreviewBinding includeLogMap,
      @Nullable RelativeLayout relativeMapLogAnchorDrawer,
      @Nullable RelativeLayout relativeMapLogAnchorMenu,
      @Nullable RelativeLayout relativeMapLogAnchorOption, @NonNull ScrollView scrollNavLogMap) {
    this.rootView = rootView;
    this.cardMapLogAnchorDrawer = cardMapLogAnchorDrawer;
    this.cardMapLogAnchorMenu = cardMapLogAnchorMenu;
    this.cardMapLogAnchorOption = cardMapLogAnchorOption;
    this.constraintNavLogMap = constraintNavLogMap;
    this.constraintNavigationLogMap = constraintNavigationLogMap;
    this.frameMapGuideNavbar = frameMapGuideNavbar;
    this.frameMapLogAnchorDrawer = frameMapLogAnchorDrawer;
    this.frameMapLogAnchorMenu = frameMapLogAnchorMenu;
    this.frameMapLogAnchorOption = frameMapLogAnchorOption;
    this.frameMapLogGuideCoverBar = frameMapLogGuideCoverBar;
    this.frameMapLogGuideNested = frameMapLogGuideNested;
    this.frameMapLogGuideStretch = frameMapLogGuideStretch;
    this.frameMapLogGuideTopBar = frameMapLogGuideTopBar;
    this.framePreviewCover = framePreviewCover;
    this.iconMapLogAnchorDrawer = iconMapLogAnchorDrawer;
    this.iconMapLogAnchorMenu = iconMapLogAnchorMenu;
    this.iconMapLogAnchorOption = iconMapLogAnchorOption;
    this.includeLogMap = includeLogMap;
    this.relativeMapLogAnchorDrawer = relativeMapLogAnchorDrawer;
    this.relativeMapLogAnchorMenu = relativeMapLogAnchorMenu;
    this.relativeMapLogAnchorOption = relativeMapLogAnchorOption;
    this.scrollNavLogMap = scrollNavLogMap;
  }

  /**
   * Returns the root stored at construction, typed to match the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or the addView call fails with a
   * NullPointerException.
   */
  @NonNull
  public static FragmentNavigationPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root rather than the parent, which bind
    // needs because it casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_navigation_preview, parent, false);
    // The root is added before bind, so if a required view turns out to be missing, the root stays
    // attached to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationPreviewBinding bind(@NonNull View rootView) {
    // Views absent from some layout variants may be null; a missing required view
    // breaks out with its id kept for the error message.
    int id;
    // id is written only before required lookups, so at a break it still names the required view
    // just searched for; optional lookups pass their ids inline and leave id untouched.
    missingId: {
      // Optional lookup with no null check: a missing card is handed to the constructor as null
      // and bind carries on.
      CardView cardMapLogAnchorDrawer = ViewBindings.findChildViewById(rootView, R.id.card_map_log_anchor_drawer);

      CardView cardMapLogAnchorMenu = ViewBindings.findChildViewById(rootView, R.id.card_map_log_anchor_menu);

      CardView cardMapLogAnchorOption = ViewBindings.findChildViewById(rootView, R.id.card_map_log_anchor_option);

      // If constraint_nav_log_map is absent, the block exits here and no later lookup runs, even
      // for views that exist.
      id = R.id.constraint_nav_log_map;
      ConstraintLayout constraintNavLogMap = ViewBindings.findChildViewById(rootView, id);
      if (constraintNavLogMap == null) {
        break missingId;
      }

      // The root fills this field by a cast, not a search, so it can never trigger a break.
      ConstraintLayout constraintNavigationLogMap = (ConstraintLayout) rootView;

      FrameLayout frameMapGuideNavbar = ViewBindings.findChildViewById(rootView, R.id.frame_map_guide_navbar);

      FrameLayout frameMapLogAnchorDrawer = ViewBindings.findChildViewById(rootView, R.id.frame_map_log_anchor_drawer);

      FrameLayout frameMapLogAnchorMenu = ViewBindings.findChildViewById(rootView, R.id.frame_map_log_anchor_menu);

      FrameLayout frameMapLogAnchorOption = ViewBindings.findChildViewById(rootView, R.id.frame_map_log_anchor_option);

      FrameLayout frameMapLogGuideCoverBar = ViewBindings.findChildViewById(rootView, R.id.frame_map_log_guide_cover_bar);

      FrameLayout frameMapLogGuideNested = ViewBindings.findChildViewById(rootView, R.id.frame_map_log_guide_nested);

      id = R.id.frame_map_log_guide_stretch;
      FrameLayout frameMapLogGuideStretch = ViewBindings.findChildViewById(rootView, id);
      if (frameMapLogGuideStretch == null) {
        break missingId;
      }

      id = R.id.frame_map_log_guide_top_bar;
      FrameLayout frameMapLogGuideTopBar = ViewBindings.findChildViewById(rootView, id);
      if (frameMapLogGuideTopBar == null) {
        break missingId;
      }

      FrameLayout framePreviewCover = ViewBindings.findChildViewById(rootView, R.id.frame_preview_cover);

      ImageView iconMapLogAnchorDrawer = ViewBindings.findChildViewById(rootView, R.id.icon_map_log_anchor_drawer);

      ImageView iconMapLogAnchorMenu = ViewBindings.findChildViewById(rootView, R.id.icon_map_log_anchor_menu);

      ImageView iconMapLogAnchorOption = ViewBindings.findChildViewById(rootView, R.id.icon_map_log_anchor_option);

      id = R.id.include_log_map;
      // The included layout is first found as a plain View; only after the null check is it handed
      // to IncludeMapPreviewBinding.bind, which builds the nested binding from it.
      View includeLogMap = ViewBindings.findChildViewById(rootView, id);
      if (includeLogMap == null) {
        break missingId;
      }
      IncludeMapPreviewBinding binding_includeLogMap = IncludeMapPreviewBinding.bind(includeLogMap);

      RelativeLayout relativeMapLogAnchorDrawer = ViewBindings.findChildViewById(rootView, R.id.relative_map_log_anchor_drawer);

      RelativeLayout relativeMapLogAnchorMenu = ViewBindings.findChildViewById(rootView, R.id.relative_map_log_anchor_menu);

      RelativeLayout relativeMapLogAnchorOption = ViewBindings.findChildViewById(rootView, R.id.relative_map_log_anchor_option);

      // Last of the five required lookups, after the optional relative layouts have been
      // collected.
      id = R.id.scroll_nav_log_map;
      ScrollView scrollNavLogMap = ViewBindings.findChildViewById(rootView, id);
      if (scrollNavLogMap == null) {
        break missingId;
      }

      // Reached only after all five required views are found; the root is cast again for rootView,
      // so rootView and constraintNavigationLogMap refer to the same view.
      return new FragmentNavigationPreviewBinding((ConstraintLayout) rootView, cardMapLogAnchorDrawer,
          cardMapLogAnchorMenu, cardMapLogAnchorOption, constraintNavLogMap,
          constraintNavigationLogMap, frameMapGuideNavbar, frameMapLogAnchorDrawer,
          frameMapLogAnchorMenu, frameMapLogAnchorOption, frameMapLogGuideCoverBar,
          frameMapLogGuideNested, frameMapLogGuideStretch, frameMapLogGuideTopBar, framePreviewCover,
          iconMapLogAnchorDrawer, iconMapLogAnchorMenu, iconMapLogAnchorOption,
          binding_includeLogMap, relativeMapLogAnchorDrawer, relativeMapLogAnchorMenu,
          relativeMapLogAnchorOption, scrollNavLogMap);
    }
    // Reached only through a break, where id still holds the required view's id; getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
