/*
 * Wraps R.layout.include_option_mic, holding optionRecordListDelete and optionRecordListPlay along
 * with the root. inflate builds the layout and calls bind, which looks up both children by ID in
 * that order. bind then builds the binding, or throws NullPointerException naming the first child
 * it cannot find.
 */
package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;

public final class IncludeOptionMicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionRecordListDelete;

  @NonNull
  public final LinearLayout optionRecordListPlay;

  private IncludeOptionMicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionRecordListDelete, @NonNull LinearLayout optionRecordListPlay) {
    this.rootView = rootView;
    this.optionRecordListDelete = optionRecordListDelete;
    this.optionRecordListPlay = optionRecordListPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches the root itself; attachToRoot is honoured by addView below,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.include_option_mic, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionMicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the throw after the block reports the view that was
      // actually missing, for example R.id.option_record_list_delete if the first lookup fails.
      id = R.id.option_record_list_delete;
      LinearLayout optionRecordListDelete = ViewBindings.findChildViewById(rootView, id);
      if (optionRecordListDelete == null) {
        break missingId;
      }

      id = R.id.option_record_list_play;
      LinearLayout optionRecordListPlay = ViewBindings.findChildViewById(rootView, id);
      if (optionRecordListPlay == null) {
        break missingId;
      }

      return new IncludeOptionMicBinding((LinearLayout) rootView, optionRecordListDelete,
          optionRecordListPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
