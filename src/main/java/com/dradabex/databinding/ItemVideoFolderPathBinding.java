/*
 * Binds the item_video_folder_path layout: a LinearLayout root containing two TextViews found by
 * ID. Both inflate overloads build the tree and call bind. Bind casts the root, looks up the
 * folder name view and then the folder path view, and throws an exception naming the first ID that
 * is missing. The root appears both as rootView and as linearFolderPathItem.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class ItemVideoFolderPathBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearFolderPathItem;

  @NonNull
  public final TextView textFolderName;

  @NonNull
  public final TextView textFolderPath;

  /**
   * Private, so a binding exists only after bind has found both text views.
   */
  private ItemVideoFolderPathBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearFolderPathItem, @NonNull TextView textFolderName,
      @NonNull TextView textFolderPath) {
    this.rootView = rootView;
    this.linearFolderPathItem = linearFolderPathItem;
    this.textFolderName = textFolderName;
    this.textFolderPath = textFolderPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFolderPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFolderPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the item root comes back. The parent, when given, supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_video_folder_path, parent, false);
    if (attachToParent) {
      // Needs a non-null parent if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFolderPathBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can report which ID was not found.
    int id;
    missingId: {
      // Throws ClassCastException for a root that is not a LinearLayout, before any lookup runs.
      LinearLayout linearFolderPathItem = (LinearLayout) rootView;

      id = R.id.text_folder_name;
      TextView textFolderName = ViewBindings.findChildViewById(rootView, id);
      if (textFolderName == null) {
        // For example, a missing text_folder_name ends the block here, so text_folder_path is
        // never searched.
        break missingId;
      }

      id = R.id.text_folder_path;
      TextView textFolderPath = ViewBindings.findChildViewById(rootView, id);
      if (textFolderPath == null) {
        break missingId;
      }

      return new ItemVideoFolderPathBinding((LinearLayout) rootView, linearFolderPathItem,
          textFolderName, textFolderPath);
    }
    // Resolves the ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
