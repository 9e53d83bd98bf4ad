/*
 * Binds the fragment_app_recent layout to typed final references: a progress frame and bar, a
 * recycler, and a group of image and text views. inflate creates the tree and passes its root to
 * bind. bind first casts the root, then resolves the seven children by id in a fixed order and
 * builds the instance through the private constructor. bind stops at the first problem. A root
 * that is not a ConstraintLayout throws ClassCastException, and a missing child throws
 * NullPointerException naming its id.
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

public final class FragmentAppRecentBinding implements ViewBinding {
  /**
   * Same object as constraintAppLatest; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintAppLatest;

  @NonNull
  public final FrameLayout frameProgressAppsLatest;

  @NonNull
  public final ImageView imageViewMsgNoMediaApps;

  @NonNull
  public final LinearLayout linearMsgNoLatestApps;

  @NonNull
  public final ProgressBar progressBarAppsLatest;

  @NonNull
  public final RecyclerView recyclerLatestApp;

  @NonNull
  public final TextView textMsgNoMediaApps;

  @NonNull
  public final TextView textMsgNoMediaAppsDesc;

  /**
   * Called only from bind with every view already resolved. Arguments are positional, so the two
   * TextViews must stay in order or their fields swap silently.
   */
  private FragmentAppRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintAppLatest,
      @NonNull FrameLayout frameProgressAppsLatest, @NonNull ImageView imageViewMsgNoMediaApps,
      @NonNull LinearLayout linearMsgNoLatestApps, @NonNull ProgressBar progressBarAppsLatest,
      @NonNull RecyclerView recyclerLatestApp, @NonNull TextView textMsgNoMediaApps,
      @NonNull TextView textMsgNoMediaAppsDesc) {
    this.rootView = rootView;
    this.constraintAppLatest = constraintAppLatest;
    this.frameProgressAppsLatest = frameProgressAppsLatest;
    this.imageViewMsgNoMediaApps = imageViewMsgNoMediaApps;
    this.linearMsgNoLatestApps = linearMsgNoLatestApps;
    this.progressBarAppsLatest = progressBarAppsLatest;
    this.recyclerLatestApp = recyclerLatestApp;
    this.textMsgNoMediaApps = textMsgNoMediaApps;
    this.textMsgNoMediaAppsDesc = textMsgNoMediaAppsDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent throws NullPointerException at addView, before bind
   * runs.
   */
  @NonNull
  public static FragmentAppRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent, when given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_app_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppRecentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root of the wrong type fails before any child
      // is searched for.
      ConstraintLayout constraintAppLatest = (ConstraintLayout) rootView;

      id = R.id.frame_progress_apps_latest;
      FrameLayout frameProgressAppsLatest = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressAppsLatest == null) {
        break missingId;
      }

      id = R.id.image_view_msg_no_media_apps;
      ImageView imageViewMsgNoMediaApps = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgNoMediaApps == null) {
        break missingId;
      }

      // The assignment casts the match to LinearLayout, so another widget type with this id throws
      // ClassCastException instead of taking the missing-id path.
      id = R.id.linear_msg_no_latest_apps;
      LinearLayout linearMsgNoLatestApps = ViewBindings.findChildViewById(rootView, id);
      if (linearMsgNoLatestApps == null) {
        break missingId;
      }

      id = R.id.progress_bar_apps_latest;
      ProgressBar progressBarAppsLatest = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAppsLatest == null) {
        break missingId;
      }

      id = R.id.recycler_latest_app;
      RecyclerView recyclerLatestApp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLatestApp == null) {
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

      // Built only after all seven lookups returned non-null, so every field of the instance is
      // set.
      return new FragmentAppRecentBinding((ConstraintLayout) rootView, constraintAppLatest,
          frameProgressAppsLatest, imageViewMsgNoMediaApps, linearMsgNoLatestApps,
          progressBarAppsLatest, recyclerLatestApp, textMsgNoMediaApps, textMsgNoMediaAppsDesc);
    }
    // id holds the last value set before the break. For example, if recycler_latest_app is absent,
    // the four earlier lookups succeeded and the message names recycler_latest_app.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
