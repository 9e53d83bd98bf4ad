/*
 * Binds the menu_main layout, whose ConstraintLayout root holds two FrameLayout containers.
 * inflate passes the inflated root to bind. bind takes the root as constraintMainMenu, finds the
 * two frames by id, and throws with the resource name of the first one that is absent.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class MenuMainBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as constraintMainMenu.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMainMenu;

  @NonNull
  public final FrameLayout frameMainMenu;

  @NonNull
  public final FrameLayout frameMenuHeaderContainer;

  private MenuMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMainMenu, @NonNull FrameLayout frameMainMenu,
      @NonNull FrameLayout frameMenuHeaderContainer) {
    this.rootView = rootView;
    this.constraintMainMenu = constraintMainMenu;
    this.frameMainMenu = frameMainMenu;
    this.frameMenuHeaderContainer = frameMenuHeaderContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.menu_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root that is not a ConstraintLayout fails
      // with ClassCastException here. The compiler accepts getResourceName(id) below because each
      // break follows an assignment to id.
      ConstraintLayout constraintMainMenu = (ConstraintLayout) rootView;

      id = R.id.frame_main_menu;
      FrameLayout frameMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (frameMainMenu == null) {
        break missingId;
      }

      // Example: if frame_main_menu is found but this frame is not, id holds
      // R.id.frame_menu_header_container at the break, and the error names that view.
      id = R.id.frame_menu_header_container;
      FrameLayout frameMenuHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameMenuHeaderContainer == null) {
        break missingId;
      }

      return new MenuMainBinding((ConstraintLayout) rootView, constraintMainMenu, frameMainMenu,
          frameMenuHeaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
