/*
 * Binds the views of the item_offline_stored layout, whose LinearLayout root holds a delete frame,
 * a map icon, a ProgressBar and three text views, to typed fields. The inflate overloads read the
 * layout and forward its root to bind. bind resolves each child by id, stopping at the first
 * absent one to throw an error that names it. The private constructor runs only when all six are
 * present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class ItemOfflineStoredBinding implements ViewBinding {
  /**
   * Returned by getRoot; the field itself stays private.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameDeleteRegion;

  @NonNull
  public final ImageView iconMapRegion;

  /**
   * Must be a ProgressBar in the layout; another type under this id throws ClassCastException at
   * the unchecked lookup assignment.
   */
  @NonNull
  public final ProgressBar progressRegionAction;

  @NonNull
  public final TextView textProgressStatus;

  @NonNull
  public final TextView textRegionInfo;

  @NonNull
  public final TextView textRegionName;

  /**
   * Only bind invokes this, after every lookup has produced a non-null view.
   */
  private ItemOfflineStoredBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameDeleteRegion, @NonNull ImageView iconMapRegion,
      @NonNull ProgressBar progressRegionAction, @NonNull TextView textProgressStatus,
      @NonNull TextView textRegionInfo, @NonNull TextView textRegionName) {
    this.rootView = rootView;
    this.frameDeleteRegion = frameDeleteRegion;
    this.iconMapRegion = iconMapRegion;
    this.progressRegionAction = progressRegionAction;
    this.textProgressStatus = textProgressStatus;
    this.textRegionInfo = textRegionInfo;
    this.textRegionName = textRegionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineStoredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached; when attachToParent is true the root is added to parent
   * afterwards, which requires a non-null parent.
   */
  @NonNull
  public static ItemOfflineStoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_offline_stored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only on roots produced by inflate.
   */
  @NonNull
  public static ItemOfflineStoredBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break on the first absent view skips the return below and leaves id naming that view.
    missingId: {
      id = R.id.frame_delete_region;
      // The search covers the root's descendants, not the root view itself.
      FrameLayout frameDeleteRegion = ViewBindings.findChildViewById(rootView, id);
      if (frameDeleteRegion == null) {
        break missingId;
      }

      id = R.id.icon_map_region;
      ImageView iconMapRegion = ViewBindings.findChildViewById(rootView, id);
      if (iconMapRegion == null) {
        break missingId;
      }

      id = R.id.progress_region_action;
      ProgressBar progressRegionAction = ViewBindings.findChildViewById(rootView, id);
      if (progressRegionAction == null) {
        break missingId;
      }

      id = R.id.text_progress_status;
      TextView textProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (textProgressStatus == null) {
        break missingId;
      }

      id = R.id.text_region_info;
      TextView textRegionInfo = ViewBindings.findChildViewById(rootView, id);
      if (textRegionInfo == null) {
        break missingId;
      }

      id = R.id.text_region_name;
      TextView textRegionName = ViewBindings.findChildViewById(rootView, id);
      if (textRegionName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is the final check; a root of another type throws
      // ClassCastException after all lookups pass.
      return new ItemOfflineStoredBinding((LinearLayout) rootView, frameDeleteRegion, iconMapRegion,
          progressRegionAction, textProgressStatus, textRegionInfo, textRegionName);
    }
    // For example, a missing text_region_name yields a message ending with
    // com.dradabex:id/text_region_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
