/*
 * Wraps the dialog_offline_map_content layout, whose root FrameLayout is its only bound view.
 * inflate builds the tree and calls bind. bind checks for null, casts the root and stores it
 * twice, as rootView and as frameDialogOfflineMap.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradabex.R;

public final class DialogOfflineMapContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameDialogOfflineMap;

  private DialogOfflineMapContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameDialogOfflineMap) {
    this.rootView = rootView;
    this.frameDialogOfflineMap = frameDialogOfflineMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfflineMapContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfflineMapContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_offline_map_content, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfflineMapContentBinding bind(@NonNull View rootView) {
    // The explicit check gives a named exception up front, since casting null by itself would not
    // fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frameDialogOfflineMap = (FrameLayout) rootView;

    return new DialogOfflineMapContentBinding((FrameLayout) rootView, frameDialogOfflineMap);
  }
}
