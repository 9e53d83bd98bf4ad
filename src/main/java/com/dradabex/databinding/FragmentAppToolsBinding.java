/*
 * Binds the fragment_app_tools layout to typed final references to a content frame, a progress
 * frame and bar, and a recycler. inflate builds the tree and hands its root to bind. bind casts
 * the root, resolves the four children by id in order and passes them to the private constructor.
 * A missing child stops bind with a NullPointerException naming the first absent id.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class FragmentAppToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root, exposed under this name.
   */
  @NonNull
  public final ConstraintLayout constraintApps;

  @NonNull
  public final FrameLayout frameAppsContent;

  @NonNull
  public final FrameLayout frameProgressAppBasic;

  @NonNull
  public final ProgressBar progressBarAppBasic;

  @NonNull
  public final RecyclerView recyclerAppsBasic;

  /**
   * Both FrameLayout parameters share a type, so swapping them at the call compiles and binds the
   * wrong frames.
   */
  private FragmentAppToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintApps, @NonNull FrameLayout frameAppsContent,
      @NonNull FrameLayout frameProgressAppBasic, @NonNull ProgressBar progressBarAppBasic,
      @NonNull RecyclerView recyclerAppsBasic) {
    this.rootView = rootView;
    this.constraintApps = constraintApps;
    this.frameAppsContent = frameAppsContent;
    this.frameProgressAppBasic = frameProgressAppBasic;
    this.progressBarAppBasic = progressBarAppBasic;
    this.recyclerAppsBasic = recyclerAppsBasic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent, when given, only supplies layout params and attaching
    // happens below. attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_app_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppToolsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout constraintApps = (ConstraintLayout) rootView;

      id = R.id.frame_apps_content;
      FrameLayout frameAppsContent = ViewBindings.findChildViewById(rootView, id);
      if (frameAppsContent == null) {
        break missingId;
      }

      id = R.id.frame_progress_app_basic;
      FrameLayout frameProgressAppBasic = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressAppBasic == null) {
        break missingId;
      }

      id = R.id.progress_bar_app_basic;
      ProgressBar progressBarAppBasic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAppBasic == null) {
        break missingId;
      }

      id = R.id.recycler_apps_basic;
      RecyclerView recyclerAppsBasic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAppsBasic == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so the new instance never holds a
      // null view.
      return new FragmentAppToolsBinding((ConstraintLayout) rootView, constraintApps,
          frameAppsContent, frameProgressAppBasic, progressBarAppBasic, recyclerAppsBasic);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, a
    // missing progress_bar_app_basic puts that entry's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
