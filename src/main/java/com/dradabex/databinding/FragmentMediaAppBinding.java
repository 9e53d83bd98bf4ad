/*
 * Turns the fragment_media_app layout into a holder of typed, final references to its views. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * descendant by ID in a fixed order, then either constructs the holder or throws naming the first
 * ID it could not find. The root is stored twice, as the private root returned by getRoot and as
 * constraintMediaApps, so both refer to one ConstraintLayout.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentMediaAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMediaApps;

  @NonNull
  public final FrameLayout frameProgressMediaApps;

  @NonNull
  public final ImageView imageViewMsgNoMediaApps;

  @NonNull
  public final LinearLayout linearMsgNoMediaApps;

  @NonNull
  public final ProgressBar progressBarMediaApps;

  @NonNull
  public final RecyclerView recyclerMediaApp;

  @NonNull
  public final TextView textMsgNoMediaApps;

  /**
   * Private, so every instance comes from bind after all six child lookups succeed, which is what
   * keeps the NonNull promises on the fields true.
   */
  private FragmentMediaAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMediaApps,
      @NonNull FrameLayout frameProgressMediaApps, @NonNull ImageView imageViewMsgNoMediaApps,
      @NonNull LinearLayout linearMsgNoMediaApps, @NonNull ProgressBar progressBarMediaApps,
      @NonNull RecyclerView recyclerMediaApp, @NonNull TextView textMsgNoMediaApps) {
    this.rootView = rootView;
    this.constraintMediaApps = constraintMediaApps;
    this.frameProgressMediaApps = frameProgressMediaApps;
    this.imageViewMsgNoMediaApps = imageViewMsgNoMediaApps;
    this.linearMsgNoMediaApps = linearMsgNoMediaApps;
    this.progressBarMediaApps = progressBarMediaApps;
    this.recyclerMediaApp = recyclerMediaApp;
    this.textMsgNoMediaApps = textMsgNoMediaApps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while false stops
    // inflate from attaching, so the returned view is the new root and not the parent.
    View root = inflater.inflate(R.layout.fragment_media_app, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaAppBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // The layout root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException before any child lookup.
      ConstraintLayout constraintMediaApps = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it still holds the failing ID; if
      // frame_progress_media_apps is found but image_view_msg_no_media_apps is not, the message
      // names the image view.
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

      return new FragmentMediaAppBinding((ConstraintLayout) rootView, constraintMediaApps,
          frameProgressMediaApps, imageViewMsgNoMediaApps, linearMsgNoMediaApps,
          progressBarMediaApps, recyclerMediaApp, textMsgNoMediaApps);
    }
    // Reached only through a break, so id is always assigned; getResourceName expands the numeric
    // ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
