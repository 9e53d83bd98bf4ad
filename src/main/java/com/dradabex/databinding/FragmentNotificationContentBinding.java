/*
 * Binds the fragment_notification_content layout: a ConstraintLayout root, a FrameLayout
 * container, and an included layout that gets its own nested IncludeMediaContentBinding. Both
 * inflate overloads inflate the layout detached and pass its root to bind. bind checks the two
 * child ids in order, builds the nested binding, and throws a NullPointerException naming the
 * first id it cannot find.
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

public final class FragmentNotificationContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintNotificationContent;

  @NonNull
  public final FrameLayout frameNotificationContentContainer;

  /**
   * A nested binding over the included layout rather than a plain view. Its own children are
   * resolved by IncludeMediaContentBinding.bind.
   */
  @NonNull
  public final IncludeMediaContentBinding includeMediaContent;

  private FragmentNotificationContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintNotificationContent,
      @NonNull FrameLayout frameNotificationContentContainer,
      @NonNull IncludeMediaContentBinding includeMediaContent) {
    this.rootView = rootView;
    this.constraintNotificationContent = constraintNotificationContent;
    this.frameNotificationContentContainer = frameNotificationContentContainer;
    this.includeMediaContent = includeMediaContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, bind receives the layout's root rather than parent. parent is
    // required only when attachToParent is true, because of the addView call.
    View root = inflater.inflate(R.layout.fragment_notification_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken by casting the root, not by an id lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here, before any id is checked.
      ConstraintLayout constraintNotificationContent = (ConstraintLayout) rootView;

      id = R.id.frame_notification_content_container;
      FrameLayout frameNotificationContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameNotificationContentContainer == null) {
        break missingId;
      }

      id = R.id.include_media_content;
      // Looked up as a plain View, because only the root of the included layout is needed to build
      // its nested binding.
      View includeMediaContent = ViewBindings.findChildViewById(rootView, id);
      if (includeMediaContent == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method, and the outer binding is
      // not built.
      IncludeMediaContentBinding binding_includeMediaContent = IncludeMediaContentBinding.bind(includeMediaContent);

      return new FragmentNotificationContentBinding((ConstraintLayout) rootView,
          constraintNotificationContent, frameNotificationContentContainer,
          binding_includeMediaContent);
    }
    // id holds whichever of the two lookups failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
