/*
 * Wraps the dialog_video_folder_content layout, whose root is a LinearLayout, and exposes the root
 * plus two descendants. bind looks up linear_folder_paths and then text_dialog_title under the
 * root and stops at the first one missing. It builds the binding only when both are found. The
 * root is cast first and reused as frameDialogVideoFolder.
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

public final class DialogVideoFolderContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout frameDialogVideoFolder;

  @NonNull
  public final LinearLayout linearFolderPaths;

  @NonNull
  public final TextView textDialogTitle;

  private DialogVideoFolderContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frameDialogVideoFolder, @NonNull LinearLayout linearFolderPaths,
      @NonNull TextView textDialogTitle) {
    this.rootView = rootView;
    this.frameDialogVideoFolder = frameDialogVideoFolder;
    this.linearFolderPaths = linearFolderPaths;
    this.textDialogTitle = textDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoFolderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoFolderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_folder_content, parent, false);
    // Adding happens after inflation, so a true attachToParent with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoFolderContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a wrong root type throws ClassCastException even
      // when the children are present.
      LinearLayout frameDialogVideoFolder = (LinearLayout) rootView;

      id = R.id.linear_folder_paths;
      LinearLayout linearFolderPaths = ViewBindings.findChildViewById(rootView, id);
      if (linearFolderPaths == null) {
        break missingId;
      }

      id = R.id.text_dialog_title;
      // If both children are missing, only linear_folder_paths is reported, since it is checked
      // first.
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      return new DialogVideoFolderContentBinding((LinearLayout) rootView, frameDialogVideoFolder,
          linearFolderPaths, textDialogTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
