/*
 * Wraps the media sources screen layout in an object whose final fields hold its views, typed and
 * already looked up. Both inflate overloads build the view tree and then call bind, and callers
 * holding an existing root can call bind directly, so every instance passes the same lookups. The
 * root ConstraintLayout is kept twice: privately behind getRoot and publicly as
 * constraintMediaApps.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

/**
 * View binding for layout "fragment_media_sources.xml".
 */
public final class FragmentMediaSourcesBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object stored in constraintMediaApps, not a separate
   * child.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout constraintMediaApps;

  public final FrameLayout frameProgressMediaApps;

  public final ImageView imageViewMsgNoMediaApps;

  public final LinearLayout linearMsgNoMediaApps;

  public final ProgressBar progressBarMediaApps;

  public final RecyclerView recyclerMediaApp;

  public final TextView textMsgNoMediaApps;

  public final TextView textMsgNoMediaAppsDesc;

  /**
   * Private, so the only way to get an instance is through bind, which passes views it has already
   * checked for null.
   */
  private FragmentMediaSourcesBinding(ConstraintLayout rootView, ConstraintLayout constraintMediaApps,
      FrameLayout frameProgressMediaApps, ImageView imageViewMsgNoMediaApps,
      LinearLayout linearMsgNoMediaApps, ProgressBar progressBarMediaApps,
      RecyclerView recyclerMediaApp, TextView textMsgNoMediaApps,
      TextView textMsgNoMediaAppsDesc) {
    this.rootView = rootView;
    this.constraintMediaApps = constraintMediaApps;
    this.frameProgressMediaApps = frameProgressMediaApps;
    this.imageViewMsgNoMediaApps = imageViewMsgNoMediaApps;
    this.linearMsgNoMediaApps = linearMsgNoMediaApps;
    this.progressBarMediaApps = progressBarMediaApps;
    this.recyclerMediaApp = recyclerMediaApp;
    this.textMsgNoMediaApps = textMsgNoMediaApps;
    this.textMsgNoMediaAppsDesc = textMsgNoMediaAppsDesc;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMediaSourcesBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with no attach, so the view gets no parent layout params and is not
    // added to anything.
    return inflate(inflater, null, false);
  }

  public static FragmentMediaSourcesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach; the view is added by hand afterwards so that bind
    // receives the new root itself and not the parent. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_media_sources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMediaSourcesBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root needs no lookup because it is the container itself; the cast throws
      // ClassCastException if the view passed in is not a ConstraintLayout.
      ConstraintLayout constraintMediaApps = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the ID of the view
      // that was not found.
      id = R.id.frame_progress_media_apps;
      FrameLayout frameProgressMediaApps = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressMediaApps == null) {
        break missingId;
      }

      id = R.id.image_view_msg_no_media_apps;
      ImageView imageViewMsgNoMediaApps = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgNoMediaApps == null) {
        break missingId;
      }

      id = R.id.linear_msg_no_media_apps;
      LinearLayout linearMsgNoMediaApps = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgNoMediaApps == null) {
        break missingId;
      }

      id = R.id.progress_bar_media_apps;
      ProgressBar progressBarMediaApps = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMediaApps == null) {
        break missingId;
      }

      id = R.id.recycler_media_app;
      RecyclerView recyclerMediaApp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMediaApp == null) {
        break missingId;
      }

      id = R.id.text_msg_no_media_apps;
      TextView textMsgNoMediaApps = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoMediaApps == null) {
        break missingId;
      }

      id = R.id.text_msg_no_media_apps_desc;
      TextView textMsgNoMediaAppsDesc = ViewBindings.findChildViewById(rootView, id);
      if (textMsgNoMediaAppsDesc == null) {
        break missingId;
      }

      return new FragmentMediaSourcesBinding((ConstraintLayout) rootView, constraintMediaApps,
          frameProgressMediaApps, imageViewMsgNoMediaApps, linearMsgNoMediaApps,
          progressBarMediaApps, recyclerMediaApp, textMsgNoMediaApps, textMsgNoMediaAppsDesc);
    }
    // Reached only by a break. getResourceName turns the integer ID into its package:type/name
    // form, so a missing recycler_media_app is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
